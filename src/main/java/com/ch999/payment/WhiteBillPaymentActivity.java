package com.ch999.payment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.jiujibase.view.PririlixBaseActivity;

/**
 * Credit ("baitiao") payment of an order, opened by the cashier with page_title, order_id and
 * order_price: shows the order and the amount to be put on credit.
 */
public class WhiteBillPaymentActivity extends PririlixBaseActivity {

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
        setTitle(getIntent().getStringExtra("page_title"));
        ((TextView) findViewById(R.id.tv_pay_other_title)).setText(getIntent().getStringExtra("page_title"));
        ((TextView) findViewById(R.id.tv_pay_other_price)).setText("¥" + getIntent().getStringExtra("order_price"));
        ((TextView) findViewById(R.id.tv_pay_other_content)).setText(getString(R.string.pay_result_order,
                getIntent().getStringExtra("order_id")));
    }

    @Override
    public void refreshView() {
    }
}
