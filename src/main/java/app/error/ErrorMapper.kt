/*
 * Converts any thrown error into an ApiException for uniform handling.
 */
package app.error

interface ErrorMapper {
    fun convert(e: Throwable): ApiException
}
