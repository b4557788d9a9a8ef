package ch999.app.UI.wxapi

import android.app.Activity
import android.os.Bundle
import com.ch999.jiujibase.config.AppConfig
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The activity WeChat starts with its answer to a request of this app (the opensdk looks for
 * APPLICATION_ID.wxapi.WXEntryActivity). A granted authorization goes on the bus as
 * AppConfig.WX_AUTH_ACTION with its code and state, for the screen that sent the request.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            val event = BusEvent(AppConfig.WX_AUTH_ACTION)
            event.content = resp.code
            event.`object` = resp.state
            BusProvider.getInstance().post(event)
        }
    }
}
