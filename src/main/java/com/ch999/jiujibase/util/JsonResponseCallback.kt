/*
 * Checks a raw JSON reply before it is parsed. It picks out the business payload and reads a
 * status code from whichever envelope style is present. It then stores the payload, code and
 * message in validateData, requestCode, extraMsg and extraData, and returns either the string
 * error_msg_validate_onSuccess or an error message. Some codes also open a page or show a dialog.
 */
package com.ch999.jiujibase.util

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.ch999.jiujibase.config.PririlixRoutes
import com.gardevex.baselib.http.callback.ParsingCallback
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils

abstract class JsonResponseCallback<T>(private val context: Context?) : ParsingCallback<T>() {
    override fun validateReponse(response: String, id: Int): String? {
        // A reply for an Activity that is no longer alive is rejected before any parsing.
        if (context is Activity && !ActivityUtils.isActivityAlive(context)) {
            return "请求数据的页面已关闭"
        }
        var data: JSONObject? = null
        try {
            data = JSON.parseObject(response)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A reply that is not a JSON object, whether the parse threw or returned null, ends here
        // with a parse error message.
        if (data == null) {
            LogUtil.logError("Response is not json data->$response")
            return "数据解析出错，请稍后再试"
        }
        val rs = data.toJSONString()
        extraData = rs
        // 取出 data/result/Data 字段作为业务数据，为空时使用完整 json
        var innerData = response
        if (data.containsKey("data")) {
            innerData = data.getString("data") ?: ""
            if (TextUtils.isEmpty(innerData)) {
                innerData = data.toJSONString()
            }
        } else if (data.containsKey("result")) {
            innerData = data.getString("result") ?: ""
            if (TextUtils.isEmpty(innerData)) {
                innerData = data.toJSONString()
            }
        } else if (data.containsKey("Data")) {
            innerData = data.getString("Data") ?: ""
            if (TextUtils.isEmpty(innerData)) {
                innerData = data.toJSONString()
            }
        }
        // Envelopes are tried in the order code, stats, status, Status, and only the first key
        // found decides the outcome.
        if (data.containsKey("code")) {
            val code = data.getIntValue("code")
            requestCode = code
            // userMsg wins over msg; with neither, the message is empty.
            val message: String = if (StringUtils.isEmpty(data.getString("userMsg"))) if (StringUtils.isEmpty(data.getString("msg"))) "" else data.getString("msg") else data.getString("userMsg")
            extraMsg = message
            // Example: {"code":0,"data":{"id":1}} stores {"id":1} as validateData and falls
            // through to the success return. Any other code stores {} first and returns early.
            if (0 == code && !TextUtils.isEmpty(innerData)) {
                validateData = innerData
            } else {
                validateData = "{}"
                when (code) {
                    1003 -> {
                        Router.RouterBuilder()
                            .setPath("safeVerify")
                            .fromContext(context)
                            .navigate()
                        return "需要账号验证"
                    }
                    1000 -> {
                        //需要登录
                        LogUtil.log("logout->接口返回错误码10000，退出登录")
                        // Code 1000 logs out, opens the login page and returns an error string.
                        PriceUtils.logout(context)
                        Router.RouterBuilder()
                            .setPath(PririlixRoutes.LOGIN)
                            .fromContext(context)
                            .navigate()
                        return "鉴别失败，需要重新登录"
                    }
                    1004 -> {
                        // The dialog needs both a non-null context and a dialog key, and the fixed
                        // string error_msg_validate_onTruncated is returned either way.
                        if (null != context) {
                            if (data.containsKey("dialog")) {
                                DrawableUtils.showDialog(context, data.getString("dialog"))
                            }
                        }
                        return "error_msg_validate_onTruncated"
                    }
                    else -> return message
                }
            }
        } else if (data.containsKey("stats")) {
            val code = data.getIntValue("stats")
            requestCode = code
            // With a result key, stats 1 accepts the payload and any other value returns the
            // result text as the error.
            if (data.containsKey("result")) {
                return if (1 == code) {
                    validateData = innerData
                    "error_msg_validate_onSuccess"
                } else {
                    data.getString("result")
                }
            } else {
                // Without msg, the payload text becomes the returned message. For example,
                // {"stats":0} has no data key, so innerData is the raw response and that whole
                // string is returned.
                var message = data.getString("msg")
                if (!TextUtils.isEmpty(message)) {
                    extraMsg = message
                } else {
                    message = innerData
                }
                return if (1 == code && !TextUtils.isEmpty(innerData)) {
                    validateData = innerData
                    "error_msg_validate_onSuccess"
                } else {
                    message
                }
            }
        } else if (data.containsKey("status")) {
            val code = data.getIntValue("status")
            requestCode = code
            var message = data.getString("msg")
            if (!TextUtils.isEmpty(message)) {
                extraMsg = message
            } else {
                message = innerData
            }
            // Success needs code 1 and a non-empty payload. For example, {"status":1,"msg":"ok"}
            // keeps ok in extraMsg and stores the raw response as validateData.
            return if (1 == code && !TextUtils.isEmpty(innerData)) {
                validateData = innerData
                "error_msg_validate_onSuccess"
            } else {
                message
            }
        } else if (data.containsKey("Status")) {
            val code = data.getIntValue("Status")
            requestCode = code
            // This envelope reads its message from ErrorMsg instead of msg.
            var message = data.getString("ErrorMsg")
            if (!TextUtils.isEmpty(message)) {
                extraMsg = message
            } else {
                message = innerData
            }
            return if (1 == code && !TextUtils.isEmpty(innerData)) {
                validateData = innerData
                "error_msg_validate_onSuccess"
            } else {
                message
            }
        } else if (data.containsKey("data")) {
            validateData = innerData
        }

        return "error_msg_validate_onSuccess"
    }

}
