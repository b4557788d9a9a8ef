package app.functional

import kotlin.jvm.internal.FunctionBase

/**
 * Any-arity form; arguments come as one Any? vararg, so they are not type-checked at compile time.
 */
@SinceKotlin("1.3")
interface FunctionN <out R> : Function<R>, FunctionBase<R> {
    /**
     * Returns the arity of this function.
     */
    override val arity: Int


    /**
     * Invokes this function with arguments listed in [args].
     */
    fun invokeWithArgs(vararg args: Any?): R
}
