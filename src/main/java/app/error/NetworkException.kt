/*
 * Exception type that carries a message and an optional cause.
 */
package app.error

class NetworkException @JvmOverloads constructor(
    msg: String?,
    cause: Throwable? = null
) : Exception(msg, cause)
