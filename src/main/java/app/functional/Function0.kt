package app.functional

/**
 * Zero-argument function; R is covariant, so Function0<String> fits Function0<Any>.
 */
interface Function0 <out R> : Function<R> {
    operator fun invoke(): R
}
