/*
 * Wraps five static OrderCountRequest calls and routes each DataResponse result to whichever
 * callback the presenter was built with. Each constructor fills one callback field and leaves the
 * others null, and each request method reads one of them. An instance therefore supports only the
 * request method that matches its constructor.
 */
package com.ch999.order.presenter;

import android.app.Activity;
import android.content.Context;

import com.ch999.baseres.OrderCountView;
import com.ch999.order.model.request.OrderCountRequest;
import com.ch999.order.presenter.adapter.OrderItemAdapter;
import com.ch999.order.presenter.adapter.OrderItemListener;
import com.ch999.util.ImageData;
import com.gardevex.mylib.http.iface.DataResponse;

public class OrderRequestPresenter {

    /**
     * Contract for the results of requestInvoiceSubmit: showError receives the failure message and
     * showContent receives the response object.
     */
    public interface ResultCallback{
        void showError(String error);

        void showContent(Object object);
    }
    /**
     * Contract for the results of requestOrderDetail, split into the failure message and the
     * result object.
     */
    public interface ResultView{
        void showFailure(String error);

        void showResult(Object object);
    }


    private ResultView viewCallback;

    private ResultCallback resultCallback;


    /**
     * 订单消息条数
     */
    OrderCountView baseCallback;

    /**
     * 开发票List
     */
    OrderItemAdapter itemAdapter;

    /**
     * 依据OrderNo,与userId开发票
     */
    OrderItemListener itemListener;

    /**
     * Use with requestOrder. The other four request methods would find their callback field null.
     */
    public OrderRequestPresenter(OrderCountView callback) {
        this.baseCallback = callback;
    }

    /**
     * Use with requestOrderDetail, which is the only method that reads viewCallback.
     */
    public OrderRequestPresenter(ResultView resultView) {
        this.viewCallback = resultView;
    }

    /**
     * Use with requestInvoiceSubmit, which is the only method that reads resultCallback.
     */
    public OrderRequestPresenter(ResultCallback callback) {
        this.resultCallback = callback;
    }

    /**
     * Use with requestOrderList, which reports through isFail and isSucc.
     */
    public OrderRequestPresenter(OrderItemAdapter callback) {
        this.itemAdapter = callback;
    }

    /**
     * Use with requestInvoiceApply, which reports through fail and onSucc.
     */
    public OrderRequestPresenter(OrderItemListener listener) {
        this.itemListener = listener;
    }

    public void requestOrder(Activity context,String userId,String type) {
        OrderCountRequest.requestOrder(context, userId, type, new DataResponse() {
            @Override
            public void onFail(String msg) {
                baseCallback.onFail(msg);
            }

            @Override
            public void onSucc(Object object) {
                baseCallback.onSucc(object);
            }
        });
    }

    public void requestInvoiceApply(Activity context, String orderNo, String uid, String token, String name, String taxNo, String bankName, String bankAccount, String address,
                                    String phone,String invoiceTitle) {
        // Arguments pass by position and most are Strings, so their order must match the signature
        // of OrderCountRequest.requestInvoiceApply exactly.
        OrderCountRequest.requestInvoiceApply(context, orderNo, uid, token, name, taxNo, bankName, bankAccount, address, phone, invoiceTitle, new DataResponse() {
            @Override
            public void onFail(String msg) {
                itemListener.fail(msg);
            }

            @Override
            public void onSucc(Object object) {
                itemListener.onSucc(object);
            }
        });
    }

    public void requestInvoiceSubmit(Activity context, String invoiceDesc,String invoiceTitle,String invoiceType,String orderNo,
                                     String title, String taxNo, String address, ImageData imgListStr) {

        // The ImageData argument is passed straight through, and both outcomes go only to
        // resultCallback.
        OrderCountRequest.requestInvoiceSubmit(context, invoiceDesc, invoiceTitle, invoiceType, orderNo, title, taxNo, address, imgListStr, new DataResponse() {
            @Override
            public void onFail(String msg) {
                resultCallback.showError(msg);
            }

            @Override
            public void onSucc(Object object) {
               resultCallback.showContent(object);
            }
        });
    }

    public void requestOrderDetail(Context context,String method,String orderNo,String userId) {
        OrderCountRequest.requestOrderDetail(context, method, orderNo, userId, new DataResponse() {
            @Override
            public void onFail(String msg) {
                viewCallback.showFailure(msg);
            }

            @Override
            public void onSucc(Object object) {
                viewCallback.showResult(object);
            }
        });
    }

    public void requestOrderList(Context context,String orderNo,String userId) {
        OrderCountRequest.requestOrderList(context, orderNo, userId, new DataResponse() {
            @Override
            public void onFail(String msg) {
                itemAdapter.isFail(msg);
            }

            @Override
            public void onSucc(Object object) {
                itemAdapter.isSucc(object);
            }
        });
    }
}
