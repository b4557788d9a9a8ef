/*
 * Validates API responses: a null or zero code passes silently, and any other code throws
 * ApiException with the most user-friendly message available.
 */
package validation

import app.error.ApiException
import com.ch999.lib.jiujihttp.response.BaseGenericResponse
import com.ch999.lib.jiujihttp.response.ResponseValidator

class ResponseCodeValidator : ResponseValidator<BaseGenericResponse<*>> {
    @Throws(ApiException::class)
    override fun validate(response: BaseGenericResponse<*>) {
        val code: Int? = response.code
        // A missing code is treated as success, not as an error.
        if (code != null) {
            if (code == 0) {
            } else {
                val userMsg: String? = response.userMsg
                val msg: String? = response.msg
                // Message priority is userMsg, then msg, then the code itself; code 500 with empty
                // userMsg and msg gives "code = 500".
                val message = if (!userMsg.isNullOrEmpty()) {
                    userMsg
                } else {
                    if (!msg.isNullOrEmpty()) {
                        msg
                    } else {
                        "code = $code"
                    }
                }
                throw ApiException(message)
            }
        }
    }
}
