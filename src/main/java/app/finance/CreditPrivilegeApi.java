/*
 * Fetches the user's credit privilege as a raw JSON string with a GET that has no parameters,
 * tagged with the caller's Context.
 */
package app.finance;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

public class CreditPrivilegeApi {

    public void getCreditPrivilege(Context context, JsonCallback<String> callback) {
        new HttpClient().get()
                .url("https://credit.shop.example/api/installment/user/v2/creditPrivilege")
                .tag(context)
                .build()
                .execute(callback);
    }

}
