/*
 * Parses a raw response string as a JSON object and hands its parts to the inherited
 * ResponseCallback setters: the whole object as extra data, the request code, a user message and
 * the "data" payload. The returned string is either an error message or a fixed marker string.
 */
package com.ch999.upload.library

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.baselib.http.callback.ResponseCallback

abstract class UploadResponseCallback<T>(
    private val context: Context?,
    callback: HttpCallback?
) : ResponseCallback<T>(callback!!) {

    override fun validateReponse(response: String, id: Int): String? {
        var validateData: String?
        val result = try {
            JSON.parseObject(response)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Input that is not a JSON object yields a fixed user-facing message instead of the raw
        // response.
        return when {
            result == null -> {
                "Response is not json data->$response".let {
                    "数据解析出错，请稍后再试"
                }
            }
            else -> {
                setExtraData(result.toJSONString())
                validateData = null
                // A present but empty "data" falls back to the whole object's JSON. A missing key
                // leaves validateData null, so no payload can be stored.
                if (result.containsKey("data")) {
                    validateData = result.getString("data")
                    if (TextUtils.isEmpty(validateData))
                        validateData = result.toJSONString()
                }
                when {
                    result.containsKey("code") -> {
                        val code = result.getIntValue("code")
                        setRequestCode(code)
                        // fall back to "msg" when no user-facing message is given
                        var extraMsg = result.getString("userMsg")
                        if (TextUtils.isEmpty(extraMsg)) {
                            extraMsg = result.getString("msg")
                        }
                        setExtraMsg(extraMsg)
                        // Only codes 0 and 2004 with a payload store it. Any other code returns
                        // the message, which is null when neither userMsg nor msg is present. A
                        // response without "code" stores nothing and falls through to the marker.
                        if ((code == 0 || code == 2004) && validateData != null) setValidateData(validateData)
                        else return extraMsg
                    }
                }
                "error_msg_validate_onSuccess"
            }
        }
    }
}
