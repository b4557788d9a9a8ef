/*
 * Submits a certification task by id with a GET to the v2 certification endpoint and returns the
 * parsed CreditData. The task id is the only parameter, and the Context only tags the request.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.CreditData;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

public class CreditCertificationApi {

    public void submitCertification(Context context, String taskId, JsonCallback<CreditData> callback){
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/user/v2/certification")
                .addParam("taskId", taskId)
                .tag(context)
                .build()
                .execute(callback);
    }

}
