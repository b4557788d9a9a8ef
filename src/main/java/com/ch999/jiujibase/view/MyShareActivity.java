package com.ch999.jiujibase.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ch999.jiujibase.R;
import com.ch999.jiujibase.data.ShareData;

/**
 * The share panel. Started with a ShareData under the "data" extra, it shows the title and
 * description and lets the user copy the link, send it by SMS or hand it to another app.
 */
public class MyShareActivity extends PririlixBaseActivity {

    private ShareData shareData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        shareData = (ShareData) getIntent().getSerializableExtra("data");
        if (shareData == null) {
            finish();
            return;
        }
        setUp();
    }

    @Override
    public void setUp() {
        ((TextView) findViewById(R.id.tv_share_title)).setText(shareData.getTitle());
        ((TextView) findViewById(R.id.tv_share_desc)).setText(shareData.getDescription());
        findViewById(R.id.tv_share_copy).setOnClickListener(this::copyLink);
        findViewById(R.id.tv_share_sms).setOnClickListener(this::sendSms);
        findViewById(R.id.tv_share_more).setOnClickListener(this::shareToApps);
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.share_outside).setOnClickListener(v -> finish());
    }

    @Override
    public void refreshView() {
    }

    private void copyLink(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("share", shareData.getUrl()));
        Toast.makeText(this, "链接已复制", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void sendSms(View view) {
        String text = TextUtils.isEmpty(shareData.getSmscontent())
                ? shareData.getTitle() + " " + shareData.getUrl() : shareData.getSmscontent();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        startActivity(Intent.createChooser(intent, null));
        finish();
    }

    private void shareToApps(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareData.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareData.getTitle() + " " + shareData.getUrl());
        startActivity(Intent.createChooser(intent, null));
        finish();
    }
}
