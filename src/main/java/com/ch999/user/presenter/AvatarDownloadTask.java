/*
 * Downloads the WeChat user's avatar in the background, saves it to a cache file and then passes
 * that file to the presenter for upload. It is the last link of the WeChat login chain: it reaches
 * the presenter and Context through the user-info callback's tokenCallback. It writes the bitmap
 * and file into the presenter's package-private fields, and onPostExecute reads them back on the
 * UI thread to start uploadAvatarFile.
 */
package com.ch999.user.presenter;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.gardevex.mylib.Tools.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.ExecutionException;

class AvatarDownloadTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * Callback that created this task; its tokenCallback supplies the presenter and the Context
     * used for Glide and the cache directory.
     */
    final WeChatUserInfoCallback userInfoCallback;

    AvatarDownloadTask(WeChatUserInfoCallback callback) {
        this.userInfoCallback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        WeChatTokenCallback tokenCallback = userInfoCallback.tokenCallback;
        final UserCenterPresenter presenter = tokenCallback.presenter;
        try {
            // The avatar URL comes from wxData, which WeChatUserInfoCallback sets before starting
            // this task; get() blocks this background thread until Glide delivers a bitmap
            // requested at 480x800.
            presenter.avatarBitmap = Glide.with(tokenCallback.context)
                    .asBitmap()
                    .load(presenter.wxData.getHeadimgurl())
                    .submit(480, 800)
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restore interrupted state...
            Thread.currentThread().interrupt();
            // Returning false makes onPostExecute skip the upload.
            return false;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return false;
        }
        // 将微信传来的头像压缩后存入缓存目录
        File cacheDir = tokenCallback.context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        if (cacheDir == null) {
            cacheDir = tokenCallback.context.getCacheDir();
        }
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The name is the current time in milliseconds, so a time of 1234 gives "1234.jpg" and
        // each run writes a new file.
        presenter.avatarFile = new File(cacheDir, new Date().getTime() + ".jpg");
        try(FileOutputStream os = new FileOutputStream(presenter.avatarFile) ) {
            if (presenter.avatarBitmap != null && !presenter.avatarBitmap.isRecycled()){
                // PNG is lossless, so the quality value 85 has no effect; a null or recycled
                // bitmap leaves the file empty.
                presenter.avatarBitmap.compress(Bitmap.CompressFormat.PNG, 85, os);
            }
            os.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Write failures are only logged, so the result is still true and the file is uploaded as
        // written.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean val) {
        super.onPostExecute(val);
        WeChatTokenCallback tokenCallback = userInfoCallback.tokenCallback;
        final UserCenterPresenter presenter = tokenCallback.presenter;
        // Runs on the UI thread; the upload starts only when the background step returned true and
        // the file has a non-empty path.
        if (Boolean.TRUE.equals(val) && !StringUtils.isEmpty(presenter.avatarFile.getPath())) {
            presenter.uploadAvatarFile(tokenCallback.context, presenter.avatarFile);
        }
    }
}
