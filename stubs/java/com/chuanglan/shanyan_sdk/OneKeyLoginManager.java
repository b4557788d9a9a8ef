// Stand-in for the chuanglan one-key login SDK's OneKeyLoginManager; host stand-in: does nothing a device would.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Opens the carrier's one-key login page; its status code 1000 is success, and the login listener
 * then gets the JSON {"token": ...} of the phone's number. There is no carrier here: the page
 * never opens and the open listener gets a failure code.
 */
public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(1023, "{\"innerDesc\":\"no carrier\"}");
    }

    public void finishAuthActivity() {
    }
}
