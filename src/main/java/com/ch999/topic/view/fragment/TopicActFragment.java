package com.ch999.topic.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.topic.R;
import com.ch999.topic.model.TopicActDetailsData;
import com.ch999.topic.persenter.TopicActPresenter;
import com.gardevex.mylib.Routers.Router;

/**
 * Store activities of one category (argument "categoryId"): loads the first page and lists the
 * activities by title; a tap opens the activity's link. A failed load offers to load again.
 */
public class TopicActFragment extends Fragment {
    private LinearLayout list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    private void load() {
        String categoryId = getArguments() == null ? "" : getArguments().getString("categoryId", "");
        new TopicActPresenter(this).loadTopicActDetails(requireContext(), 1, categoryId);
    }

    public void onSucc(TopicActDetailsData data) {
        if (list == null || getContext() == null) return;
        list.removeAllViews();
        for (TopicActDetailsData.ProductBean act : data.getMoreproduct().getProduct()) {
            TextView row = new TextView(getContext());
            row.setPadding(24, 24, 24, 24);
            row.setText(act.getTitle());
            row.setOnClickListener(v -> new Router.RouterBuilder().url(act.getLink()).context(getContext()).navigate());
            list.addView(row);
        }
    }

    public void onFail(String message) {
        if (list == null || getContext() == null) return;
        list.removeAllViews();
        // The failure is shown as the store lists show theirs, and a tap loads again.
        TextView text = new TextView(getContext());
        text.setText(R.string.base_load_failed);
        text.setOnClickListener(v -> load());
        list.addView(text);
    }
}
