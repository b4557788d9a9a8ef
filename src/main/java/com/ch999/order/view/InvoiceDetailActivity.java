package com.ch999.order.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.order.R;
import com.ch999.order.model.bean.InvoiceDetailBean;
import com.ch999.order.presenter.InvoicePresenter;

import invoice.InvoiceView;
import router.Route;

/**
 * One invoice (the "id" extra, as the invoice list sends it): its state, kind, title, amount and
 * date; 发送到邮箱 sends it to the e-mail address typed.
 */
@Route(value = {"invoiceDetail"}, stringParams = {"id"})
public class InvoiceDetailActivity extends PririlixBaseActivity implements InvoiceView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        InvoicePresenter presenter = new InvoicePresenter(this);
        String id = getIntent().getStringExtra("id");
        presenter.loadInvoiceDetail(this, id);
        EditText email = findViewById(R.id.et_email);
        findViewById(R.id.tv_send_email).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(email.getText())) {
                // the id goes first, then the address (OrderInvoiceRequest.sendInvoiceEmail)
                presenter.loadInvoiceSetting(this, id, email.getText().toString().trim());
            }
        });
    }

    @Override
    public void setUp() {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void showResult(int type, Object data) {
        if (type == InvoicePresenter.TYPE_STRING_DATA && isAlive()) {
            ToastUtils2.show(this, (String) data);
        }
        if (type != InvoicePresenter.TYPE_INVOICE_DETAIL || !isAlive() || !(data instanceof InvoiceDetailBean)) {
            return;
        }
        InvoiceDetailBean detail = (InvoiceDetailBean) data;
        ((TextView) findViewById(R.id.tv_invoice_state)).setText(detail.getStatusName());
        ((TextView) findViewById(R.id.tv_invoice_type)).setText(detail.getInvoiceType() == 3 ? "电子发票" : "纸质发票");
        ((TextView) findViewById(R.id.tv_invoice_name)).setText(detail.getName());
        ((TextView) findViewById(R.id.tv_invoice_price)).setText("¥" + detail.getPrice());
        ((TextView) findViewById(R.id.tv_invoice_date)).setText(detail.getDate());
    }

    @Override
    public void showError(int type, String msg) {
        if (isAlive()) {
            ToastUtils2.show(this, msg);
        }
    }
}
