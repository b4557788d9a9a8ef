package com.ch999.finance.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.commonUI.ToastUtils2;
import com.ch999.finance.R;
import com.ch999.finance.data.ConsumePaymentEntity;
import com.ch999.finance.data.ConsumeRecordEntity;
import com.ch999.finance.data.PaymentRecordEntity;
import com.ch999.finance.presenter.ConsumePaymentPresenter;
import com.ch999.finance.presenter.ConsumeRecordPresenter;

import java.util.ArrayList;

import app.finance.ConsumePaymentApi;
import app.finance.ConsumeRecordApi;
import finance.contract.ConsumePaymentContract;
import finance.contract.RecordListContract;

/**
 * The credit purchases and the payments made. A purchase opens the purchases repaid in its month,
 * a payment the repayments of its month (PaymentRecordActivity).
 */
public class ConsumeRecordFragment extends Fragment implements RecordListContract.RecordListView {
    private RecordListContract.RecordListPresenter presenter;
    private ConsumePaymentContract.ConsumePaymentPresenter detailPresenter;
    private LinearLayout consumeList;
    private LinearLayout paymentList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consume_record, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        consumeList = view.findViewById(R.id.ll_consume_records);
        paymentList = view.findViewById(R.id.ll_payment_records);
        new ConsumePaymentPresenter(requireContext(), detailView, new ConsumePaymentApi(requireContext()));
        new ConsumeRecordPresenter(requireContext(), this, new ConsumeRecordApi(requireContext()));
        presenter.loadRecords();
        presenter.loadMoreRecords();
    }

    @Override
    public void attachPresenter(RecordListContract.RecordListPresenter presenter) {
        this.presenter = presenter;
    }

    private TextView addRow(LinearLayout list, String text) {
        TextView row = new TextView(getContext());
        row.setPadding(0, 16, 0, 16);
        row.setText(text);
        list.addView(row);
        return row;
    }

    @Override
    public void showConsumeRecords(ArrayList<ConsumeRecordEntity> entities) {
        consumeList.removeAllViews();
        for (ConsumeRecordEntity entity : entities) {
            // The presenter hands the year and month on to the detail request in order.
            addRow(consumeList, entity.getTitle() + "  ¥" + entity.getAmount() + "  " + entity.getTime()).setOnClickListener(
                    v -> detailPresenter.submitPayment(entity.getRepaymentDateY(), entity.getRepaymentDateM()));
        }
    }

    @Override
    public void showPaymentRecords(ArrayList<PaymentRecordEntity> entities) {
        paymentList.removeAllViews();
        for (PaymentRecordEntity entity : entities) {
            addRow(paymentList, entity.getPayWay() + "  ¥" + entity.getAmount() + "  " + entity.getTime()).setOnClickListener(
                    v -> startActivity(PaymentRecordActivity.intent(requireContext(), entity.getRepaymentDateY(), entity.getRepaymentDateM())));
        }
    }

    @Override
    public void showError(String msg) {
        ToastUtils2.showToast(getContext(), msg);
    }

    private final ConsumePaymentContract.ConsumePaymentView detailView = new ConsumePaymentContract.ConsumePaymentView() {
        @Override
        public void attachPresenter(ConsumePaymentContract.ConsumePaymentPresenter presenter) {
            detailPresenter = presenter;
        }

        @Override
        public void showConsumePayment(ConsumePaymentEntity entity) {
            StringBuilder text = new StringBuilder("¥" + entity.getAmount());
            if (entity.getItems() != null) {
                for (ConsumeRecordEntity item : entity.getItems()) {
                    text.append('\n').append(item.getTitle()).append("  ¥").append(item.getAmount()).append("  ").append(item.getTime());
                }
            }
            ToastUtils2.showDialog(getContext(), getString(R.string.credit_consume_records), text, "确定", Gravity.START, true, null);
        }
    };
}
