/*
 * Loads stage data through the model and shows the parsed PririlixStageEntity, or sends the error
 * text to onFail. The constructor stores its collaborators and attaches itself to the view, so the
 * view can trigger loadStage. The lifecycle hooks are empty.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.PririlixStageEntity;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.StageContract;

import okhttp3.Call;

public class PririlixStagePresenter implements StageContract.StagePresenter {
    /**
     * Kept only to build the JsonCallback, since the model's requestStage takes no Context of its
     * own.
     */
    private Context context;
    private StageContract.StageView view;
    private StageContract.StageModel model;

    public PririlixStagePresenter(Context context, StageContract.StageView view, StageContract.StageModel model) {
        this.context = context;
        this.view = view;
        this.model = model;

        this.view.attachPresenter(this);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadStage() {
        // The PririlixStageEntity type argument decides what o is parsed into. The cast below relies
        // on it.
        model.requestStage(new JsonCallback<PririlixStageEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.showStage((PririlixStageEntity)o);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // Failure goes to onFail, not to a showError method like most of the other
                // presenters use.
                view.onFail(e.getLocalizedMessage());
            }
        });
    }
}
