package com.ch999.topic.view.page;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.topic.R;
import com.ch999.topic.model.FrameData;
import com.ch999.topic.model.iterface.SubmitInterFace;
import com.ch999.topic.model.iterface.TopicLocatInterface;
import com.ch999.topic.persenter.TopicFramePresenter;

import router.Route;

/**
 * Phone top-up and data plans: look up the plans of a number (a tapped plan fills its data and
 * price), top it up, or buy a plan.
 */
@Route("phoneRecharge")
public class PhoneRechargeActivity extends PririlixBaseActivity implements OrderCountView, SubmitInterFace, TopicLocatInterface {
    private EditText phone;
    private EditText price;
    private EditText flow;
    private TextView result;
    private LinearLayout plans;
    private TopicFramePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        phone = field(content, R.string.topic_phone);
        price = field(content, R.string.topic_price);
        flow = field(content, R.string.topic_flow);
        presenter = new TopicFramePresenter(this, this, this);
        button(content, R.string.topic_flow_info).setOnClickListener(v -> presenter.loadFrame(this, phone.getText().toString()));
        button(content, R.string.topic_charge).setOnClickListener(v -> presenter.locate(this, phone.getText().toString(), price.getText().toString()));
        button(content, R.string.topic_flow_buy).setOnClickListener(v -> presenter.submit(this, phone.getText().toString(), price.getText().toString(), flow.getText().toString()));
        result = new TextView(this);
        content.addView(result);
        plans = new LinearLayout(this);
        plans.setOrientation(LinearLayout.VERTICAL);
        content.addView(plans);
        setContentView(content);
    }

    private EditText field(LinearLayout content, int hint) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        content.addView(editText);
        return editText;
    }

    private Button button(LinearLayout content, int text) {
        Button button = new Button(this);
        button.setText(text);
        content.addView(button);
        return button;
    }

    public TextView getResult() {
        return result;
    }

    @Override
    public void findViewById() {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void setUp() {
    }

    @Override
    public void onSucc(Object data) {
        plans.removeAllViews();
        if (((FrameData) data).getList() == null) return;
        for (FrameData.FlowBean plan : ((FrameData) data).getList()) {
            TextView row = new TextView(this);
            row.setPadding(0, 24, 0, 24);
            row.setText(plan.getFlow() + "  " + plan.getPrice());
            row.setOnClickListener(v -> {
                flow.setText(plan.getFlow());
                price.setText(plan.getPrice());
            });
            plans.addView(row);
        }
    }

    @Override
    public void onFail(String errorMsg) {
        result.setText(errorMsg);
    }

    @Override
    public void isSucc(Object data) {
        result.setText(String.valueOf(data));
    }

    @Override
    public void isFail(String message) {
        result.setText(message);
    }

    @Override
    public void succs(Object data) {
        result.setText(String.valueOf(data));
    }

    @Override
    public void fail(String message) {
        result.setText(message);
    }
}
