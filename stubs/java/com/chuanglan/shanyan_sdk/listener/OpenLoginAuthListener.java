// Stand-in for the chuanglan one-key login SDK's OpenLoginAuthListener; host stand-in.
package com.chuanglan.shanyan_sdk.listener;

/** Whether the one-key login page opened (code 1000). */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
