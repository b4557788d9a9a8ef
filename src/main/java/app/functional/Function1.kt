package app.functional

/**
 * The parameter is contravariant (in) and the result covariant (out).
 */
interface Function1 <in P1, out R> : Function<R> {
    operator fun invoke(arg1: P1): R
}
