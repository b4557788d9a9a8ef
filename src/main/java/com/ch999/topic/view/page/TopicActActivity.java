package com.ch999.topic.view.page;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch999.baseres.OrderCountView;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.topic.model.ActData;
import com.ch999.topic.persenter.ActPresenter;
import com.ch999.topic.view.fragment.TopicActFragment;

import java.util.List;

import router.Route;

/**
 * Store activities by category: the categories in a row, the first one's activities below
 * (TopicActFragment); a tapped category shows its own.
 */
@Route("storeActivities")
public class TopicActActivity extends PririlixBaseActivity implements OrderCountView {
    private LinearLayout categories;
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        categories = new LinearLayout(this);
        scroll.addView(categories);
        content.addView(scroll);
        container = new FrameLayout(this);
        container.setId(savedInstanceState != null
                ? savedInstanceState.getInt("containerId", View.generateViewId())
                : View.generateViewId());
        content.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        new ActPresenter(this).loadActs(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", container.getId());
    }

    private void showCategory(ActData category) {
        TopicActFragment fragment = new TopicActFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", category.getId());
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commitAllowingStateLoss();
    }

    @Override
    public void onSucc(Object data) {
        List<ActData> acts = (List<ActData>) data;
        categories.removeAllViews();
        for (ActData category : acts) {
            TextView tab = new TextView(this);
            tab.setPadding(24, 24, 24, 24);
            tab.setText(category.getName());
            tab.setOnClickListener(v -> showCategory(category));
            categories.addView(tab);
        }
        if (!acts.isEmpty() && getSupportFragmentManager().findFragmentById(container.getId()) == null) {
            showCategory(acts.get(0));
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
