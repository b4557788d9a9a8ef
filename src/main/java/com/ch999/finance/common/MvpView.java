/*
 * One-method contract that hands a view the presenter of type T.
 */
package com.ch999.finance.common;

public interface MvpView<T> {
    void attachPresenter(T presenter);
}
