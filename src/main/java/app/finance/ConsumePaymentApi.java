/*
 * Loads the consumption details for one repayment month as a ConsumePaymentEntity. The user is
 * identified by the member id and sign ticket, which are read from BaseInfo through the Context
 * held since construction.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.ConsumePaymentEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import finance.contract.ConsumePaymentContract;

public class ConsumePaymentApi implements ConsumePaymentContract.ConsumePaymentModel {

    private final Context context;

    public ConsumePaymentApi(Context context) {
        this.context = context;
    }

    @Override
    public void loadConsumePayment(String year, String month, JsonCallback<ConsumePaymentEntity> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/installmentOrder/consumeRecords/detail")
                .addParam("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParam("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .addParam("repaymentDateY", year)
                .addParam("repaymentDateM", month)
                .tag(context)
                .build()
                .execute(callback);
    }
}
