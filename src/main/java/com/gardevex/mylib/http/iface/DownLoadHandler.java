package com.gardevex.mylib.http.iface;

/** Hears a download (MyHttp.download) on the main thread: progress in percent, the saved path, or the failure. */
public interface DownLoadHandler {
    void onProgress(int progress);

    void onSuccess(String path);

    void onFailure(Throwable throwable);
}
