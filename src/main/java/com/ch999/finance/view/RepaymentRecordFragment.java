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
import com.ch999.finance.adapter.HonourRecordAdapter;
import com.ch999.finance.data.RepaymentsEntity;
import com.ch999.finance.presenter.RepaymentsPresenter;

import java.util.ArrayList;
import java.util.List;

import app.finance.TypedValue2;

/** The repayment records by month; a record opens PaymentRecordActivity. */
public class RepaymentRecordFragment extends Fragment implements RepaymentsPresenter.RepaymentsCallback {
    private static final int LOAD_REPAYMENTS = 1;
    private final List<TypedValue2> items = new ArrayList<>();
    private HonourRecordAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.rv_credit_records);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new HonourRecordAdapter(inflater.getContext(), items);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        new RepaymentsPresenter(requireContext(), this).loadRepayments(LOAD_REPAYMENTS);
    }

    @Override
    public void onRepaymentLoaded(int id, Object object) {
        items.clear();
        List<RepaymentsEntity.RepaymentsBean> months = ((RepaymentsEntity) object).getRepayments();
        if (months != null) {
            for (RepaymentsEntity.RepaymentsBean month : months) {
                items.add(new TypedValue2(TypedValue2.KIND_FIRST, month.getMonth()));
                if (month.getItem() != null) {
                    for (RepaymentsEntity.RepaymentsBean.ItemBean item : month.getItem()) {
                        items.add(new TypedValue2(TypedValue2.KIND_SECOND, item));
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRepaymentError(int id, String message) {
        ToastUtils2.showToast(getContext(), message);
    }
}
