package com.ch999.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ch999.View.MDToolbar;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.order.R;
import com.ch999.order.model.bean.InvoiceApplyResultBean;
import com.ch999.order.model.bean.InvoiceRiseData;
import com.ch999.order.presenter.InvoicePresenter;
import com.ch999.order.widget.InvoiceInfoDialog;
import com.ch999.order.widget.InvoiceTitleForm;
import com.ch999.util.BaseData;

import invoice.InvoiceView;
import kotlin.Unit;
import router.Route;

/**
 * The e-invoice application of an order ("subId" and the order "type", as the order detail's
 * 申请发票 link names them). The user's default title fills the form; 选择发票抬头 takes one of the
 * saved titles; 提交申请 shows the entries in InvoiceInfoDialog and applies on its confirm.
 */
@Route(value = {"invoiceApply"}, stringParams = {"subId"}, intParams = {"type"})
public class InvoiceApplyActivity extends PririlixBaseActivity implements InvoiceView, MDToolbar.OnMenuClickListener {
    private static final int REQUEST_TITLE = 1;
    private InvoicePresenter presenter;
    private InvoiceTitleForm form;
    /** The chosen title: its address, phone and bank go with the application. */
    private InvoiceRiseData title = new InvoiceRiseData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_apply);
        setUp();
        refreshView();
    }

    @Override
    public void setUp() {
        MDToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setMainTitle("申请发票");
        toolbar.getRightTitleView().setVisibility(View.GONE);
        toolbar.setOnMenuClickListener(this);
        form = new InvoiceTitleForm(findViewById(R.id.invoice_title_form));
        presenter = new InvoicePresenter(this);
        findViewById(R.id.tv_choose_title).setOnClickListener(
                v -> startActivityForResult(new Intent(this, InvoiceRiseActivity.class), REQUEST_TITLE));
        findViewById(R.id.btn_submit).setOnClickListener(v -> confirm());
    }

    @Override
    public void refreshView() {
        presenter.loadRiseDefault(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TITLE && resultCode == RESULT_OK && data != null) {
            presenter.loadRiseData(this, data.getIntExtra("id", 0));
        }
    }

    private void confirm() {
        if (TextUtils.isEmpty(form.getName()) || TextUtils.isEmpty(form.getEmail())) {
            ToastUtils2.show(this, "请填写发票抬头和电子邮箱");
            return;
        }
        new InvoiceInfoDialog(this, () -> {
            apply();
            return Unit.INSTANCE;
        }).showInvoiceInfo(form.getName(), form.getEmail(), form.getTaxNo());
    }

    private void apply() {
        BaseData info = BaseInfo.getInstance(this).getInfo();
        // the chosen title's address, phone and bank go only with that title's name
        InvoiceRiseData chosen = form.getName().equals(title.getName()) ? title : new InvoiceRiseData();
        // In the order of OrderInvoiceRequest.submitInvoiceApply: subId, type, title, taxNumber,
        // mobile, email, invoiceType (3, electronic), areaId, companyAddress, companyPhone,
        // bankAccount, openingBank, takeWay, addressId, piaoKind (the title's kind).
        presenter.applyInvoice(this, getIntent().getStringExtra("subId"), getIntent().getIntExtra("type", 0),
                form.getName(), form.getTaxNo(), info.getUserMobile(), form.getEmail(), 3, info.getCityId(),
                chosen.getCompanyAddress(), chosen.getCompanyPhone(), chosen.getCompanyBank(), chosen.getCompanyBankName(),
                0, 0, form.getKind());
    }

    @Override
    public void showResult(int type, Object data) {
        if (!isAlive()) {
            return;
        }
        if (data instanceof InvoiceRiseData) {
            title = (InvoiceRiseData) data;
            form.fill(title);
        } else if (type == InvoicePresenter.TYPE_APPLY_RESULT) {
            ToastUtils2.show(this, ((InvoiceApplyResultBean) data).getMyMsgInfo());
            finish();
        }
    }

    @Override
    public void showError(int type, String msg) {
        if (isAlive()) {
            ToastUtils2.show(this, msg);
        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }
}
