package com.ch999.finance.view;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.commonUI.ToastUtils2;
import com.ch999.finance.R;
import com.ch999.finance.data.ConsumeRecordEntity;
import com.ch999.finance.data.PaymentRecordEntity;
import com.ch999.finance.presenter.ConsumeRecordPresenter;
import com.ch999.jiujibase.view.PririlixBaseActivity;

import java.util.ArrayList;

import app.finance.ConsumeRecordApi;
import finance.contract.RecordListContract;

/** The credit purchases and the payments made, opened from a repayment record. */
public class PaymentRecordActivity extends PririlixBaseActivity implements RecordListContract.RecordListView {
    private RecordListContract.RecordListPresenter presenter;
    private LinearLayout consumeList;
    private LinearLayout paymentList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        consumeList = findViewById(R.id.ll_consume_records);
        paymentList = findViewById(R.id.ll_payment_records);
    }

    @Override
    public void setUp() {
        new ConsumeRecordPresenter(this, this, new ConsumeRecordApi(this));
        presenter.loadRecords();
        presenter.loadMoreRecords();
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void attachPresenter(RecordListContract.RecordListPresenter presenter) {
        this.presenter = presenter;
    }

    private void addRow(LinearLayout list, String text) {
        TextView row = new TextView(this);
        row.setPadding(0, 16, 0, 16);
        row.setText(text);
        list.addView(row);
    }

    @Override
    public void showConsumeRecords(ArrayList<ConsumeRecordEntity> entities) {
        consumeList.removeAllViews();
        for (ConsumeRecordEntity entity : entities) {
            addRow(consumeList, entity.getTitle() + "  ¥" + entity.getAmount() + "  " + entity.getTime());
        }
    }

    @Override
    public void showPaymentRecords(ArrayList<PaymentRecordEntity> entities) {
        paymentList.removeAllViews();
        for (PaymentRecordEntity entity : entities) {
            addRow(paymentList, entity.getPayWay() + "  ¥" + entity.getAmount() + "  " + entity.getTime());
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils2.showToast(this, msg);
    }
}
