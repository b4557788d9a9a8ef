package com.ch999.finance.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.commonUI.ToastUtils2;
import com.ch999.finance.R;
import com.ch999.finance.common.ResponseText;
import com.ch999.finance.data.BankCardEntity;
import com.ch999.finance.presenter.BankCardPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.finance.BankCardManageApi;
import finance.contract.BankCardListContract;

/** The user's bank cards, each with "set default" and "unbind". */
public class MyBankCardFragment extends Fragment implements BankCardListContract.BankCardListView {
    private BankCardListContract.BankCardListPresenter presenter;
    private final BaseQuickAdapter<BankCardEntity, BaseViewHolder> adapter =
            new BaseQuickAdapter<BankCardEntity, BaseViewHolder>(R.layout.item_bank_card, new ArrayList<>()) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, BankCardEntity card) {
                    holder.setText(R.id.tv_bank_card, card.getBankName() + " " + card.getBankNo()
                            + (card.isDefault() ? getString(R.string.bank_card_default_mark) : ""));
                    holder.getView(R.id.btn_bank_card_default).setOnClickListener(
                            v -> presenter.setDefaultCard(requireContext(), card.getId()));
                    holder.getView(R.id.btn_bank_card_unbind).setOnClickListener(
                            v -> presenter.unbindCard(requireContext(), card.getId()));
                }
            };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.rv_bank_cards);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        new BankCardPresenter(this, new BankCardManageApi());
        presenter.loadBankCards(requireContext());
    }

    @Override
    public void attachPresenter(BankCardListContract.BankCardListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBankCards(List<BankCardEntity> bankCards) {
        adapter.setList(bankCards);
    }

    /** The unbind answer, the whole response JSON: its message is shown. */
    @Override
    public void showMessage(String msg) {
        showEmpty(ResponseText.message(msg));
    }

    /** The set-default answer's message. */
    @Override
    public void showEmpty(String msg) {
        ToastUtils2.showToast(getContext(), msg);
        presenter.loadBankCards(requireContext());
    }

    @Override
    public void showError(String msg) {
        ToastUtils2.showToast(getContext(), msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
