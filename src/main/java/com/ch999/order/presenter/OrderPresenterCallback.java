/*
 * Declares callbacks for a message, a result code with its message, and errors.
 */
package com.ch999.order.presenter;

public interface OrderPresenterCallback {
    void onMessage(String msg);
    void onResult(String resultCode, String msg);
    void onError(String msg);
}
