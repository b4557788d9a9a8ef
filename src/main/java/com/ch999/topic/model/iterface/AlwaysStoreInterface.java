package com.ch999.topic.model.iterface;

import com.ch999.topic.model.AlwaysStoreData;

import java.util.List;

/**
 * 常去门店
 */
public interface AlwaysStoreInterface {
    interface IAlwaysStoreView {
        void showLoading();

        void hideLoading();

        void showContentView();

        void showErrorView();

        void showEmptyView();

        void getAlwaysStoreSuccess(List<AlwaysStoreData> data);
    }

    interface IAlwaysStorePresenter {
        void requestAlwaysStore();

        void detachView();
    }
}
