/*
 * Fetches every bill still waiting for payment as a list of AllBillEntity. Although it implements
 * the contract's callback type, onResult starts the request instead of reporting one. It sends the
 * sign ticket and member id from BaseInfo, through the stored Context, and the results reach the
 * JsonCallback passed in.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.AllBillEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import java.util.ArrayList;

import finance.contract.BillListContract;

public class WaitPayBillApi implements BillListContract.BillListCallback {

    private final Context context;

    public WaitPayBillApi(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(JsonCallback<ArrayList<AllBillEntity>> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/installmentOrder/getAllWaitPay")
                .addParam("signTicket",
                        BaseInfo.getInstance(context).getInfo().getSignTicket())
                .addParam("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .tag(context)
                .build()
                .execute(callback);
    }
}
