package app.topic;

import com.ch999.topic.model.ShopdetailData;

import java.util.List;

/**
 * Listener for topic results. History lists get their own typed method.
 */
public interface TopicCallback {
    void onFail(String message);

    void onSucc(Object res);

    void onResult(Object result);

    void onMessage(String message);

    void onHistoryLoaded(List<ShopdetailData.HistoryBean> history);
}
