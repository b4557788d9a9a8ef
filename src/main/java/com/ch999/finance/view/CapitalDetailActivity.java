package com.ch999.finance.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.finance.R;
import com.ch999.finance.data.CapitalData;
import com.ch999.finance.data.CapitalDetailData;
import com.ch999.finance.presenter.CapitalPresenter;
import com.ch999.jiujibase.view.PririlixBaseActivity;

import finance.contract.CapitalDetailView;

/** One authorisation order: the row tapped in the list (extra "data"), then its detail from the server. */
public class CapitalDetailActivity extends PririlixBaseActivity implements CapitalDetailView {
    private TextView remarkView;
    private TextView amountView;
    private TextView orderView;
    private TextView statusView;
    private TextView timeView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_detail);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        remarkView = findViewById(R.id.tv_capital_remark);
        amountView = findViewById(R.id.tv_capital_amount);
        orderView = findViewById(R.id.tv_capital_order);
        statusView = findViewById(R.id.tv_capital_status);
        timeView = findViewById(R.id.tv_capital_time);
    }

    @Override
    public void setUp() {
        CapitalData.ItemsBean item = (CapitalData.ItemsBean) getIntent().getSerializableExtra("data");
        if (item == null) {
            return;
        }
        remarkView.setText(item.getRemark());
        amountView.setText(item.getAmount());
        timeView.setText(item.getTime());
        new CapitalPresenter(this, this).loadDetail(item.getId());
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void showCapitalDetail(CapitalDetailData data) {
        remarkView.setText(data.getRemark());
        amountView.setText(data.getAmount());
        orderView.setText(getString(R.string.capital_detail_order, data.getOrderId()));
        statusView.setText(getString(R.string.capital_detail_status, data.getStatus()));
        timeView.setText(data.getTime());
    }
}
