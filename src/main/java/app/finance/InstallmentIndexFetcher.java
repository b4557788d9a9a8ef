package app.finance;

import android.content.Context;

import com.ch999.finance.data.PririlixStageEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import finance.contract.StageContract;

/**
 * Fetches installment index data for the current member. User id and sign ticket are read from
 * BaseInfo on every call and never stored here, so a change of account shows on the next request.
 */
public class InstallmentIndexFetcher implements StageContract.StageModel {
    private final Context context;

    public InstallmentIndexFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void requestStage(JsonCallback<PririlixStageEntity> callback) {
        new HttpClient().get()
                .url("https://baitiao.shop.example/api/installment/installmentOrder/getIndexData")
                .addParams("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .addParams("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .tag(context)
                .build()
                .execute(callback);
    }
}
