package com.ch999.finance.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.commonUI.ToastUtils2;
import com.ch999.finance.R;
import com.ch999.finance.common.ResponseText;
import com.ch999.finance.data.UserBankData;
import com.ch999.finance.presenter.BankCardBindPresenter;

import app.finance.BankCardApi;
import finance.contract.BankBindContract;

/**
 * Binds a bank card: the bank comes from getBankInfo, the card and its phone are checked
 * (validateBankInfo, which sends the SMS code) and bound with the code; then the cards show.
 */
public class BankCardBindFragment extends Fragment implements BankBindContract.BankBindView {
    private BankBindContract.BankBindPresenter presenter;
    private EditText bankNameView;
    private EditText cardNoView;
    private EditText phoneView;
    private EditText codeView;
    private String bankId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bank_card_bind, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bankNameView = view.findViewById(R.id.et_bind_bank_name);
        cardNoView = view.findViewById(R.id.et_bind_card_no);
        phoneView = view.findViewById(R.id.et_bind_phone);
        codeView = view.findViewById(R.id.et_bind_code);
        new BankCardBindPresenter(this, new BankCardApi(requireContext()));
        // The presenter hands the fields on in order: BankCardApi.sendCode reads bank name, phone,
        // card number and bank id; bindCard reads bank id, bank name, phone, card number and code.
        view.findViewById(R.id.btn_bind_send).setOnClickListener(v -> presenter.sendSmsCode(requireContext(),
                text(bankNameView), text(phoneView), text(cardNoView), bankId));
        view.findViewById(R.id.btn_bind_submit).setOnClickListener(v -> presenter.bindBankCard(requireContext(),
                bankId, text(bankNameView), text(phoneView), text(cardNoView), text(codeView)));
        presenter.loadBankInfo(requireContext());
    }

    private static String text(EditText view) {
        return view.getText().toString();
    }

    @Override
    public void attachPresenter(BankBindContract.BankBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBankData(UserBankData data) {
        bankId = data.getBankId();
        bankNameView.setText(data.getBankName());
    }

    /** The send-code answer, the whole response JSON. */
    @Override
    public void showCardNo(String cardNo) {
        ToastUtils2.showToast(getContext(), ResponseText.message(cardNo));
    }

    /** The bind answer, the whole response JSON: the card is bound and the cards show. */
    @Override
    public void showBankName(String bankName) {
        ToastUtils2.showToast(getContext(), ResponseText.message(bankName));
        getParentFragmentManager().beginTransaction().replace(getId(), new MyBankCardFragment()).commit();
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
