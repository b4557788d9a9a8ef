package com.ch999.inventory.easy;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import callback.MediaSelectCallback;

/**
 * Turns the result of a system picker started through startPick into the picked media and hands
 * them to the callback waiting for that request code. A screen passes every activity result here.
 */
public class EasyResultHandler {

    private static final List<Pending> PENDING = new ArrayList<>();

    private EasyResultHandler() {
    }

    private static class Pending {
        final Fragment fragment;
        final int requestCode;
        final MediaSelectCallback callback;

        Pending(Fragment fragment, int requestCode, MediaSelectCallback callback) {
            this.fragment = fragment;
            this.requestCode = requestCode;
            this.callback = callback;
        }
    }

    /** Starts the picker intent from the fragment and waits for its result under requestCode. */
    @SuppressWarnings("deprecation")
    public static void startPick(Fragment fragment, Intent intent, int requestCode, MediaSelectCallback callback) {
        synchronized (PENDING) {
            PENDING.add(new Pending(fragment, requestCode, callback));
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Hands a picker result to its callback: the picked Uris as LocalMedia (path = the Uri), or
     * onCancel when nothing was picked. Results of other requests are left alone.
     */
    public static void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        Pending pending = null;
        synchronized (PENDING) {
            for (Pending p : PENDING) {
                if (sameFragment(p.fragment, fragment) && p.requestCode == requestCode) {
                    pending = p;
                    break;
                }
            }
            if (pending == null) {
                return;
            }
            PENDING.remove(pending);
        }
        List<LocalMedia> media = new ArrayList<>();
        if (resultCode == android.app.Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    media.add(toMedia(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                media.add(toMedia(data.getData()));
            }
        }
        if (media.isEmpty()) {
            pending.callback.onCancel();
        } else {
            pending.callback.onResult(media);
        }
    }

    private static boolean sameFragment(Fragment waiting, Fragment fragment) {
        return waiting == fragment
                || (!waiting.isAdded() && waiting.getClass() == fragment.getClass()
                && waiting.getId() == fragment.getId()
                && TextUtils.equals(waiting.getTag(), fragment.getTag()));
    }

    private static LocalMedia toMedia(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        return media;
    }
}
