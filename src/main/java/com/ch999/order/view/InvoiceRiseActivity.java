package com.ch999.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.View.MDToolbar;
import com.ch999.commonUI.BaseDialog;
import com.ch999.commonUI.DensityUtils;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.order.R;
import com.ch999.order.adapter.InvoiceRiseAdapter;
import com.ch999.order.model.bean.InvoiceRiseData;
import com.ch999.order.presenter.InvoicePresenter;
import com.ch999.order.widget.InvoiceTitleForm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import invoice.InvoiceView;

/**
 * The user's invoice titles: each can be made the default, edited or deleted, and 新增 adds one.
 * Started for a result (by the application), a tapped title goes back as the "id" extra.
 */
public class InvoiceRiseActivity extends PririlixBaseActivity implements InvoiceView, MDToolbar.OnMenuClickListener,
        InvoiceRiseAdapter.OnInvoiceActionListener {
    private final List<InvoiceRiseData> titles = new ArrayList<>();
    private InvoicePresenter presenter;
    private InvoiceRiseAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_rise);
        setUp();
        refreshView();
    }

    @Override
    public void setUp() {
        MDToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setMainTitle("发票抬头");
        toolbar.setRightTitle("新增");
        toolbar.setOnMenuClickListener(this);
        presenter = new InvoicePresenter(this);
        adapter = new InvoiceRiseAdapter(titles, this);
        adapter.setListener(this);
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadRiseList(this, ++page));
    }

    @Override
    public void refreshView() {
        page = 1;
        presenter.loadRiseList(this, page);
    }

    /** The title editor: an empty title adds one, a loaded one is saved over. */
    private void edit(InvoiceRiseData title) {
        View view = getLayoutInflater().inflate(R.layout.dialog_invoice_rise, null);
        InvoiceTitleForm form = new InvoiceTitleForm(view.findViewById(R.id.invoice_title_form));
        form.fill(title);
        CheckBox defaultBox = view.findViewById(R.id.cb_default);
        defaultBox.setChecked(title.isIsdefaut());
        BaseDialog dialog = new BaseDialog(this);
        dialog.setCustomView(view);
        dialog.create();
        view.findViewById(R.id.btn_save).setOnClickListener(v -> {
            // In the order of OrderInvoiceRequest.saveInvoiceTitle: id, kind, name, creditCode,
            // companyAddress, companyBank, companyBankName, companyPhone, customType,
            // receiveEmail, phone, isdefaut.
            presenter.saveInvoiceInfo(this, title.getId(), form.getKind(), form.getName(), form.getTaxNo(),
                    title.getCompanyAddress(), title.getCompanyBank(), title.getCompanyBankName(), title.getCompanyPhone(),
                    title.getCustomType(), form.getEmail(), title.getPhone(), defaultBox.isChecked());
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onEdit(int position) {
        presenter.loadRiseData(this, titles.get(position).getId());
    }

    @Override
    public void onDelete(int position) {
        String id = titles.get(position).getId() + "";
        DensityUtils.showTwoButtonDialog(this, "温馨提示", "确定删除该发票抬头？", "删除", "取消", true,
                (dialog, which) -> presenter.loadInvoiceContent(this, id), null);
    }

    @Override
    public void onItemClick(int position) {
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("id", titles.get(position).getId()));
            finish();
        }
    }

    @Override
    public void onSetDefault(int position) {
        presenter.loadInvoiceAddress(this, titles.get(position).getId() + "");
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showResult(int type, Object data) {
        if (!isAlive()) {
            return;
        }
        if (type == InvoicePresenter.TYPE_RISE_LIST) {
            refreshLayout.finishLoadMore();
            if (page == 1) {
                titles.clear();
            }
            titles.addAll((List<InvoiceRiseData>) data);
            adapter.setInvoiceList(titles);
        } else if (type == InvoicePresenter.TYPE_RISE_DATA) {
            edit((InvoiceRiseData) data);
        } else {
            // saved, deleted or made the default
            ToastUtils2.show(this, (String) data);
            refreshView();
        }
    }

    @Override
    public void showError(int type, String msg) {
        if (isAlive()) {
            refreshLayout.finishLoadMore();
            ToastUtils2.show(this, msg);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        edit(new InvoiceRiseData());
    }
}
