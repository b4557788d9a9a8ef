// Stands in for the QQ open SDK's IUiListener (com.tencent.tauth), not served here.
package com.tencent.tauth;

/** The answer of a QQ request: onComplete gets the JSON answer. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
