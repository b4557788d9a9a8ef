/*
 * Backs the bank-card list: it fetches the user's cards and posts set-default or unbind actions by
 * card id. It keeps no Context field. Each method takes one per call and uses it to tag the
 * request, and requestBankCards also uses it to read the signed-in user's sign ticket and member
 * id from BaseInfo.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.BankCardEntity;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import finance.contract.BankCardListContract;

public class BankCardManageApi implements BankCardListContract.BankCardListModel {

    @Override
    public void requestBankCards(Context context, JsonCallback<List<BankCardEntity>> callback) {
        Map<String, String> params = new HashMap<>();
        // signTicket is URL-encoded before it goes into the map. If encoding throws, the stack
        // trace is printed and the request is still sent, only without signTicket.
        try {
            params.put("signTicket", URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(), "utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId());

        new HttpClient().get()
                .url("https://credit.shop.example/api/installmentUserBank/userBank/list")
                .params(params)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Posts just the card id as id; the outcome arrives as a raw JSON string, and requestUnbind
     * below follows the same shape on the unbind path.
     */
    @Override
    public void requestDefault(Context context, String bankCardId, JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://credit.shop.example/api/bank/setDefault")
                .addParam("id", bankCardId)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestUnbind(Context context, String bankCardId, JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://credit.shop.example/api/bank/unbind")
                .addParam("id", bankCardId)
                .tag(context)
                .build()
                .execute(callback);
    }
}
