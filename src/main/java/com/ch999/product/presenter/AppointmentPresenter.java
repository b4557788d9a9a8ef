/*
 * Sends appointment requests and passes each outcome to a ProductHeaderView. Every method wraps
 * its request in an anonymous JsonCallback. Errors go to view.onFail with the exception message,
 * and success goes to a view call. Results arrive asynchronously, so calls made one after another
 * may finish in any order.
 */
package com.ch999.product.presenter;

import android.content.Context;

import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.MyAppointmentEntity;
import com.ch999.product.model.AppointmentModel;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.util.List;

import okhttp3.Call;
import product.contract.ProductHeaderView;

public class AppointmentPresenter {
    private ProductHeaderView view;
    private AppointmentModel model;
    private MallApi request;

    /**
     * Builds its own AppointmentModel and MallApi, so each presenter has separate request helpers.
     * The view is used inside callbacks without a null check, so it must be non-null.
     */
    public AppointmentPresenter(ProductHeaderView view) {
        this.view = view;
        model = new AppointmentModel();
        request = new MallApi();
    }

    /**
     * Goes through MallApi.addToBasket with the given id and ppyFlag. On success the view gets a
     * fixed confirmation text, not anything read from the response.
     */
    public void addAppointment(Context context, int id, int ppyFlag) {
        request.addToBasket(context, id, ppyFlag, new JsonCallback<String>(context, new HttpCallback()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                view.showMessage("添加成功");
            }
        });
    }

    public void loadAppointmentStatus(Context context, int id) {
        // Issues model.deleteBooking for the id. On success the response object is turned into
        // text with toString and shown as a message.
        model.deleteBooking(context, id, new JsonCallback<String>(context, new HttpCallback()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                view.showMessage(bean.toString());
            }
        });
    }

    public void loadAppointments(Context context) {
        model.loadBookings(context, new JsonCallback<List<MyAppointmentEntity>>(context, new HttpCallback()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                // The result is handed to view.onSucc uncast, so the view must treat it as the
                // List of MyAppointmentEntity the callback is typed for.
                view.onSucc(bean);
            }
        });
    }

}
