// Stand-in for Tencent Bugly's CrashReport (crash reporting SDK); host stand-in: does nothing a device would.
package com.tencent.bugly.crashreport;

import java.util.Map;

/** Crash reporting entry point. Here nothing is sent anywhere: reports are dropped. */
public class CrashReport {

    private CrashReport() {
    }

    /** Reports a caught exception. */
    public static void postCatchedException(Throwable throwable) {
    }

    /** Reports a custom exception by category, name, message and stack text. */
    public static void postException(int category, String errorType, String errorMsg, String stack,
            Map<String, String> extraInfo) {
    }
}
