package com.ch999.product.common;

/** A screen of the product module driven by a presenter (or callback) of type T. */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
