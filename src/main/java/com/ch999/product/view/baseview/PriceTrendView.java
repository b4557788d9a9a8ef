package com.ch999.product.view.baseview;

/** Receives a price trend (or its error) for the chart of the given type. */
public interface PriceTrendView {
    void onSucc(int type, Object data);

    void onFail(int type, String msg);
}
