package com.ch999.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.View.MDToolbar;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.order.R;
import com.ch999.order.adapter.InvoiceAdapter;
import com.ch999.order.model.bean.InvoiceData;
import com.ch999.order.model.bean.InvoiceHistory;
import com.ch999.order.presenter.InvoicePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import invoice.InvoiceView;
import router.Route;

/**
 * My invoices (the order detail's invoice link): the e-invoices and the invoice records, paged,
 * each row opening its detail; 发票抬头 opens the titles.
 */
@Route(value = {"invoiceList"})
public class InvoiceListActivity extends PririlixBaseActivity implements InvoiceView, MDToolbar.OnMenuClickListener {
    private final List<InvoiceData> invoices = new ArrayList<>();
    private InvoicePresenter presenter;
    private InvoiceAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private TextView electronicTab, recordTab;
    private boolean records;
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        setUp();
        refreshView();
    }

    @Override
    public void setUp() {
        MDToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setMainTitle("我的发票");
        toolbar.setRightTitle("发票抬头");
        toolbar.setOnMenuClickListener(this);
        presenter = new InvoicePresenter(this);
        adapter = new InvoiceAdapter(invoices, this);
        ((RecyclerView) findViewById(R.id.recycler_view)).setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> {
            page++;
            load();
        });
        electronicTab = findViewById(R.id.tv_tab_electronic);
        recordTab = findViewById(R.id.tv_tab_record);
        electronicTab.setOnClickListener(v -> showTab(false));
        recordTab.setOnClickListener(v -> showTab(true));
    }

    private void showTab(boolean records) {
        this.records = records;
        refreshView();
    }

    /** The chosen tab marked, its first page loaded. */
    @Override
    public void refreshView() {
        electronicTab.setTextColor(getResources().getColor(records ? R.color.font_dark : R.color.es_red1));
        recordTab.setTextColor(getResources().getColor(records ? R.color.es_red1 : R.color.font_dark));
        page = 1;
        load();
    }

    private void load() {
        if (records) {
            presenter.loadInvoiceHistory(this, page);
        } else {
            presenter.loadInvoiceList(this, page);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showResult(int type, Object data) {
        // an answer of the other tab, asked for before the switch, is dropped
        if (!isAlive() || records != (type == InvoicePresenter.TYPE_HISTORY)) {
            return;
        }
        refreshLayout.finishLoadMore();
        if (page == 1) {
            invoices.clear();
        }
        List<InvoiceData> rows = records ? ((InvoiceHistory) data).getRecords() : (List<InvoiceData>) data;
        if (rows != null) {
            invoices.addAll(rows);
        }
        adapter.setInvoices(invoices);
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
        startActivity(new Intent(this, InvoiceRiseActivity.class));
    }
}
