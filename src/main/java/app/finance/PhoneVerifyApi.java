/*
 * Handles phone changes with three POST requests on the installment-user endpoints. One sends a
 * validation code to a number, one checks a code for that number, and one updates the phone using
 * a code and platUserId. Each method takes its Context per call, uses it only as the request tag,
 * and sends no member id or sign ticket.
 */
package app.finance;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

public class PhoneVerifyApi {


    public void sendValidCode(Context context, String telNum, JsonCallback<String> callback) {

        new HttpClient().post()
                .url("https://credit.shop.example/api/installment/installmentUser/sendValiCode")
                .addParam("telephone", telNum)
                .tag(context)
                .build()
                .execute(callback);
    }

    public void checkValidCode(Context context, String telephone, String code, JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://credit.shop.example/api/installment/installmentUser/checkValiCode")
                .addParam("telephone", telephone)
                .addParam("code", code)
                .tag(context)
                .build()
                .execute(callback);
    }


    /**
     * Sends telephone, platUserId and code together. The code comes from the caller, not from an
     * earlier checkValidCode result.
     */
    public void updatePhone(Context context, String telephone, String platUserId, String code, JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://credit.shop.example/api/installment/installmentUser/updatePhone")
                .addParam("telephone", telephone)
                .addParam("platUserId", platUserId)
                .addParam("code", code)
                .tag(context)
                .build()
                .execute(callback);
    }
}
