/*
 * Fetches the installment detail for one order id as a PaymentDetailEntity. The request adds the
 * member id and sign ticket, read from BaseInfo through the Context stored by the constructor.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.PaymentDetailEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import finance.contract.PaymentDetailContract;

public class InstallmentDetailApi implements PaymentDetailContract.PaymentDetailModel {

    private final Context context;

    public InstallmentDetailApi(Context context) {
        this.context = context;
    }

    @Override
    public void requestPaymentDetail(String orderID, JsonCallback<PaymentDetailEntity> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/installmentOrder/detail")
                .addParam("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParam("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .addParam("orderId", orderID)
                .tag(context)
                .build()
                .execute(callback);
    }

}
