// Stand-in for the chuanglan one-key login SDK's OneKeyLoginListener; host stand-in.
package com.chuanglan.shanyan_sdk.listener;

/** The one-key login's outcome: code 1000 with the JSON {"token": ...}. */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
