package com.ch999.payment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.jiujibase.view.PririlixBaseActivity;

/**
 * Ask a WeChat friend to pay: shows the amount and the message that goes with the pay link
 * (extras price, weixinContent, url, subtoken, payType).
 */
public class WXPayOtherActivity extends PririlixBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_other);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
    }

    @Override
    public void setUp() {
        ((TextView) findViewById(R.id.tv_pay_other_title)).setText(getIntent().getStringExtra("weixinContent"));
        ((TextView) findViewById(R.id.tv_pay_other_price)).setText("¥" + getIntent().getStringExtra("price"));
        ((TextView) findViewById(R.id.tv_pay_other_content)).setText(getIntent().getStringExtra("url"));
    }

    @Override
    public void refreshView() {
    }
}
