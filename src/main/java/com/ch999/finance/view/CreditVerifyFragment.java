package com.ch999.finance.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.commonUI.ToastUtils2;
import com.ch999.finance.R;
import com.ch999.finance.common.ResponseText;
import com.ch999.finance.data.CreditData;
import com.ch999.finance.presenter.CreditPresenter;
import com.ch999.finance.presenter.PaymentPresenter;

import app.finance.IdentityApi;
import finance.contract.CardVerifyContract;
import finance.contract.CreditView;

/**
 * Identity verification for credit: name, phone, ID number, QQ or e-mail and an emergency contact
 * are checked (checkIdentity/v2); the check's data is the task whose certification follows.
 */
public class CreditVerifyFragment extends Fragment implements CardVerifyContract.CardVerifyView, CreditView {
    private CardVerifyContract.CardVerifyPresenter presenter;
    private CreditPresenter creditPresenter;
    private TextView resultView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credit_verify, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        resultView = view.findViewById(R.id.tv_verify_result);
        new PaymentPresenter(this, new IdentityApi());
        creditPresenter = new CreditPresenter(requireContext(), this);
        // The presenter hands the fields on in order; IdentityApi reads them as name, phone, ID
        // number, QQ or e-mail, contact phone and contact name.
        view.findViewById(R.id.btn_verify_submit).setOnClickListener(v -> presenter.submitCard(requireContext(),
                text(view, R.id.et_verify_name), text(view, R.id.et_verify_phone), text(view, R.id.et_verify_id_card),
                text(view, R.id.et_verify_qq_email), text(view, R.id.et_verify_contact_phone),
                text(view, R.id.et_verify_contact_name)));
    }

    private static String text(View view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString();
    }

    @Override
    public void attachPresenter(CardVerifyContract.CardVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    /** The identity check's answer, the whole response JSON. */
    @Override
    public void showMessage(String msg) {
        ToastUtils2.showToast(getContext(), ResponseText.message(msg));
        creditPresenter.setCreditNo(ResponseText.data(msg));
        creditPresenter.loadCredit();
    }

    @Override
    public void showCredit(CreditData data) {
        resultView.setText(data.getStatus());
    }

    @Override
    public void onFail(String msg) {
        ToastUtils2.showToast(getContext(), msg);
    }

    // The presenter calls these around each request; this screen shows no progress.
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        ToastUtils2.showToast(getContext(), msg);
    }
}
