package com.ch999.statistics;

import android.app.Activity;
import android.content.Context;

import com.ch999.lib.statistics.StatisticsLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older statistics calls, recorded through StatisticsLogger: clicks and custom views as
 * events, order-process steps with their data, and page stays between onStart and onStop.
 */
public class Statistics {
    private static final Statistics INSTANCE = new Statistics();

    public static Statistics getInstance() {
        return INSTANCE;
    }

    public void recordClickView(Context context, String name, Object data) {
        StatisticsLogger.Companion.logEvent("clickView", name, name, false, data);
    }

    public void recordCustomView(Context context, String name) {
        StatisticsLogger.Companion.logEvent("customView", name, name, false, null);
    }

    public void recordOrderProcess(Class<?> page, Map<String, ?> data) {
        StatisticsLogger.Companion.logEvent("orderProcess", page.getName(), page.getSimpleName(), false, data);
    }

    /** A page opened from rawUrl with its parameters. */
    public void onCreate(Activity activity, String rawUrl, List<ParaData> params) {
        Map<String, String> data = new HashMap<>();
        if (params != null) {
            for (ParaData param : params) data.put(param.getName(), param.getValue());
        }
        StatisticsLogger.Companion.logEvent("pageCreate", rawUrl, activity.getClass().getName(), false, data);
    }

    public void onStart(Activity activity) {
        StatisticsLogger.Companion.trackPageStart(activity);
    }

    public void onStop(Activity activity) {
        StatisticsLogger.Companion.trackPageEnd(activity, "pageStay", activity.getClass().getSimpleName(), false);
    }
}
