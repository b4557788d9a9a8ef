package com.gardevex.mylib.http;

import android.os.Handler;
import android.os.Looper;

import com.gardevex.mylib.http.iface.DownLoadHandler;
import com.gardevex.mylib.utils.DownloadUtil;

import java.io.File;

/** Downloads a URL into a file through DownloadUtil, telling the handler on the main thread. */
public class MyHttp {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void download(String url, String path, DownLoadHandler handler) {
        DownloadUtil.download(url, new DownloadUtil.DownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                MAIN.post(() -> handler.onSuccess(file.getAbsolutePath()));
            }

            @Override
            public void onDownloading(int progress) {
                MAIN.post(() -> handler.onProgress(progress));
            }

            @Override
            public void onDownloadFailed(Exception e) {
                MAIN.post(() -> handler.onFailure(e));
            }
        }, new File(path), 0);
    }
}
