package com.ch999.finance.view;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.ch999.commonUI.ToastUtils2;
import com.ch999.finance.R;
import com.ch999.finance.data.UserCreditInfoEntity;
import com.ch999.finance.presenter.CreditPresenter2;
import com.ch999.jiujibase.view.PririlixBaseActivity;

/** Apply for credit: the saved credit info is loaded into the form, which is submitted as is. */
public class CreditApplyActivity extends PririlixBaseActivity implements CreditPresenter2.CreditCallback {
    private static final int LOAD_INFO = 1;
    private static final int SUBMIT_INFO = 2;

    private CreditPresenter2 presenter;
    private EditText nameView;
    private EditText idCardView;
    private EditText companyView;
    private EditText areaView;
    private EditText addressView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_apply);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        nameView = findViewById(R.id.et_credit_name);
        idCardView = findViewById(R.id.et_credit_id_card);
        companyView = findViewById(R.id.et_credit_company);
        areaView = findViewById(R.id.et_credit_area);
        addressView = findViewById(R.id.et_credit_address);
        findViewById(R.id.btn_credit_submit).setOnClickListener(v -> presenter.submitCreditInfo(SUBMIT_INFO,
                nameView.getText().toString(), idCardView.getText().toString(), companyView.getText().toString(),
                areaView.getText().toString(), addressView.getText().toString()));
    }

    @Override
    public void setUp() {
        presenter = new CreditPresenter2(this, this);
        presenter.loadCreditInfo(LOAD_INFO);
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void onSuccess(int type, Object o) {
        if (type == LOAD_INFO) {
            UserCreditInfoEntity info = (UserCreditInfoEntity) o;
            nameView.setText(info.getTrueName());
            idCardView.setText(info.getIdCard());
            companyView.setText(info.getCompanyName());
            areaView.setText(info.getArea());
            addressView.setText(info.getAddress());
        } else {
            ToastUtils2.showToast(this, (String) o);
            finish();
        }
    }

    @Override
    public void onError2(int type, String error) {
        ToastUtils2.showToast(this, error);
    }
}
