/*
 * Loads the repayment detail for one year and month as a RepaymentDetailEntity. The request uses
 * the member id and sign ticket read from BaseInfo through the Context kept since construction.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.RepaymentDetailEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import finance.contract.RepaymentDetailContract;

public class RepaymentDetailApi implements RepaymentDetailContract.RepaymentDetailModel {

    private Context context;

    public RepaymentDetailApi(Context context) {
        this.context = context;
    }

    @Override
    public void requestRepaymentDetail(String year, String month, JsonCallback<RepaymentDetailEntity> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/installmentOrder/paymentRecords/detail")
                .addParam("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParam("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .addParam("repaymentDateY", year)
                .addParam("repaymentDateM", month)
                .tag(context)
                .build()
                .execute(callback);
    }
}
