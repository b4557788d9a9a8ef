/*
 * Lists, unbinds and sets default bank cards for a BankCardListView. loadBankCards passes the
 * parsed List<BankCardEntity> to showBankCards without any loading indicator. unbindCard and
 * setDefaultCard wrap their requests in showLoading and hideLoading and report the server reply as
 * text. Errors from all three calls reach showError as the exception's localized message. The
 * constructor takes the concrete MyBankCardFragment and BankCardManageApi but stores them as
 * contract types.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.BankCardEntity;
import com.ch999.finance.view.MyBankCardFragment;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.finance.BankCardManageApi;
import finance.contract.BankCardListContract;

import java.util.List;

import okhttp3.Call;

public class BankCardPresenter implements BankCardListContract.BankCardListPresenter {

    private final BankCardListContract.BankCardListModel model;
    private final BankCardListContract.BankCardListView view;

    /**
     * Only these concrete classes are accepted, so using another view or model class would need a
     * new constructor.
     */
    public BankCardPresenter(MyBankCardFragment view, BankCardManageApi model) {
        this.model = model;
        this.view = view;
        this.view.attachPresenter(this);
    }

    @Override
    public void loadBankCards(Context context) {
        // No showLoading call is made here, so reloading the list shows no progress indicator.
        model.requestBankCards(context, new JsonCallback<List<BankCardEntity>>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                view.showBankCards((List<BankCardEntity>) content);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void unbindCard(final Context context, String cardNo) {
        // showLoading comes before the request and hideLoading runs in both callbacks, the same
        // pairing as setDefaultCard.
        view.showLoading();
        model.requestUnbind(context, cardNo, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                view.hideLoading();
                // Success shows the second callback string, s.
                view.showMessage(s);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                view.hideLoading();
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void setDefaultCard(final Context context, String cardNo) {
        view.showLoading();
        model.requestDefault(context, cardNo, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                view.hideLoading();
                // Success passes the third callback string, s1, to showEmpty, while unbindCard
                // uses s.
                view.showEmpty(s1);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                view.hideLoading();
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
