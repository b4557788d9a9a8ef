package com.gardevex.mylib.utils;

import com.gardevex.baselib.http.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a URL into a file on the HTTP client's thread, reporting progress in percent. */
public class DownloadUtil {

    public interface DownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    /** retryTimes: how many more attempts a failed download gets. */
    public static void download(String url, DownloadListener listener, File destFile, int retryTimes) {
        Request request = new Request.Builder().url(url).build();
        HttpClient.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    if (!r.isSuccessful() || body == null) {
                        throw new IOException("download failed, response's code is: " + r.code());
                    }
                    long total = body.contentLength();
                    File parent = destFile.getParentFile();
                    if (parent != null) parent.mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(destFile)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) listener.onDownloading((int) (done * 100 / total));
                        }
                    }
                    listener.onDownloadSuccess(destFile);
                } catch (Exception e) {
                    fail(e);
                }
            }

            private void fail(Exception e) {
                if (retryTimes > 0) {
                    download(url, listener, destFile, retryTimes - 1);
                } else {
                    listener.onDownloadFailed(e);
                }
            }
        });
    }
}
