package com.ch999.finance.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.commonUI.ToastUtils2;
import com.ch999.finance.R;
import com.ch999.finance.data.PririlixStageEntity;
import com.ch999.finance.presenter.PririlixStagePresenter;
import com.ch999.jiujibase.view.PririlixBaseActivity;

import app.finance.InstallmentIndexFetcher;
import finance.contract.StageContract;
import router.Route;

/**
 * The credit ("baitiao") home: the credit line, what is available and this month's bill; identity
 * verification, the privileges, the bank cards and binding one, the bills and repayment, the
 * repayment and purchase records, authorisation orders, phone change and partner shops open below.
 */
@Route(value = {"baitiao"})
public class CreditHomeActivity extends PririlixBaseActivity implements StageContract.StageView {
    private StageContract.StagePresenter presenter;
    private TextView quotaView;
    private TextView availableView;
    private TextView billView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_home);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        quotaView = findViewById(R.id.tv_credit_quota);
        availableView = findViewById(R.id.tv_credit_available);
        billView = findViewById(R.id.tv_credit_bill);
        findViewById(R.id.btn_credit_apply).setOnClickListener(v -> startActivity(new Intent(this, CreditApplyActivity.class)));
        findViewById(R.id.btn_credit_verify).setOnClickListener(v -> show(new CreditVerifyFragment()));
        findViewById(R.id.btn_credit_privileges).setOnClickListener(v -> show(new CreditPrivilegesFragment()));
        findViewById(R.id.btn_credit_bank_cards).setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_credit_content, new MyBankCardFragment()).commit());
        findViewById(R.id.btn_credit_bind_card).setOnClickListener(v -> show(new BankCardBindFragment()));
        findViewById(R.id.btn_credit_bills).setOnClickListener(v -> show(new CreditBillFragment()));
        findViewById(R.id.btn_credit_repayments).setOnClickListener(v -> show(new RepaymentRecordFragment()));
        findViewById(R.id.btn_credit_consume).setOnClickListener(v -> show(new ConsumeRecordFragment()));
        findViewById(R.id.btn_credit_capital).setOnClickListener(v -> show(new CapitalListFragment()));
        findViewById(R.id.btn_credit_phone).setOnClickListener(v -> show(new PhoneVerfiyFragment()));
        findViewById(R.id.btn_credit_near_shops).setOnClickListener(v -> show(new NearShopFragment()));
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_credit_content, fragment).commit();
    }

    @Override
    public void setUp() {
        new PririlixStagePresenter(this, this, new InstallmentIndexFetcher(this));
        presenter.onStart();
        presenter.loadStage();
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void attachPresenter(StageContract.StagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showStage(PririlixStageEntity entity) {
        quotaView.setText(getString(R.string.credit_quota, entity.getQuota()));
        availableView.setText(getString(R.string.credit_available, entity.getAvailableQuota()));
        billView.setText(getString(R.string.credit_bill, entity.getCurrentBill(), entity.getRepaymentDay()));
    }

    @Override
    public void onFail(String msg) {
        ToastUtils2.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
