package com.ch999.topic.view.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ch999.baseres.OrderCountView;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.topic.model.TopicCommData;
import com.ch999.topic.model.TopicUnusualToCampData;
import com.ch999.topic.persenter.TopicCommPresenter;
import com.ch999.topic.persenter.TopicCommentPresenter;
import com.ch999.topic.persenter.UnusualToCampPresenter;

import router.Route;

/**
 * Topics: the topic list; a tapped topic (extra "topicId") shows its text and comments, each with
 * a like, and a box to comment. A comment or a like loads the topic again.
 */
@Route("storeTopics")
public class TopicActivity extends PririlixBaseActivity implements OrderCountView {
    private LinearLayout content;
    private String topicId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
        topicId = getIntent().getStringExtra("topicId");
        if (TextUtils.isEmpty(topicId)) {
            new UnusualToCampPresenter(this).loadCampData(this, 1);
        } else {
            loadTopic();
        }
    }

    private void loadTopic() {
        new TopicCommPresenter(this).loadTopicComments(this, topicId);
    }

    private TextView text(CharSequence text) {
        TextView view = new TextView(this);
        view.setPadding(24, 24, 24, 24);
        view.setText(text);
        content.addView(view);
        return view;
    }

    @Override
    public void onSucc(Object data) {
        if (data instanceof TopicUnusualToCampData) {
            content.removeAllViews();
            if (((TopicUnusualToCampData) data).getList() == null) return;
            for (TopicUnusualToCampData.TopicBean topic : ((TopicUnusualToCampData) data).getList()) {
                text(topic.getTitle()).setOnClickListener(v -> startActivity(
                        new Intent(this, TopicActivity.class).putExtra("topicId", topic.getId())));
            }
        } else if (data instanceof TopicCommData) {
            TopicCommData topic = (TopicCommData) data;
            content.removeAllViews();
            text(topic.getTitle());
            text(topic.getContent());
            if (topic.getComments() != null) {
                for (TopicCommData.CommentEntity comment : topic.getComments()) {
                    text(comment.getUsernike() + "：" + comment.getComment());
                    Button like = new Button(this);
                    like.setText("赞");
                    like.setOnClickListener(v -> new TopicCommentPresenter(this).submitReply(this, topicId, comment.getId()));
                    content.addView(like);
                }
            }
            EditText box = new EditText(this);
            box.setHint("写评论");
            content.addView(box);
            Button send = new Button(this);
            send.setText("评论");
            send.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(box.getText())) {
                    new TopicCommentPresenter(this).submitComment(this, topicId, box.getText().toString());
                }
            });
            content.addView(send);
        } else if (data != null) {
            loadTopic();
        }
    }

    @Override
    public void onFail(String errorMsg) {
        ToastUtils2.showToast(this, errorMsg);
    }

    @Override
    public void findViewById() {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void setUp() {
    }
}
