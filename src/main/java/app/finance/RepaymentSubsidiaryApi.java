/*
 * Fetches the individual items behind one month's repayment as a RepaymentSubsidiaryEntity list,
 * from the item path under the repayment-detail endpoint. It sends the same member id, sign
 * ticket, year and month parameters as RepaymentDetailApi. A detail and its items therefore
 * describe the same month only when both calls get identical year and month strings.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.RepaymentSubsidiaryEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import java.util.ArrayList;

import finance.contract.RepaymentSubsidiaryContract;

public class RepaymentSubsidiaryApi implements RepaymentSubsidiaryContract.RepaymentSubsidiaryModel {

    private final Context context;

    public RepaymentSubsidiaryApi(Context context) {
        this.context = context;
    }

    @Override
    public void requestSubsidiaries(String year, String month, JsonCallback<ArrayList<RepaymentSubsidiaryEntity>> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/installmentOrder/paymentRecords/detail/item")
                .addParam("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParam("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .addParam("repaymentDateY", year)
                .addParam("repaymentDateM", month)
                .tag(context)
                .build()
                .execute(callback);
    }

}
