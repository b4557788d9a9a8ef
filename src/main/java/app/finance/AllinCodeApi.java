/*
 * Sends two POST requests to the credit host's installment-order endpoints. sendAllinCode sends an
 * AllinCode request, and checkAllinCode submits a code the user typed. Both use the Context given
 * at construction as the request tag and return the raw JSON string to the caller's callback.
 */
package app.finance;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import java.util.Date;

public class AllinCodeApi {

    private final Context context;

    public AllinCodeApi(Context context) {
        this.context = context;
    }

    public void checkAllinCode(String code, JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://credit.shop.example/api/installment/installmentOrder/checkAllinCode")
                .addParam("code", code)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * The only parameter is t, the current time in milliseconds, so each send carries a different
     * value.
     */
    public void sendAllinCode(JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://credit.shop.example/api/installment/installmentOrder/sendAllinCode")
                .addParam("t", new Date().getTime() + "")
                .tag(context)
                .build()
                .execute(callback);
    }


}
