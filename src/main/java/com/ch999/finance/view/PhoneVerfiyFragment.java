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
import com.ch999.finance.presenter.OperationPresenter;
import com.ch999.finance.presenter.PhoneVerifyPresenter;
import com.ch999.jiujibase.data.BaseInfo;

import app.finance.TelephoneCodeApi;
import finance.contract.AddressContract;

/**
 * Changes the phone of the credit account: a code is sent to the new phone, checked, and then the
 * phone is updated.
 */
public class PhoneVerfiyFragment extends Fragment implements AddressContract.AddressView, OperationPresenter.OperationCallback {
    private static final int UPDATE_PHONE = 1;

    private AddressContract.AddressPresenter presenter;
    private OperationPresenter operationPresenter;
    private EditText phoneView;
    private EditText codeView;
    private TextView resultView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_verify, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        phoneView = view.findViewById(R.id.et_phone);
        codeView = view.findViewById(R.id.et_code);
        resultView = view.findViewById(R.id.tv_phone_result);
        new PhoneVerifyPresenter(this, new TelephoneCodeApi());
        operationPresenter = new OperationPresenter(requireContext(), this);
        view.findViewById(R.id.btn_send_code).setOnClickListener(
                v -> presenter.loadAddress(requireContext(), phoneView.getText().toString()));
        view.findViewById(R.id.btn_phone_submit).setOnClickListener(
                v -> presenter.submitAddress(requireContext(), phoneView.getText().toString(), codeView.getText().toString()));
    }

    @Override
    public void attachPresenter(AddressContract.AddressPresenter presenter) {
        this.presenter = presenter;
    }

    /** The code was sent. */
    @Override
    public void showMessage(String msg) {
        ToastUtils2.showToast(getContext(), msg);
    }

    /** The code was checked: the phone is changed with it. */
    @Override
    public void showAddress(String address) {
        String userId = BaseInfo.getInstance(requireContext()).getInfo().getUserId();
        operationPresenter.submitPayment(UPDATE_PHONE, phoneView.getText().toString(), userId, codeView.getText().toString());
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

    @Override
    public void onOperationSuccess(int id, String message) {
        resultView.setText(getString(R.string.credit_phone_changed, phoneView.getText().toString()));
    }

    @Override
    public void onOperationError(int id, String message) {
        ToastUtils2.showToast(getContext(), message);
    }
}
