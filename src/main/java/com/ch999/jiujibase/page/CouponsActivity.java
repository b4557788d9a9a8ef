package com.ch999.jiujibase.page;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.ch999.jiujibase.R;
import com.ch999.jiujibase.view.PririlixBaseActivity;

/**
 * Takes a coupon code for the order in the "orderId" extra and hands it back to the caller as the
 * "code" extra of an OK result.
 */
public class CouponsActivity extends PririlixBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        setUp();
    }

    @Override
    public void setUp() {
        EditText etCode = findViewById(R.id.et_coupon_code);
        findViewById(R.id.btn_coupon_use).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                return;
            }
            Intent data = new Intent();
            data.putExtra("orderId", getIntent().getStringExtra("orderId"));
            data.putExtra("code", code);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    public void refreshView() {
    }
}
