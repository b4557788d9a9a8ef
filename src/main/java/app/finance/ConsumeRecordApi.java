/*
 * Implements the record-list model with two GET requests that differ only in path and result type.
 * One returns consumption records as a ConsumeRecordEntity list, the other payment records as a
 * PaymentRecordEntity list. Both identify the user by member id and sign ticket, read from
 * BaseInfo through the constructor's Context at call time, so they reflect whoever is signed in
 * when called.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.ConsumeRecordEntity;
import com.ch999.finance.data.PaymentRecordEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import java.util.ArrayList;

import finance.contract.RecordListContract;

public class ConsumeRecordApi implements RecordListContract.RecordListModel {

    private final Context context;

    public ConsumeRecordApi(Context context) {
        this.context = context;
    }

    @Override
    public void requestConsumeRecords(JsonCallback<ArrayList<ConsumeRecordEntity>> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/installmentOrder/consumeRecords")
                .addParam("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParam("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestPaymentRecords(JsonCallback<ArrayList<PaymentRecordEntity>> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/installmentOrder/paymentRecords")
                .addParam("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParam("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .tag(context)
                .build()
                .execute(callback);
    }
}
