package app.topic;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardevex.baselib.http.callback.BaseResponseCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

public abstract class JsonResponseCallback<T> extends BaseResponseCallback<T> {
    public JsonResponseCallback(HttpCallback callback) {
        super(callback);
    }

    /**
     * A body that fails to parse, or parses to null, returns a non-empty error text. Any JSON
     * object returns empty and is kept whole as extra data.
     */
    @Override
    public String validateReponse(String response, int id) {

        JSONObject object = null;
        try {
            object = JSON.parseObject(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (object == null) {
            return "Response is not json data->" + response;
        }

        setExtraData(object.toJSONString());

        // Only a stats key equal to 1 sets the validate data. A missing key or any other value
        // still returns empty.
        if (object.containsKey("stats") && object.getIntValue("stats") == 1) {
            setValidateData(response);
        }
        return "";
    }

}
