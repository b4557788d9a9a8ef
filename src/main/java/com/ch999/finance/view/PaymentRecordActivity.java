package com.ch999.finance.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.finance.R;
import com.ch999.finance.data.RepaymentDetailEntity;
import com.ch999.finance.data.RepaymentSubsidiaryEntity;
import com.ch999.finance.presenter.RepaymentDetailPresenter;
import com.ch999.finance.presenter.RepaymentSubsidiaryPresenter;
import com.ch999.jiujibase.view.PririlixBaseActivity;

import java.util.ArrayList;

import app.finance.RepaymentDetailApi;
import app.finance.RepaymentSubsidiaryApi;
import finance.contract.RepaymentDetailContract;
import finance.contract.RepaymentSubsidiaryContract;

/**
 * The repayments of one month (extras repaymentDateY and repaymentDateM, from a repayment or payment
 * record) and the installments they covered.
 */
public class PaymentRecordActivity extends PririlixBaseActivity implements RepaymentDetailContract.RepaymentDetailView {
    private RepaymentDetailContract.RepaymentDetailPresenter presenter;
    private RepaymentSubsidiaryContract.RepaymentSubsidiaryPresenter itemPresenter;
    private TextView detailView;
    private LinearLayout itemList;

    public static Intent intent(Context context, String year, String month) {
        return new Intent(context, PaymentRecordActivity.class).putExtra("repaymentDateY", year).putExtra("repaymentDateM", month);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        detailView = findViewById(R.id.tv_repayment_detail);
        itemList = findViewById(R.id.ll_repayment_items);
    }

    @Override
    public void setUp() {
        String year = getIntent().getStringExtra("repaymentDateY");
        String month = getIntent().getStringExtra("repaymentDateM");
        // Both presenters hand the year and month on to their requests in order.
        new RepaymentDetailPresenter(this, this, new RepaymentDetailApi(this));
        new RepaymentSubsidiaryPresenter(this, itemView, new RepaymentSubsidiaryApi(this));
        presenter.loadRepaymentDetail(year, month);
        itemPresenter.loadSubsidiaries(year, month);
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void attachPresenter(RepaymentDetailContract.RepaymentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRepaymentDetail(RepaymentDetailEntity entity) {
        detailView.setText(entity.getPayWay() + "  ¥" + entity.getAmount() + "  " + entity.getTime());
    }

    private final RepaymentSubsidiaryContract.RepaymentSubsidiaryView itemView = new RepaymentSubsidiaryContract.RepaymentSubsidiaryView() {
        @Override
        public void attachPresenter(RepaymentSubsidiaryContract.RepaymentSubsidiaryPresenter presenter) {
            itemPresenter = presenter;
        }

        @Override
        public void showSubsidiaries(ArrayList<RepaymentSubsidiaryEntity> list) {
            itemList.removeAllViews();
            for (RepaymentSubsidiaryEntity item : list) {
                TextView row = new TextView(PaymentRecordActivity.this);
                row.setPadding(0, 16, 0, 16);
                row.setText(item.getTitle() + "  ¥" + item.getAmount());
                itemList.addView(row);
            }
        }
    };
}
