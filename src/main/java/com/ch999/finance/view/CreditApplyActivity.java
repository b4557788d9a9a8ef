package com.ch999.finance.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.commonModel.ProvinceData;
import com.ch999.commonUI.BaseDialog;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.finance.R;
import com.ch999.finance.data.UserCreditInfoEntity;
import com.ch999.finance.presenter.CreditPresenter2;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.jiujibase.view.SelectCityView;

import java.util.ArrayList;
import java.util.List;

/**
 * Apply for credit: the saved area and address are loaded into the form. The area is picked from
 * the area tree (province, city, county) and submitted with the codes of the three.
 */
public class CreditApplyActivity extends PririlixBaseActivity implements CreditPresenter2.CreditCallback {
    private static final int LOAD_INFO = 1;
    private static final int SUBMIT_INFO = 2;
    private static final int LOAD_AREAS = 3;

    private CreditPresenter2 presenter;
    private TextView areaView;
    private EditText addressView;
    /** Province, city and county codes of the area shown. */
    private final String[] areaCodes = {"", "", ""};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_apply);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        areaView = findViewById(R.id.tv_credit_area);
        addressView = findViewById(R.id.et_credit_address);
        areaView.setOnClickListener(v -> presenter.loadProvinces(LOAD_AREAS));
        findViewById(R.id.btn_credit_submit).setOnClickListener(v -> presenter.submitCreditInfo(SUBMIT_INFO,
                areaView.getText().toString(), addressView.getText().toString(), areaCodes[0], areaCodes[1], areaCodes[2]));
    }

    @Override
    public void setUp() {
        presenter = new CreditPresenter2(this, this);
        presenter.loadCreditInfo(LOAD_INFO);
    }

    @Override
    public void refreshView() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(int type, Object o) {
        if (type == LOAD_INFO) {
            UserCreditInfoEntity info = (UserCreditInfoEntity) o;
            areaView.setText(info.getArea());
            addressView.setText(info.getAddress());
            areaCodes[0] = info.getAreaProvenceCode();
            areaCodes[1] = info.getAreaCityCode();
            areaCodes[2] = info.getAreaCountyCode();
        } else if (type == LOAD_AREAS) {
            showAreaPicker((List<ProvinceData>) o);
        } else {
            ToastUtils2.showToast(this, (String) o);
            finish();
        }
    }

    private void showAreaPicker(List<ProvinceData> provinces) {
        SelectCityView picker = new SelectCityView(this, provinces, null, 0, true, false, false);
        picker.initView();
        picker.setBackgroundResource(R.drawable.bg_bottom_dialog_corner);
        BaseDialog dialog = new BaseDialog(this);
        picker.setSucessListener(new SelectCityView.SelectCityListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            /** "3:云南:昆明:五华区" with "3:53:5301:530102"; a place with no children ends the pick sooner. */
            @Override
            public void onCityPicked(String names, String ids) {
                dialog.dismiss();
                List<String> places = new ArrayList<>();
                for (String name : names.substring(names.indexOf(':') + 1).split(":")) {
                    if (!name.isEmpty()) places.add(name);
                }
                areaView.setText(TextUtils.join(" ", places));
                String[] codes = ids.substring(ids.indexOf(':') + 1).replaceFirst("^:", "").split(":");
                for (int i = 0; i < areaCodes.length; i++) {
                    areaCodes[i] = i < codes.length ? codes[i] : "";
                }
            }
        });
        dialog.setCustomView(picker);
        dialog.create();
        dialog.show();
    }

    @Override
    public void onError(int type, String error) {
        ToastUtils2.showToast(this, error);
    }
}
