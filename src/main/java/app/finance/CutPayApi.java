/*
 * Posts two kinds of payment records to the cutpay payInfo paths. aheadPay records an early
 * payment for one order, and activePay records a payment for a set of payment ids. Both return a
 * PaySuccessEntity.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.PaySuccessEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

public class CutPayApi {

    public void aheadPay(Context context, String order_id, JsonCallback<PaySuccessEntity> callback) {
        new HttpClient().post()
                .url("https://credit.shop.example/api/cutpay/payInfo/addAheadPayInfo")
                .addParam("orderId", order_id)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * order_ids is sent as one paymentIds string, so several ids have to be joined into it before
     * the call.
     */
    public void activePay(Context context, String order_ids, JsonCallback<PaySuccessEntity> callback) {
        new HttpClient().post()
                .url("https://credit.shop.example/api/cutpay/payInfo/addActivePayInfo")
                .addParam("paymentIds", order_ids)
                .tag(context)
                .build()
                .execute(callback);
    }
}
