/*
 * Sends the two search-gift actions to one handler endpoint, chosen by the act parameter: one
 * looks up a gift for a search word, the other sends the word with a rule id.
 */
package com.ch999.product.model;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.GiftEntity;
import com.gardevex.baselib.http.HttpClient;

import java.util.Date;

public class GiftModel {
    public GiftModel() {
    }


    /**
     * The current time in milliseconds is added as t, so repeated lookups for the same word
     * produce distinct URLs.
     */
    public void loadSearchGift(Context context, String word, final JsonCallback<GiftEntity> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop.example/app/3_0/UserHandler.ashx")
                .addParam("act", "loadSearchGift")
                .addParam("word", word)
                .addParam("t", "" + new Date().getTime())
                .tag(context).build()
                .execute(callback);
    }

    /**
     * Here the time in milliseconds goes under the uppercase key T, next to the word and ruleId.
     */
    public void sendSearchGift(Context context, String word, String ruleId, final JsonCallback<String> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop.example/app/3_0/UserHandler.ashx")
                .addParam("act", "sendSearchGift")
                .addParam("word", word)
                .addParam("ruleId", ruleId)
                .addParam("T", "" + new Date().getTime())
                .tag(context).build()
                .execute(callback);
    }
}
