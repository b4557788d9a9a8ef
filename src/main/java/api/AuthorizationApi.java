package api;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.user.authorization.model.ScanningBackgroundData;
import com.gardevex.baselib.http.HttpClient;

import java.util.Map;

/**
 * Approving a PC/web login whose QR code the user scanned: the page texts, and the approval
 * itself with the query parameters of the scanned link.
 */
public class AuthorizationApi {
    private static final String BASE_URL = "https://m.shop.example/web/api/";

    public void getBackgroundData(Context context, JsonCallback<ScanningBackgroundData> callback) {
        new HttpClient().get()
                .url(BASE_URL + "scanLogin/backgroundData/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    public void login(Context context, Map<String, String> params, JsonCallback<String> callback) {
        new HttpClient().postForm()
                .url(BASE_URL + "scanLogin/login/v1")
                .params(params)
                .tag(context)
                .build()
                .execute(callback);
    }
}
