package com.ch999.order.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.order.R;
import com.ch999.order.model.bean.NewOrderData;

/** A red packet bought with an order: the product it came with and whether it was handed out. */
public class HongBaoActivity extends PririlixBaseActivity {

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
        NewOrderData.ProductListBean product = (NewOrderData.ProductListBean) getIntent().getSerializableExtra("basket");
        NewOrderData.OrderRecordBean.RedPacketBean packet = (NewOrderData.OrderRecordBean.RedPacketBean) getIntent().getSerializableExtra("basket_entity");
        TextView title = findViewById(R.id.tv_packet_title);
        TextView state = findViewById(R.id.tv_packet_state);
        title.setText(product == null ? "" : product.getName());
        state.setText(packet != null && packet.getIsgrant() != 0 ? R.string.order_packet_granted : R.string.order_packet_waiting);
    }
}
