package app.functional

/**
 * Two-argument variant with the same rules: inputs are in, the result is out.
 */
interface Function2 <in P1, in P2, out R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2): R
}
