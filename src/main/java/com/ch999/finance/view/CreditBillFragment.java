package com.ch999.finance.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.commonUI.ToastUtils2;
import com.ch999.finance.R;
import com.ch999.finance.data.AllBillEntity;
import com.ch999.finance.data.CurrentBillEntity;
import com.ch999.finance.data.PaymentDetailEntity;
import com.ch999.finance.data.PaySuccessEntity;
import com.ch999.finance.data.WhiteBillEntity;
import com.ch999.finance.presenter.AllBillPresenter;
import com.ch999.finance.presenter.BillPresenter;
import com.ch999.finance.presenter.CurrentBillPresenter;
import com.ch999.finance.presenter.PaySuccessPresenter;
import com.ch999.finance.presenter.PaymentDetailPresenter;
import com.ch999.finance.presenter.WhiteBillPresenter;

import java.util.ArrayList;
import java.util.List;

import app.finance.AllinCodeApi;
import app.finance.InstallmentDetailApi;
import app.finance.InstallmentPayApi;
import app.finance.WaitPayBillApi;
import app.finance.WhiteBillListFetcher;
import finance.contract.BillListContract;
import finance.contract.CurrentBillContract;
import finance.contract.PaymentDetailContract;
import finance.contract.PaymentView;
import finance.contract.WhiteBillContract;

/**
 * The bills: this month's (repaid through payPayment), all unpaid ones (active repayment) and the
 * installment orders (early repayment; an order opens its detail). An active or early repayment is confirmed with the SMS code
 * the bank card's payment channel sends (sendAllinCode, checkAllinCode).
 */
public class CreditBillFragment extends Fragment implements PaySuccessPresenter.PaySuccessView {
    private static final int ACTIVE_PAY = 1;
    private static final int AHEAD_PAY = 2;

    private View root;
    private CurrentBillContract.CurrentBillPresenter currentPresenter;
    private BillListContract.BillListPresenter allPresenter;
    private WhiteBillContract.WhiteBillPresenter whitePresenter;
    private BillPresenter codePresenter;
    private PaySuccessPresenter payPresenter;
    private PaymentDetailContract.PaymentDetailPresenter detailPresenter;
    private final List<String> currentIds = new ArrayList<>();
    private final List<String> waitPayIds = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credit_bill, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        root = view;
        new CurrentBillPresenter(requireContext(), currentView, new InstallmentPayApi(requireContext()));
        new AllBillPresenter(requireContext(), allView, new WaitPayBillApi(requireContext()));
        new WhiteBillPresenter(requireContext(), whiteView, new WhiteBillListFetcher(requireContext()));
        new BillPresenter(requireContext(), codeView, new AllinCodeApi(requireContext()));
        payPresenter = new PaySuccessPresenter(requireContext(), this);
        new PaymentDetailPresenter(requireContext(), detailView, new InstallmentDetailApi(requireContext()));
        view.findViewById(R.id.btn_current_repay).setOnClickListener(v -> {
            if (!currentIds.isEmpty()) currentPresenter.submitRepayment(currentIds.toArray(new String[0]));
        });
        view.findViewById(R.id.btn_active_repay).setOnClickListener(v -> {
            if (!waitPayIds.isEmpty()) payPresenter.loadPaySuccess(ACTIVE_PAY, TextUtils.join(",", waitPayIds));
        });
        view.findViewById(R.id.btn_allin_send).setOnClickListener(v -> codePresenter.loadSummary());
        view.findViewById(R.id.btn_allin_confirm).setOnClickListener(v ->
                codePresenter.loadBill(((EditText) view.findViewById(R.id.et_allin_code)).getText().toString()));
        loadBills();
    }

    private void loadBills() {
        currentPresenter.selectPeriod(1);
        allPresenter.loadBills();
        whitePresenter.loadWhiteBills();
    }

    private void addRow(int listId, String text) {
        TextView row = new TextView(getContext());
        row.setPadding(0, 16, 0, 16);
        row.setText(text);
        ((LinearLayout) root.findViewById(listId)).addView(row);
    }

    private void toast(String msg) {
        ToastUtils2.showToast(getContext(), msg);
    }

    private final CurrentBillContract.CurrentBillView currentView = new CurrentBillContract.CurrentBillView() {
        @Override
        public void attachPresenter(CurrentBillContract.CurrentBillPresenter presenter) {
            currentPresenter = presenter;
        }

        @Override
        public void showCurrentBill(CurrentBillEntity entity) {
            ((TextView) root.findViewById(R.id.tv_current_bill)).setText("本月应还 ¥" + entity.getAmount());
            ((LinearLayout) root.findViewById(R.id.ll_current_bills)).removeAllViews();
            currentIds.clear();
            if (entity.getBills() != null) {
                for (AllBillEntity bill : entity.getBills()) {
                    currentIds.add(bill.getId());
                    addRow(R.id.ll_current_bills, bill.getTitle() + "  ¥" + bill.getAmount());
                }
            }
        }

        /** The repayment's message. */
        @Override
        public void showRepaymentError(String msg) {
            toast(msg);
            loadBills();
        }

        @Override
        public void showEmpty() {
            ((TextView) root.findViewById(R.id.tv_current_bill)).setText("本月无账单");
            ((LinearLayout) root.findViewById(R.id.ll_current_bills)).removeAllViews();
            currentIds.clear();
        }

        /** The repayment's error. */
        @Override
        public void showPayResult(String result) {
            toast(result);
        }
    };

    private final BillListContract.BillListView allView = new BillListContract.BillListView() {
        @Override
        public void attachPresenter(BillListContract.BillListPresenter presenter) {
            allPresenter = presenter;
        }

        @Override
        public void showBills(ArrayList<AllBillEntity> bills) {
            ((LinearLayout) root.findViewById(R.id.ll_wait_pay_bills)).removeAllViews();
            waitPayIds.clear();
            for (AllBillEntity bill : bills) {
                waitPayIds.add(bill.getId());
                addRow(R.id.ll_wait_pay_bills, bill.getTitle() + "  ¥" + bill.getAmount() + "  " + bill.getRepaymentDate());
            }
        }
    };

    private final WhiteBillContract.WhiteBillView whiteView = new WhiteBillContract.WhiteBillView() {
        @Override
        public void attachPresenter(WhiteBillContract.WhiteBillPresenter presenter) {
            whitePresenter = presenter;
        }

        @Override
        public void showWhiteBills(ArrayList<WhiteBillEntity> entities) {
            LinearLayout list = root.findViewById(R.id.ll_white_bills);
            list.removeAllViews();
            for (WhiteBillEntity order : entities) {
                LinearLayout row = new LinearLayout(getContext());
                TextView text = new TextView(getContext());
                text.setText(order.getTitle() + "  ¥" + order.getAmount());
                text.setOnClickListener(v -> detailPresenter.loadPaymentDetail(order.getOrderId()));
                row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                Button ahead = new Button(getContext());
                ahead.setText("提前还款");
                ahead.setOnClickListener(v -> payPresenter.queryPaySuccess(AHEAD_PAY, order.getOrderId()));
                row.addView(ahead);
                list.addView(row);
            }
        }
    };

    private final PaymentDetailContract.PaymentDetailView detailView = new PaymentDetailContract.PaymentDetailView() {
        @Override
        public void attachPresenter(PaymentDetailContract.PaymentDetailPresenter presenter) {
            detailPresenter = presenter;
        }

        @Override
        public void showPaymentDetail(PaymentDetailEntity entity) {
            ToastUtils2.showDialog(getContext(), entity.getTitle(), "¥" + entity.getAmount() + "  " + entity.getPeriods(),
                    "确定", Gravity.START, true, null);
        }

        @Override
        public void showError(String msg) {
            toast(msg);
        }
    };

    private final PaymentView codeView = new PaymentView() {
        @Override
        public void attachPresenter(BillPresenter presenter) {
            codePresenter = presenter;
        }

        /** The code was sent. */
        @Override
        public void showMessage(String msg) {
            toast(msg);
        }

        /** The code was checked: the repayment is done. */
        @Override
        public void showNotice(String msg) {
            toast(msg);
            root.findViewById(R.id.ll_allin_code).setVisibility(View.GONE);
            loadBills();
        }

        /** Sending or checking the code failed. */
        @Override
        public void showSuccess(String msg) {
            toast(msg);
        }
    };

    /** The repayment was added: it waits for the SMS code. */
    @Override
    public void showResult(int type, Object o) {
        ((TextView) root.findViewById(R.id.tv_allin_amount)).setText("还款金额 ¥" + ((PaySuccessEntity) o).getAmount());
        root.findViewById(R.id.ll_allin_code).setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int type, String error) {
        toast(error);
    }
}
