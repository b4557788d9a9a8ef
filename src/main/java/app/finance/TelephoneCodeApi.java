/*
 * Implements the address model as a two-step phone check on the installment-user endpoints.
 * requestAddress posts to the send-code path with type set to 1. requestSaveAddress then posts the
 * received code to the check path. Both carry the URL-encoded sign ticket, member id and
 * telephone, while PhoneVerifyApi calls the same paths with only telephone, plus code for the
 * check.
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

import finance.contract.AddressContract;

public class TelephoneCodeApi implements AddressContract.AddressModel {

    @Override
    public void requestAddress(Context context, String telephone, JsonCallback<String> callback) {
        Map<String, String> params = new HashMap<>();

        try {
            params.put("signTicket", URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId());
        params.put("telephone", telephone);
        // type is sent as the fixed string "1"; requestSaveAddress sends no type at all.
        params.put("type", "1");

        new HttpClient().post()
                .url("https://credit.shop.example/api/installment/installmentUser/sendValiCode")
                .putParams(params)
                .tag(context)
                .build()
                .execute(callback);

    }

    @Override
    public void requestSaveAddress(Context context, String telephone, String code, JsonCallback<String> callback) {

        Map<String, String> params = new HashMap<>();
        // As in requestAddress, a failed encoding prints the trace and leaves signTicket out,
        // while telephone and code are still posted.
        try {
            params.put("signTicket", URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId());
        params.put("telephone", telephone);
        params.put("code", code);

        new HttpClient().post()
                .url("https://credit.shop.example/api/installment/installmentUser/checkValiCode")
                .putParams(params)
                .tag(context)
                .build()
                .execute(callback);
    }
}
