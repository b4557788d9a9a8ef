/*
 * Wraps Router navigation so that the route methods drop a null or empty path before navigating.
 * openUrl sends a link containing any string from the block_external_link array through Router as
 * a page path. For any other link, it asks the user before opening it outside the app.
 */
package com.ch999.jiujibase.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.StringUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.R
import com.gardevex.mylib.Routers.Router
import org.json.JSONException
import org.json.JSONObject

object LinkHelper {
    fun routeForResult(activity: Activity, path: String?, requestCode: Int) {
        if (path == null || path.isEmpty()) {
            return
        }
        Router.RouterBuilder()
            .setPath(path)
            .setRequestCode(requestCode)
            .fromActivity(activity)
            .navigate()
    }

    fun routeForResultWithParams(
        activity: Activity,
        path: String?,
        extra: Bundle,
        requestCode: Int
    ) {
        if (path == null || path.isEmpty()) {
            return
        }
        Router.RouterBuilder()
            .setPath(path)
            .setRequestCode(requestCode)
            .setExtras(extra)
            .fromActivity(activity)
            .navigate()
    }

    fun route(context: Context?, path: String?) {
        if (path == null || path.isEmpty()) {
            return
        }
        Router.RouterBuilder()
            .setPath(path)
            .fromContext(context)
            .navigate()
    }

    fun routeWithParams(context: Context?, path: String?, extra: Bundle) {
        if (path == null || path.isEmpty()) {
            return
        }
        Router.RouterBuilder()
            .setPath(path)
            .setExtras(extra)
            .fromContext(context)
            .navigate()
    }

    /**
     * Throws JSONException when the Gson output is not a JSON object, for example for a list or a
     * plain string.
     */
    @Throws(JSONException::class)
    fun routeWithJsonParams(context: Context?, path: String?, dataObj: Any) {
        // The object is serialized with Gson and read back with org.json, so its top-level fields
        // become Bundle entries. Int values stay Int and Strings stay String, while anything else
        // (such as 1.5, true or a nested object) is stored through toString. Example:
        // {id:5,name:"a",price:1.5} gives putInt id 5, putString name a and putString price 1.5.
        val data = GsonUtils.toJson(dataObj)
        val json = JSONObject(data)
        val keys = json.keys()
        val bd = Bundle()
        while (keys.hasNext()) {
            val key = keys.next()
            val data0 = json.get(key)
            when (data0) {
                is Int -> {
                    bd.putInt(key, data0)
                }
                is String -> {
                    bd.putString(key, data0)
                }
                else -> {
                    bd.putString(key, data0.toString())
                }
            }
        }

        // An object with no fields routes without extras.
        if (bd.isEmpty) {
            route(context, path)
        } else {
            routeWithParams(context, path, bd)
        }
    }

    fun openUrl(context: Context, link: CharSequence) {
        if (link.length == 0) {
            return
        }
        var isInternal = false
        // The loop stops at the first array entry found anywhere in the link; a match sends the
        // whole link to Router as a path.
        for (s in StringUtils.getStringArray(R.array.block_external_link)) {
            isInternal = link.contains(s)
            if (isInternal) {
                break
            }
        }
        if (isInternal) {
            // 内部跳转
            route(context, link.toString())
        } else {
            // Any other link waits for the user: confirm calls openLink, and cancel only closes
            // the dialog.
            ToastUtils2.showConfirmDialog(
                context,
                "温馨提示",
                "该链接将跳转至外部页面，可能存在风险，请确认是否打开链接",
                "确定",
                "取消",
                false,
                DialogInterface.OnClickListener{dialog, which ->
                    openLink(link, context, dialog, which)
                },
                DialogInterface.OnClickListener{dialog, which ->
                    dismissDialog(dialog, which)
                })
        }
    }

    private fun openLink(link: CharSequence, context: Context, dialog: DialogInterface, which: Int) {
        val uri = Uri.parse(link.toString())
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // When no app can handle the ACTION_VIEW intent, the link is passed to Router as a path
        // instead; the dialog is dismissed in both cases.
        if (IntentUtils.isIntentAvailable(intent)) {
            context.startActivity(intent)
        } else {
            route(context, link.toString())
        }
        dialog.dismiss()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
