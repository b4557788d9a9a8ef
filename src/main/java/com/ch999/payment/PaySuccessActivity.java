package com.ch999.payment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ch999.jiujibase.config.PririlixRoutes;
import com.ch999.jiujibase.data.BaseObserverData;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.payment.model.OrderDetailModel;
import com.ch999.payment.model.bean.OrderAssembliesEntity;
import com.gardevex.mylib.Routers.Router;

import router.Route;

/**
 * The screen after the cashier: the order number and the order's pay rows as the backend
 * reports them (order/detail/v2), with links to the order and the home page.
 */
@Route(value = {"paysuccess"}, intParams = {"type"}, stringParams = {"id"})
public class PaySuccessActivity extends PririlixBaseActivity {
    private TextView orderView;
    private TextView resultView;
    private final MutableLiveData<BaseObserverData<OrderAssembliesEntity>> order = new MutableLiveData<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        orderView = findViewById(R.id.tv_pay_result_order);
        resultView = findViewById(R.id.tv_pay_result);
    }

    @Override
    public void setUp() {
        String orderId = getIntent().getStringExtra("id");
        int type = getIntent().getIntExtra("type", 1);
        orderView.setText(getString(R.string.pay_result_order, orderId));
        findViewById(R.id.btn_pay_result_order).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            new Router.RouterBuilder().setUrl(PririlixRoutes.ORDER_DETAIL).setBundle(bundle).setContext(this).go();
            finish();
        });
        findViewById(R.id.btn_pay_result_home).setOnClickListener(v -> {
            new Router.RouterBuilder().setUrl(PririlixRoutes.MAIN).setContext(this).go();
            finish();
        });
        order.observe(this, data -> {
            if (!data.isSucc()) {
                resultView.setText(data.getMsg());
                return;
            }
            StringBuilder text = new StringBuilder();
            if (data.getData().getOrderPayInfo() != null) {
                for (OrderAssembliesEntity.PayInfoBean row : data.getData().getOrderPayInfo()) {
                    if (text.length() > 0) text.append('\n');
                    if (row.getTitle() != null) text.append(row.getTitle()).append("  ");
                    text.append(row.getContent() == null ? "" : row.getContent());
                }
            }
            resultView.setText(text);
        });
        if (orderId != null) {
            new OrderDetailModel().loadOrderDetail(orderId, type, order);
        }
    }

    @Override
    public void refreshView() {
    }
}
