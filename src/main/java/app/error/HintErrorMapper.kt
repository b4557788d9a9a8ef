/*
 * Maps failures to ApiException with hint messages supplied at construction. The message is chosen
 * by the exception's type, so callers can show one text per kind of failure, and the original
 * throwable is kept as the cause.
 */
package app.error

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

class HintErrorMapper(
    private var hintTxtDataError: String,
    private var hintTxtNetworkError: String,
    private var hintTxtRequestFail: String,
    private var hintTxtTimeout: String,
    private var hintTxtNetworkException: String,
    private var hintTxtRequestCancel: String
) : ErrorMapper {

    override fun convert(e: Throwable): ApiException {
        // An ApiException passes through unchanged, keeping its own message and response.
        return when (e) {
            is ApiException -> e
            else -> when {
                e is UnknownHostException -> {
                    ApiException(hintTxtNetworkError, e)
                }
                e is HttpException -> {
                    ApiException(hintTxtRequestFail, e)
                }
                e is SocketTimeoutException -> {
                    ApiException(hintTxtTimeout, e)
                }
                e is DataException -> {
                    ApiException(hintTxtDataError, e)
                }
                e is CancellationException -> ApiException(hintTxtRequestCancel, e)
                // A cancelled call may surface as an IOException whose message contains
                // "Canceled"; it gets the same cancel hint as a CancellationException.
                e is IOException && e.message?.contains("Canceled") == true -> {
                    ApiException(hintTxtRequestCancel, e)
                }
                else -> {
                    // Anything unmatched, including other IOExceptions, falls back to the generic
                    // network-exception hint.
                    ApiException(hintTxtNetworkException, e)
                }
            }
        }
    }
}
