package com.ch999.order.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.order.R;
import com.ch999.order.model.bean.NewOrderData;

/** A card bought with an order: the order's product whose basket id the "basketid" extra gives. */
public class KaActivity extends PririlixBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_packet);
        refreshView();
    }

    @Override
    public void setUp() {
    }

    @Override
    public void refreshView() {
        NewOrderData order = (NewOrderData) getIntent().getSerializableExtra("data");
        String basketId = getIntent().getStringExtra("basketid");
        TextView title = findViewById(R.id.tv_packet_title);
        TextView state = findViewById(R.id.tv_packet_state);
        if (order != null && order.getProductList() != null) {
            for (NewOrderData.ProductListBean product : order.getProductList()) {
                if (TextUtils.equals(basketId, String.valueOf(product.getBasketid()))) {
                    title.setText(product.getName());
                    state.setText(product.getSpecifications());
                }
            }
        }
    }
}
