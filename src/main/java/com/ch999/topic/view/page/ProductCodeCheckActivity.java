package com.ch999.topic.view.page;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.topic.R;
import com.ch999.topic.TopicView;
import com.ch999.topic.persenter.TopicOcrPresenter;
import com.ch999.util.AData;

/**
 * Staff tools: check a product code, and bind the staff account read from a badge.
 */
public class ProductCodeCheckActivity extends PririlixBaseActivity implements TopicView {
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setHint(R.string.topic_product_code);
        content.addView(code);
        TopicOcrPresenter presenter = new TopicOcrPresenter(this);
        Button check = new Button(this);
        check.setText(R.string.topic_check);
        check.setOnClickListener(v -> presenter.request(this, 1, code.getText().toString()));
        content.addView(check);
        EditText staff = new EditText(this);
        staff.setHint(R.string.topic_staff_id);
        content.addView(staff);
        Button bind = new Button(this);
        bind.setText(R.string.topic_bind_staff);
        bind.setOnClickListener(v -> {
            AData aData = new AData();
            aData.setUserName(staff.getText().toString());
            presenter.verify(this, aData);
        });
        content.addView(bind);
        result = new TextView(this);
        content.addView(result);
        setContentView(content);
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
        result.setText(String.valueOf(data));
    }

    @Override
    public void onFail(String message) {
        result.setText(message);
    }

    @Override
    public void onOcrSucc(Object data) {
        result.setText(String.valueOf(data));
    }

    @Override
    public void onOcrFail(String message) {
        result.setText(message);
    }

    @Override
    public void onBindSucc(Object data) {
        result.setText(String.valueOf(data));
    }

    @Override
    public void onBindFail(String message) {
        result.setText(message);
    }
}
