/*
 * Intercepts links that carry the openWxMiniProgram marker. When WeChat is present, it turns their
 * query parameters into a WeChat mini-program launch request; otherwise it shows an install
 * prompt.
 */
package ch999.app.UI.View.help

import android.content.Context
import android.net.Uri
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.config.Trackable
import com.ch999.jiujibase.util.PriceUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object MiniProgramLauncher {

    @JvmStatic
    fun handleWxMiniProgramUrl(context: Context, url: String): Boolean {
        // The marker may sit anywhere in url; false leaves the link to the caller, and true means
        // consumed, even when only the toast was shown.
        if (!url.contains("jsBridge:0/openWxMiniProgram")) {
            return false
        }
        if (PriceUtils.isWeChatInstalled(context)) {
            val uri = Uri.parse(url)
            val api = WXAPIFactory.createWXAPI(context, Trackable.WX_APP_ID)
            val req = WXLaunchMiniProgram.Req()
            req.userName = uri.getQueryParameter("userName") ?: "YOUR_MINI_PROGRAM_USER_NAME"
            req.path = uri.getQueryParameter("path") ?: ""
            // A missing or non-numeric value, for example "abc", becomes 0.
            req.miniprogramType = uri.getQueryParameter("miniprogramType")?.toIntOrNull() ?: 0
            api.sendReq(req)
        } else {
            ToastUtils2.showMessage(context, "请安装微信")
        }
        return true
    }
}
