package com.ch999.util;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Cookies of the app's web hosts, kept in the WebView cookie store. A domain such as
 * ".shop.example" covers the site and its sub-hosts.
 */
public class CookieTools {

    /** The cookies of the domain as "a=1; b=2", or "" when it has none. */
    public static String getCookie(Context context, String domain) {
        String cookie = CookieManager.getInstance().getCookie(url(domain));
        return cookie == null ? "" : cookie;
    }

    /** cookie is "name=value". */
    public static void setCookie(Context context, String domain, String cookie) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(url(domain), cookie + "; domain=" + domain + "; path=/");
        manager.flush();
    }

    private static String url(String domain) {
        String host = domain.startsWith(".") ? domain.substring(1) : domain;
        return "https://" + host;
    }
}
