/*
 * Changes the pay password. requestRefundInfo calls the same send-verify endpoint as
 * PayPasswordApi.requestWallet. requestRefund then posts the received code together with the old
 * and new passwords to the v2 update path.
 */
package app.finance;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import finance.contract.RefundContract;

//修改支付密码
public class PayPasswordUpdateApi implements RefundContract.RefundModel {

    @Override
    public void requestRefundInfo(Context context, JsonCallback<String> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/user/sendPayPwdVerify/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestRefund(Context context, String code, String pwd, String cpwd, JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://m.shop.example/web/api/user/updatePayPassword/v2")
                .addParam("payPassword", cpwd)
                .addParam("oldPayPassword", pwd)
                .addParam("code", code)
                .tag(context)
                .build()
                .execute(callback);
    }
}
