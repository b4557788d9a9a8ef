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
import com.ch999.finance.adapter.CapitalAdapter;
import com.ch999.finance.data.CapitalData;
import com.ch999.finance.presenter.CapitalPresenter;

import java.util.ArrayList;
import java.util.List;

import app.finance.TypedValue2;
import finance.contract.CapitalListView;

/** The credit-line authorisation orders by month; an order opens CapitalDetailActivity. */
public class CapitalListFragment extends Fragment implements CapitalListView {
    private final List<TypedValue2> items = new ArrayList<>();
    private CapitalAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setId(R.id.rv_credit_records);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new CapitalAdapter(inflater.getContext(), items);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        new CapitalPresenter(requireContext(), this).loadCapitalList();
    }

    @Override
    public void showCapitalList(List<CapitalData> list) {
        items.clear();
        for (CapitalData month : list) {
            items.add(new TypedValue2(TypedValue2.KIND_FIRST, month.getMonth()));
            if (month.getItems() != null) {
                for (CapitalData.ItemsBean item : month.getItems()) {
                    items.add(new TypedValue2(TypedValue2.KIND_SECOND, item));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        ToastUtils2.showToast(getContext(), msg);
    }
}
