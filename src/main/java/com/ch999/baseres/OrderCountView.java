package com.ch999.baseres;

/**
 * The plain result view of a presenter: the loaded data, or the error text.
 */
public interface OrderCountView {
    void onSucc(Object data);

    void onFail(String errorMsg);
}
