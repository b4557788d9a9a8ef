package com.ch999.jiujibase.aacBase;

import androidx.lifecycle.ViewModel;

/**
 * View model of a screen of type T.
 */
public class BaseViewModel<T> extends ViewModel {
}
