/*
 * Fetches the capital list or one capital record's detail through a CapitalApi it creates itself.
 * Each constructor sets only one view field, either listView or detailView, and leaves the other
 * null. loadCapitalList sends the parsed List<CapitalData> to showCapitalList, or the error text
 * to showError. loadDetail sends the parsed CapitalDetailData to showCapitalDetail.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.finance.data.CapitalData;
import com.ch999.finance.data.CapitalDetailData;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.finance.CapitalApi;
import finance.contract.CapitalDetailView;
import finance.contract.CapitalListView;

import java.util.List;

import okhttp3.Call;

public class CapitalPresenter {

    private CapitalApi model;
    private CapitalListView listView;
    private CapitalDetailView detailView;
    /**
     * Fully qualified, but this is the same android.content.Context as the imported one.
     */
    private android.content.Context context;


    /**
     * For list screens: detailView stays null, so a successful loadDetail on this instance would
     * throw a NullPointerException.
     */
    public CapitalPresenter(Context context, CapitalListView listView) {
        this.context = context;
        this.listView = listView;
        this.model = new CapitalApi();
    }

    /**
     * For detail screens: listView stays null, so a loadCapitalList reply on this instance would
     * throw a NullPointerException.
     */
    public CapitalPresenter(Context context, CapitalDetailView detailView) {
        this.context = context;
        this.detailView = detailView;
        this.model = new CapitalApi();
    }


    public void loadDetail(String id) {
        // The record id is passed to the API together with the stored context.
        model.getCapitalDetail(context, id, new JsonCallback<CapitalDetailData>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                detailView.showCapitalDetail((CapitalDetailData) content);
            }

            @Override
            public void onError(Call call, Exception e, int code) {

            }
        });
    }


    public void loadCapitalList() {
        model.getCapitalList(context, new JsonCallback<List<CapitalData>>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object content, String s, String s1, int code) {
                listView.showCapitalList((List<CapitalData>) content);
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                listView.showError(e.getLocalizedMessage());
            }
        });
    }
}
