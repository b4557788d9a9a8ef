/*
 * Groups three static calls on the v2 installment-user endpoints: read the user's credit info,
 * read repayments, and save an area and address. The class holds no state. Each call takes its
 * Context only for tagging and sends no member id or sign ticket.
 */
package app.finance;

import android.content.Context;

import com.ch999.finance.data.RepaymentsEntity;
import com.ch999.finance.data.UserCreditInfoEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

public class CreditApi {

    public static void getUserCreditInfo(Context context, JsonCallback<UserCreditInfoEntity> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/user/v2/userCreditInfo")
                .tag(context)
                .build()
                .execute(callback);
    }

    public static void getRepayments(Context context, JsonCallback<RepaymentsEntity> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/user/v2/repayments")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Posts the area text, the street address and three region codes as separate fields. Each key
     * matches its parameter name, including areaProvenceCode, so renaming a Java parameter does
     * not change the key that is sent.
     */
    public static void saveCreditInfo(Context context, String area, String address, String areaProvenceCode, String areaCityCode, String areaCountyCode, JsonCallback<String> callback) {
        new HttpClient().post()
                .url("https://credit.shop.example/api/installment/user/v2/saveCreditInfo")
                .addParam("area", area)
                .addParam("address", address)
                .addParam("areaProvenceCode", areaProvenceCode)
                .addParam("areaCityCode", areaCityCode)
                .addParam("areaCountyCode", areaCountyCode)
                .tag(context)
                .build()
                .execute(callback);
    }

}
