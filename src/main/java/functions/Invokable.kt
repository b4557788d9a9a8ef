package functions

/** A one-argument action handed to a presenter, called with its result. */
fun interface Invokable<in P, out R> {
    operator fun invoke(p: P): R
}
