/*
 * Sends user actions on a topic to the server: posting a comment, and the praise call used for
 * replies. Both report to the same OrderCountView, passing the parsed response object to onSucc or
 * the exception message to onFail.
 */
package com.ch999.topic.persenter;

import android.app.Activity;
import android.content.Context;

import app.topic.TopicApi;
import com.ch999.baseres.OrderCountView;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.TopicCommData;
import com.gardevex.baselib.http.callback.HttpCallback;

import okhttp3.Call;

public class TopicCommentPresenter {
    OrderCountView view;
    TopicApi api = new TopicApi();

    public TopicCommentPresenter(OrderCountView orderCountView) {
        this.view = orderCountView;
    }

    public void submitComment(final Context context, String actid, String conment) {
        // actid identifies the topic, and conment is the text sent as the comment.
        api.addTopicComment(context, actid, conment, new JsonCallback<TopicCommData.CommentEntity>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                TopicCommData.CommentEntity entity = (TopicCommData.CommentEntity) o;
                // Shows a toast echoing the comment text from the server response before notifying
                // the view.
                ToastUtils2.show(context, "评论内容:" + entity.getComment());
                view.onSucc(o);

            }
        });
    }

    public void submitReply(Activity context, String id, String reply) {
        // Calls the add-or-delete praise endpoint with id and reply; the response is parsed as a
        // plain string.
        api.addOrDelPraise(context, id, reply, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.onSucc(o);
            }

        });
    }
}
