// Stand-in for GSYVideoPlayer (video player engine with native ijk libraries, not runnable here): keeps the player state, plays nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

public class CommonUtil {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
