/*
 * Implements the near-shop model with two unrelated GET requests. requestNearShops fetches a QR
 * code from the installment-user endpoint, sending the URL-encoded sign ticket and member id.
 * requestShopLocation searches the main site's product list around the user's stored city and
 * coordinates. Both return raw JSON strings.
 */
package app.finance;

import android.content.Context;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import finance.contract.NearShopContract;

public class QrProductApi implements NearShopContract.NearShopModel {

    @Override
    public void requestNearShops(Context context, JsonCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        //获取二维码
        try {
            // If encoding fails, the trace is printed and the QR request is sent without
            // signTicket.
            params.put("signTicket", URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId());

        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/installmentUser/getQrCode")
                .params(params)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void requestShopLocation(Context context, JsonCallback<String> callback) {
        // cityid and latlon are read from BaseInfo at call time. distance is fixed at 50, and the
        // code does not state its unit.
        new HttpClient().get()
                .url("https://m.shop.example/app/2_0/ProductSearch.aspx")
                .addParam("act", "loadlist")
                .addIntParam("cityid", BaseInfo.getInstance(context).getInfo().getCityId())
                .addParam("latlon", BaseInfo.getInstance(context).getInfo().getLngLatStr())
                .addIntParam("distance", 50)
                .tag(context)
                .build()
                .execute(callback);
    }
}
