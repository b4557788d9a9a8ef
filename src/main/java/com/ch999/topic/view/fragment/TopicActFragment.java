package com.ch999.topic.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.ch999.topic.model.TopicActDetailsData;
import com.ch999.topic.persenter.TopicActPresenter;

/**
 * Store activities of one category (argument "categoryId"): loads the first page and shows it.
 */
public class TopicActFragment extends Fragment {
    private TextView textView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        textView = new TextView(inflater.getContext());
        return textView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String categoryId = getArguments() == null ? "" : getArguments().getString("categoryId", "");
        new TopicActPresenter(this).loadTopicActDetails(requireContext(), 1, categoryId);
    }

    public void onSucc(TopicActDetailsData data) {
        textView.setText(JSON.toJSONString(data.getMoreproduct().getProduct()));
    }

    public void onFail(String message) {
        textView.setText(message);
    }
}
