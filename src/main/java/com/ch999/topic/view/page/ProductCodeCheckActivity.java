package com.ch999.topic.view.page;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileIOUtils;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.topic.R;
import com.ch999.topic.TopicView;
import com.ch999.topic.model.OrcData;
import com.ch999.topic.persenter.TopicOcrPresenter;
import com.ch999.util.AData;

import java.io.File;

import router.Route;

/**
 * Staff tools: check a product code, and bind the staff account read from a badge (a picked photo
 * of it is recognized, which fills the staff number) or typed in.
 */
@Route("productCodeCheck")
public class ProductCodeCheckActivity extends PririlixBaseActivity implements TopicView {
    private TextView result;
    private EditText staff;
    private TopicOcrPresenter presenter;
    private OrcData badge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText code = new EditText(this);
        code.setHint(R.string.topic_product_code);
        content.addView(code);
        presenter = new TopicOcrPresenter(this);
        Button check = new Button(this);
        check.setText(R.string.topic_check);
        check.setOnClickListener(v -> presenter.request(this, 1, code.getText().toString()));
        content.addView(check);
        staff = new EditText(this);
        staff.setHint(R.string.topic_staff_id);
        content.addView(staff);
        Button bind = new Button(this);
        bind.setText(R.string.topic_bind_staff);
        bind.setOnClickListener(v -> {
            AData aData = badge != null ? badge : new AData();
            aData.setUserName(staff.getText().toString());
            presenter.verify(this, aData);
        });
        content.addView(bind);
        result = new TextView(this);
        content.addView(result);
        Button scan = new Button(this);
        scan.setText("识别工牌");
        scan.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        content.addView(scan);
        setContentView(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        File file = new File(getCacheDir(), "badge.jpg");
        try {
            FileIOUtils.writeFileFromIS(file, getContentResolver().openInputStream(data.getData()));
        } catch (Exception e) {
            result.setText(e.getMessage());
            return;
        }
        presenter.recognize(this, file);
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
        badge = (OrcData) data;
        staff.setText(badge.getUserName());
        result.setText(badge.getName());
    }

    @Override
    public void onOcrFail(String message) {
        result.setText(message);
    }

    @Override
    public void onBindSucc(Object data) {
        result.setText("绑定成功");
    }

    @Override
    public void onBindFail(String message) {
        result.setText(message);
    }
}
