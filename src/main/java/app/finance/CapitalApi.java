/*
 * Issues two GET requests for quota-authorization orders. One fetches the list, parsed into
 * CapitalData items, and the other fetches one order's detail by id, parsed into
 * CapitalDetailData. Neither request sends a member id or sign ticket. The caller's Context serves
 * only as the request tag.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.CapitalData;
import com.ch999.finance.data.CapitalDetailData;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import java.util.List;

public class CapitalApi {

    public void getCapitalList(Context context,
                               JsonCallback<List<CapitalData>> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/app/quota/authorize/order/list")
                .tag(context)
                .build()
                .execute(callback);
    }

    public void getCapitalDetail(Context context, String id,
                                 JsonCallback<CapitalDetailData> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/app/quota/authorize/order/list/detail")
                .addParam("id", id)
                .tag(context)
                .build()
                .execute(callback);
    }


}
