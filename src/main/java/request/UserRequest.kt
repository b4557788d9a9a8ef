/*
 * Issues two GET requests against the base URL, one for the birthday window and one for member
 * renewal (apply-delay) data. Each builds a new HttpClient, attaches the Context given at
 * construction and passes a typed result to the callback.
 */
package request

import android.content.Context
import com.ch999.home.model.bean.MemberRelegationData
import com.ch999.jiujibase.data.BaseUserInfoData
import com.ch999.jiujibase.request.BaseUrlConfig
import com.ch999.jiujibase.util.JsonResponseCallback
import com.gardevex.baselib.http.HttpClient

class UserRequest(context: Context) : BaseUrlConfig() {
    /**
     * The Context is kept for the object's whole lifetime so every request can attach it.
     */
    val context = context
    /** 获取用户生日信息 */
    fun userGetBirthdayWindow(callback: JsonResponseCallback<BaseUserInfoData.BirthdayDialog>) {
        HttpClient().get()
            .url(getBaseUrl() + "/web/api/user/getBirthdayWindow/v1")
            .context(context).build()
            .execute(callback)
    }

    /**
     * 获得会员续期弹窗数据
     */
    fun getUserGetApplyDelayInfo(callback: JsonResponseCallback<MemberRelegationData>) {
        // Same pattern as the birthday request, but under the userUpgrade path and parsed as
        // MemberRelegationData.
        HttpClient().get()
            .url(getBaseUrl() + "/web/api/userUpgrade/user/checkApplyDelay")
            .context(context).build()
            .execute(callback)
    }
}
