package com.ch999.payment.presenter;

import android.content.Context;
import android.content.Intent;

import com.ch999.jiujibase.config.AppConfig;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.payment.model.PaymentService;
import com.ch999.payment.model.bean.PaymentDetailData;
import com.ch999.payment.view.PaymentBaseView;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.http.iface.DataResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.Call;

/**
 * The cashier's requests: pay methods and amounts, coin/balance payment with the password, the
 * order-pay and installment requests (answers go to the given DataResponse), the WeChat pay
 * request (its parameters are handed to the WeChat app; the result comes back later as a bus
 * event), and a method's pay page.
 */
public class PaymentPresenter {
    private final PaymentBaseView view;
    private final Context context;
    private final DataResponse response;
    private final PaymentService service = new PaymentService();

    public PaymentPresenter(PaymentBaseView view, Context context, DataResponse response) {
        this.view = view;
        this.context = context;
        this.response = response;
    }

    public void loadPaymentDetail(Context context, int type, String orderNo, double price, double coin, double balance) {
        service.getPaymentMethod(context, type, orderNo, price, coin, balance,
                new JsonCallback<PaymentDetailData>(context, new HttpCallback()) {
                    @Override
                    public void onSucc(Object data, String extraData, String extraMsg, int id) {
                        view.showPaymentDetail((PaymentDetailData) data, extraMsg);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.onFail(e.getMessage());
                    }
                });
    }

    public void payWithPassword(Context context, String orderNo, double coin, double balance, String password) {
        service.payByCoinOrBalance(context, orderNo, coin, balance, password,
                new JsonCallback<String>(context, new HttpCallback()) {
                    @Override
                    public void onSucc(Object data, String extraData, String extraMsg, int id) {
                        view.onPayComplete(extraMsg);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.onFail(e.getMessage());
                    }
                });
    }

    public void requestOrderPay(boolean isMyOrder, String orderNo, Double price, String otherDsc, int payType,
                                int crowdId, Intent intent) {
        service.submitPayment(context, isMyOrder, orderNo, price, payType, otherDsc, crowdId, response);
    }

    public void requestInstallmentPay(Context context, boolean isMyOrder, String payType, String price, String orderNo,
                                      String isFenQi, String fenQiNum, Intent intent) {
        service.submitInstallmentPayment(context, isMyOrder, payType, price, orderNo, isFenQi, fenQiNum, response);
    }

    public void requestWechatPay(String orderNo, Double price, int payType, int crowdId) {
        service.submitAppPayment(context, orderNo, price, payType, crowdId, wechatResponse());
    }

    public void requestWechatPayNew(Context context, String orderNo, int payType, String totalPrice) {
        service.submitAppPayment(context, orderNo, PriceUtils.toDouble(totalPrice), payType, 0, wechatResponse());
    }

    /** Asks for the pay page of method payId and hands it to the screen to open. */
    public void requestPayByUrl(int payId, String showUrl) {
        service.getPayUrl(context, payId, showUrl, new JsonResponseCallback<String>(context) {
            @Override
            public void onSucc(String url, String extraData, String extraMsg, int id) {
                view.openUrl(url);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onFail(e.getMessage());
            }
        });
    }

    /** Records the method the user picked; the answer is not used. */
    public void onPaymentSelected(Context context, int payId) {
        service.recordUserPayment(context, payId, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, String extraData, String extraMsg, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /** The pay parameters of the answer go to the WeChat app, which reports the result itself. */
    private DataResponse wechatResponse() {
        return new DataResponse() {
            @Override
            public void onSucc(Object data) {
                Map<String, String> map = (Map<String, String>) data;
                PayReq req = new PayReq();
                req.appId = map.containsKey("appid") ? map.get("appid") : AppConfig.WX_APP_ID;
                req.partnerId = map.get("partnerid");
                req.prepayId = map.get("prepayid");
                req.packageValue = map.get("package");
                req.nonceStr = map.get("noncestr");
                req.timeStamp = map.get("timestamp");
                req.sign = map.get("sign");
                if (!WXAPIFactory.createWXAPI(context, req.appId).sendReq(req)) {
                    view.onFail("微信支付未能发起");
                }
            }

            @Override
            public void onFail(String msg) {
                view.onFail(msg);
            }
        };
    }
}
