package com.ch999.order.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.ch999.commonUI.ToastUtils2;
import com.ch999.order.R;
import com.ch999.order.model.bean.InvoiceCompanyInfoData;
import com.ch999.order.model.bean.InvoiceRiseData;
import com.ch999.order.presenter.InvoicePresenter;

import java.util.List;

import invoice.InvoiceView;

/**
 * The fields of an invoice title (layout_invoice_title_form) in the application and the title
 * editor: kind (1 个人, 2 单位), name, tax number and e-mail. 查询企业 looks the typed name up and
 * fills in the picked company's name and tax number.
 */
public class InvoiceTitleForm implements InvoiceView {
    private final View view;
    private final RadioGroup kindGroup;
    private final EditText nameEdit, taxNoEdit, emailEdit;

    public InvoiceTitleForm(View view) {
        this.view = view;
        kindGroup = view.findViewById(R.id.rg_kind);
        nameEdit = view.findViewById(R.id.et_title_name);
        taxNoEdit = view.findViewById(R.id.et_tax_no);
        emailEdit = view.findViewById(R.id.et_email);
        view.findViewById(R.id.tv_company_lookup).setOnClickListener(
                v -> new InvoicePresenter(this).loadCompanyInfo(v.getContext(), getName()));
    }

    public void fill(InvoiceRiseData title) {
        kindGroup.check(title.getKind() == 2 ? R.id.rb_company : R.id.rb_personal);
        nameEdit.setText(title.getName());
        taxNoEdit.setText(title.getCreditCode());
        emailEdit.setText(title.getReceiveEmail());
    }

    public int getKind() {
        return kindGroup.getCheckedRadioButtonId() == R.id.rb_company ? 2 : 1;
    }

    public String getName() {
        return nameEdit.getText().toString().trim();
    }

    public String getTaxNo() {
        return taxNoEdit.getText().toString().trim();
    }

    public String getEmail() {
        return emailEdit.getText().toString().trim();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showResult(int type, Object data) {
        List<InvoiceCompanyInfoData> companies = (List<InvoiceCompanyInfoData>) data;
        if (companies == null || companies.isEmpty()) {
            ToastUtils2.show(view.getContext(), "未查到该企业");
            return;
        }
        String[] names = new String[companies.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = companies.get(i).getName();
        }
        new AlertDialog.Builder(view.getContext()).setItems(names, (dialog, which) -> {
            kindGroup.check(R.id.rb_company);
            nameEdit.setText(companies.get(which).getName());
            taxNoEdit.setText(companies.get(which).getCreditCode());
        }).show();
    }

    @Override
    public void showError(int type, String msg) {
    }
}
