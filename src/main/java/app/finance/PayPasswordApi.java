/*
 * Drives pay-password SMS verification in two steps. requestWallet calls the main site's
 * send-verify endpoint, and requestVerify checks the code the user enters. Both are GET requests
 * tagged with the caller's Context and return raw JSON strings.
 */
package app.finance;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import finance.contract.WalletContract;

//获取支付密码验证码
public class PayPasswordApi implements WalletContract.WalletModel {

    @Override
    public void requestWallet(Context context, JsonCallback<String> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/user/sendPayPwdVerify/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestVerify(Context context,String code, JsonCallback<String> callback){
        new HttpClient().get()
                .url("https://m.shop.example/web/api/user/payPwdSmsCheck/v1")
                .addParam("code",code)
                .tag(context)
                .build()
                .execute(callback);
    }
}
