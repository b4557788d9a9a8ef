package callback;

import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.baselib.http.callback.ResponseCallback;

import okhttp3.Response;

/**
 * A callback for results that a repository has already parsed and hands over itself: onSucc gets
 * whatever object the repository delivers (a list, a map); T names the raw response it came from.
 */
public abstract class SimpleCallback<T> extends ResponseCallback<Object> {

    public SimpleCallback(HttpCallback callback) {
        super(callback);
    }

    @Override
    public Object parseNetworkResponse(String responseString, Response response, int id) {
        return responseString;
    }
}
