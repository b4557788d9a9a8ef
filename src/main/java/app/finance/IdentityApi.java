/*
 * Implements the card-verify model. verifyCard builds one map of the user's name, phone, id card
 * and contact details, adds the member id, sign ticket and device IMEI, and posts it to the v2
 * identity check. queryVerifyCode posts a content string, with act set to SaveTXL, to a separate
 * user-center page. Both methods take the Context per call and use it for tagging.
 */
package app.finance;

import android.content.Context;

import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.mylib.Tools.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import finance.contract.CardVerifyContract;

public class IdentityApi implements CardVerifyContract.CardVerifyModel {

    @Override
    public void verifyCard(Context context, String name, String phone, String idCard, String qqEmail, String contactPhone, String contactName, JsonCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        // The sign ticket is URL-encoded. On UnsupportedEncodingException the trace is printed and
        // the map is posted without signTicket.
        try {
            params.put("signTicket", URLEncoder.encode(BaseInfo.getInstance(context).getInfo().getSignTicket(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId());
        params.put("phone", phone);
        params.put("name", name);
        params.put("idCard", idCard);
        params.put("contactName", contactName);
        params.put("contactPhone", contactPhone);
        params.put("qqEmail", qqEmail);
        params.put("imei", StringUtils.getImei(context));

        new HttpClient().post()
                .url("https://credit.shop.example/api/installment/installmentUser/checkIdentity/v2")
                .putParams(params)
                .tag(context)
                .build()
                .execute(callback);
    }

    @Override
    public void queryVerifyCode(Context context, String param, JsonCallback<String> callback) {
        // param.toString() on a String returns the same text, so a null param throws
        // NullPointerException here, before any request is built.
        new HttpClient().post()
                .url("https://m.shop.example/app/2_0/UserCenter.aspx")
                .addParam("act", "SaveTXL")
                .addParam("content", param.toString())
                .tag(context)
                .build()
                .execute(callback);
    }

}
