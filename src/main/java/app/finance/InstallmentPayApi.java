/*
 * Serves the current-bill screen. A GET reads the bills waiting for payment, and a POST pays a
 * chosen set of installment payments by id. Both requests add the member id and sign ticket from
 * BaseInfo through the stored Context.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.CurrentBillEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import finance.contract.CurrentBillContract;

public class InstallmentPayApi implements CurrentBillContract.CurrentBillModel {

    private final Context context;

    public InstallmentPayApi(Context context) {
        this.context = context;
    }

    @Override
    public void queryCurrentBill(int isNowMonth, JsonCallback<CurrentBillEntity> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/installmentOrder/getMonthWatiPay")
                .addParam("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParam("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .addIntParam("isNowMonth", isNowMonth)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void queryRepaymentTypes(String[] ids, JsonCallback<String> callback) {
        //拼接id，去掉最后的逗号
        StringBuilder sb = new StringBuilder();
        // Builds a comma-separated list with a trailing comma, so {"3","7"} becomes "3,7,". The
        // substring below drops the last character to give "3,7". ids must hold at least one
        // element: for an empty array, sb.length() - 1 is -1 and substring throws.
        for (String id : ids) {
            sb.append(id + ",");
        }

        new HttpClient().post()
                .url("https://credit.shop.example/api/installment/installmentOrder/payPayment")
                .addParam("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParam("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .addParam("ids", sb.substring(0, sb.length() - 1))
                .tag(context)
                .build()
                .execute(callback);
    }
}
