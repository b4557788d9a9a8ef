package com.ch999.finance.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.baseres.OrderCountView;
import com.ch999.finance.R;
import com.ch999.finance.data.CreditPrivilegesData;
import com.ch999.finance.presenter.CreditPrivilegesPresenter;

/** The privileges that come with the credit line. */
public class CreditPrivilegesFragment extends Fragment implements OrderCountView {
    private LinearLayout list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credit_privileges, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        list = view.findViewById(R.id.ll_credit_privileges);
        new CreditPrivilegesPresenter(requireContext(), this).loadPrivileges();
    }

    @Override
    public void onSucc(Object data) {
        list.removeAllViews();
        CreditPrivilegesData privileges = (CreditPrivilegesData) data;
        if (privileges == null || privileges.getData() == null) {
            return;
        }
        for (CreditPrivilegesData.PrivilegeBean privilege : privileges.getData()) {
            TextView row = new TextView(getContext());
            row.setPadding(0, 16, 0, 16);
            row.setText(privilege.getName() + "\n" + privilege.getDescription());
            list.addView(row);
        }
    }

    @Override
    public void onFail(String errorMsg) {
    }
}
