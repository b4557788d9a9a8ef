package com.ch999.topic;

/**
 * View of TopicOcrPresenter: product-code check, badge OCR and staff binding results.
 */
public interface TopicView {
    void onSucc(Object data);

    void onFail(String message);

    void onOcrSucc(Object data);

    void onOcrFail(String message);

    void onBindSucc(Object data);

    void onBindFail(String message);
}
