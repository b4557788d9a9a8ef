package com.ch999.upgrade.remote

import android.content.Context
import com.gardevex.baselib.http.callback.GenericsSerializator
import com.gardevex.baselib.http.callback.ParsingCallback
import com.gardevex.baselib.http.callback.ResponseCallback
import java.lang.reflect.ParameterizedType
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Callback of the upgrade server's answers {"code":0,"data":{...},"msg":"..."}: code 0 hands
 * "data", parsed into T (the subclass's type argument), to onSucc (null when there is none);
 * any other code reaches onError with the server's message.
 */
abstract class RemoteCallback<T>(protected val context: Context?) : ResponseCallback<T?>() {
    private val serializator = GenericsSerializator()

    override fun validateReponse(response: String, id: Int): String? {
        val json = try {
            JSONObject(response)
        } catch (e: JSONException) {
            return "数据解析出错，请稍后再试"
        }
        setExtraData(response)
        val code = json.optInt("code", -1)
        setRequestCode(code)
        val msg = json.optString("userMsg").ifEmpty { json.optString("msg") }
        setExtraMsg(msg)
        if (code != 0) {
            return msg.ifEmpty { "code: $code" }
        }
        setValidateData(if (json.isNull("data")) "" else json.get("data").toString())
        return ParsingCallback.ERROR_MSG_VALIDATE_ON_SUCCESS
    }

    @Suppress("UNCHECKED_CAST")
    override fun parseNetworkResponse(responseString: String?, response: Response?, id: Int): T? {
        if (validateData.isEmpty()) return null
        val type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
            ?: return null
        return (if (type == String::class.java) validateData else serializator.parse(validateData, type)) as T?
    }
}
