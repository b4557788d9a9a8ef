package callback;

import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.baselib.http.callback.ResponseCallback;

import okhttp3.Response;

/**
 * A callback for results that a repository has already parsed and hands over itself: onSucc gets
 * whatever object the repository delivers (a list, a map), whatever T names.
 */
public abstract class SimpleCallback<T> extends ResponseCallback<T> {

    public SimpleCallback(HttpCallback callback) {
        super(callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parseNetworkResponse(String responseString, Response response, int id) {
        return (T) responseString;
    }

    public abstract void onSucc(Object data, String message, String userMsg, int id);
}
