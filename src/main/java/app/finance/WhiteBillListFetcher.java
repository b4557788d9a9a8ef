package app.finance;

import android.content.Context;

import com.ch999.finance.data.WhiteBillEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import java.util.ArrayList;

import finance.contract.WhiteBillContract;

/**
 * Loads the member's installment order list. It uses the same credentials as the index request,
 * read fresh on each call.
 */
public class WhiteBillListFetcher implements WhiteBillContract.WhiteBillModel {
    private final Context context;

    public WhiteBillListFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void requestWhiteBills(JsonCallback<ArrayList<WhiteBillEntity>> callback) {
        // statusCode is fixed at "0", so every call asks for the same status filter and callers
        // cannot pick another.
        new HttpClient().get()
                .url("https://baitiao.shop.example/api/installment/installmentOrder/list")
                .addParams("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParams("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .addParams("statusCode", "0")
                .tag(context)
                .build()
                .execute(callback);
    }
}
