// Stand-in for GSYVideoPlayer (video player engine with native ijk libraries, not runnable here): keeps the player state, plays nothing.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onClickStop(String url, Object... objects) {
    }
}
