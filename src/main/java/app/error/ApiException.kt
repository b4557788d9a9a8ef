/*
 * Exception type for request failures that can also hold the raw response.
 */
package app.error

open class ApiException @JvmOverloads constructor(message: String?, cause: Throwable? = null, var response: Any? = null): Exception(message, cause)
