/*
 * Declares an interface for showing and hiding a progress indicator.
 */
package com.ch999.order.presenter;

public interface ProgressView {
    void showProgress();

    void hideProgress();
}
