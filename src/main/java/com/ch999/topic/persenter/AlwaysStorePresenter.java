/*
 * Loads the user's frequently visited stores and drives a view through its loading, content, empty
 * and error states. requestAlwaysStore sends the request, and both cached and network results go
 * through showAlwaysStores. That method builds each store's service text on an IO thread and then
 * updates the view on the main thread. The subscription field is shared by showAlwaysStores and
 * detachView, so a newer result cancels the unfinished processing of an older one, and detachView
 * releases whatever is still running.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import app.topic.TopicApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.topic.model.AlwaysStoreData;
import com.ch999.topic.model.iterface.AlwaysStoreInterface;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.util.List;

import okhttp3.Call;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 常去门店
 */
public class AlwaysStorePresenter implements AlwaysStoreInterface.IAlwaysStorePresenter {
    private AlwaysStoreInterface.IAlwaysStoreView view;
    private TopicApi api;
    private Context context;
    /**
     * Holds the Rx work for the latest result only; it is replaced on each showAlwaysStores call
     * and released in detachView.
     */
    private Subscription subscription;

    public AlwaysStorePresenter(Context context, AlwaysStoreInterface.IAlwaysStoreView view) {
        this.context = context;
        this.view = view;
        api = new TopicApi();
    }

    private void showAlwaysStores(List<AlwaysStoreData> stores) {
        // Cancels processing that is still running, so a cached result that finishes late cannot
        // overwrite a network result that arrived after it.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = Observable.create(new Observable.OnSubscribe<List<AlwaysStoreData>>() {
            @Override
            public void call(Subscriber<? super List<AlwaysStoreData>> subscriber) {
                for (AlwaysStoreData data : stores) {
                    List<String> services = data.getService();
                    // Each service is followed by one space, so ["A","B"] becomes "A B ". A null
                    // service list gives an empty string.
                    StringBuilder serviceBuilder = new StringBuilder("");
                    if (data.getService() != null){
                        for (String service : services) {
                            serviceBuilder.append(service).append(" ");
                        }
                    }
                    data.setServiceStr(serviceBuilder.toString());
                }
                subscriber.onNext(stores);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<AlwaysStoreData>>() {
            @Override
            public void call(List<AlwaysStoreData> alwaysStoreData) {
                // An empty list shows the empty view. The content view is shown only after the
                // data has been handed to the view.
                if (alwaysStoreData.size() > 0) {
                    view.getAlwaysStoreSuccess(alwaysStoreData);
                    view.showContentView();
                } else {
                    view.showEmptyView();
                }
                view.hideLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.showErrorView();
            }
        });
    }

    @Override
    public void detachView() {
        // Errors while cancelling requests are swallowed; the finally block still releases the
        // subscription.
        try {
            HttpClient httpClient = new HttpClient();
            httpClient.cancelTag(context);
        } catch (Exception e) {
        } finally {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    public void requestAlwaysStore() {
        api.getAlwaysStores(context, new JsonCallback<List<AlwaysStoreData>>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showErrorView();
                view.hideLoading();
            }

            @Override
            public void onSucc(Object data, String code, String msg, int id) {
                // A null payload skips the Rx step and ends the loading state here directly.
                if (data == null) {
                    view.showEmptyView();
                    view.hideLoading();
                } else {
                    showAlwaysStores((List<AlwaysStoreData>) data);
                }
            }

            @Override
            public void onCache(Object data, String code, int id) {
                // Cached data takes the same path as network data, so the view may be filled
                // twice, first from the cache.
                super.onCache(data, code, id);
                if (data == null) {
                    view.showEmptyView();
                    view.hideLoading();
                } else {
                    showAlwaysStores((List<AlwaysStoreData>) data);
                }
            }
        });
    }
}
