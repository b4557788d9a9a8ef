/*
 * Wraps the two booking endpoints: a GET that returns the user's booking list, and a POST that
 * deletes one booking by its id. Each call builds its own HttpClient, tags the request with the
 * passed Context and hands the parsed reply to the given callback.
 */
package com.ch999.product.model;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.MyAppointmentEntity;
import com.gardevex.baselib.http.HttpClient;

import java.util.List;

public class AppointmentModel {

    public void loadBookings(Context context, JsonCallback<List<MyAppointmentEntity>> callback) {
        HttpClient client = new HttpClient();
        client.get().url("https://m.shop.example/web/api/products/myBooking/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    public void deleteBooking(Context context, int id, JsonCallback<String> callback) {
        HttpClient client = new HttpClient();
        client.post().url("https://m.shop.example/web/api/products/delMyBooking/v1")
                .addIntParam("id", id)
                .tag(context)
                .build()
                .execute(callback);
    }
}
