/*
 * Collects a store name, a device serial number and a new or second-hand choice, then starts demo
 * mode only after a location-based server check. Tapping OK stores the serial in `imei` and calls
 * `requestPermission`. That requires the GPS provider and the location permission, then calls
 * `requestLocation`, which sends the device id, serial, coordinates, city id, machine type and
 * shop id to `presenter.verifyShowPlay`. The answer arrives in `showVerifyResult` or `showError`,
 * which read the shared fields `imei`, `machineType`, `storesName` and `shopId` set earlier in
 * this flow.
 */
package com.ch999.product.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.ch999.View.LoadingDialog;
import com.ch999.View.MDToolbar;
import com.ch999.baseres.permission.PermissionRequestView;
import com.ch999.commonUI.DensityUtils;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.RxTools.location.LocationSubscriber;
import com.ch999.jiujibase.RxTools.location.LocationHelper;
import com.ch999.jiujibase.util.ImeiCache;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.product.R;
import com.ch999.product.data.GoodsInfoApp;
import com.ch999.product.data.ShowPlayVerifyBean;
import com.ch999.product.helper.ShowPlayHelper;
import com.ch999.product.presenter.ShowPlayPresenter;
import com.ch999.product.view.ShowService;
import com.gardevex.mylib.Tools.LogUtil;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.utils.DynamicsEvent;

import router.Route;

import product.contract.GoodsInfoView;

import java.util.Date;

/**
 * Reachable by the route key "showplaysetting"; the store name and shop id come only from the
 * "storesName" and "dpId" extras read in `setUp`.
 */
@Route("showplaysetting")
public class ShowPlaySettingActivity extends PririlixBaseActivity implements View.OnClickListener, GoodsInfoView {
    private MDToolbar toolbar;
    private Button button;
    private EditText editText;
    private EditText editText_ppid;
    private LinearLayout ll_machine_new;
    private ImageView iv_new_check;
    private LinearLayout ll_machine_second;
    private ImageView iv_second_check;
    private TextView title2;
    /**
     * Shown in `requestLocation`; the error and failure paths in the location callbacks and
     * `showError` dismiss it, as does `showVerifyResult`.
     */
    private Dialog loadingDialog;
    private ShowPlayPresenter presenter;
    private String storesName;
    /**
     * Holds "new" or "secondHand", set by `updateMachineTypeUI`; the empty start value is replaced
     * when `setUp` calls it.
     */
    private String machineType = "";
    /**
     * Set on OK before the permission and location steps, so the async callbacks send and cache
     * the serial typed at that moment.
     */
    private String imei;
    /**
     * Comes from the "dpId" extra and stays null unless both "storesName" and "dpId" are present.
     */
    private String shopId;

    @Override
    public void findViewById() {
        toolbar = findViewById(R.id.toolbar);
        button = findViewById(R.id.btn_ok);
        button.setOnClickListener(this);
        editText = findViewById(R.id.shopname);
        editText_ppid = findViewById(R.id.ppid);
        ll_machine_new = findViewById(R.id.ll_machine_new);
        iv_new_check = findViewById(R.id.iv_new_check);
        ll_machine_second = findViewById(R.id.ll_machine_second);
        iv_second_check = findViewById(R.id.iv_second_check);
        title2 = findViewById(R.id.title2);
        ll_machine_new.setOnClickListener(this);
        ll_machine_second.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showplaysetting);
        // Views must be bound before `setUp`, which dereferences `editText`, `toolbar`, `button`
        // and the selection rows.
        findViewById();
        setUp();

    }

    @Override
    public void setUp() {
        loadingDialog = new LoadingDialog(context);
        presenter = new ShowPlayPresenter(this, this);
        // Both extras are needed; with only one present neither is read, and `storesName` stays
        // null.
        if (getIntent().hasExtra("storesName") && getIntent().hasExtra("dpId")) {
            storesName = getIntent().getExtras().getString("storesName");
            shopId = getIntent().getExtras().getString("dpId");
        }
        editText.setText(storesName);
        TextView text = toolbar.findViewById(R.id.title);
        text.setTextSize(18);
        text.getPaint().setFakeBoldText(true);
        // The close icon on the right is the only toolbar exit, since the back control is hidden
        // and `onBackClick` does nothing.
        toolbar.setRightIcon(R.mipmap.ic_close_tr, DensityUtils.dip2px(context, 22), DensityUtils.dip2px(context, 22));
        toolbar.setRightTitle("");
        toolbar.setBackTitle("");
        toolbar.setBackVisibility(View.GONE);
        toolbar.setMainTitle("机型演示");
        toolbar.setMainTitleColor(getResources().getColor(R.color.font_dark));
        toolbar.setOnMenuClickListener(new MDToolbar.OnMenuClickListener() {
            @Override
            public void onRightClick() {
                finish();
            }

            @Override
            public void onBackClick() {

            }
        });
        editText_ppid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes only the button's look. The button stays clickable while the field is
                // empty, and `onClick` checks for an empty serial itself.
                if (s.length() > 0) {
                    button.setBackgroundResource(R.drawable.bg_btn_coupon_confirm_selector);
                    button.setTextColor(getResources().getColor(R.color.es_w));
                } else {
                    button.setBackgroundResource(R.drawable.bg_quick_login_btn_mobile_unselected);
                    button.setTextColor(getResources().getColor(R.color.es_w));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The new-machine row starts selected, so `machineType` is "new" until the user picks
        // second-hand.
        ll_machine_new.setSelected(true);
        ll_machine_second.setSelected(false);
        updateMachineTypeUI();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            String str = editText_ppid.getText().toString();
            // An empty serial stops here with a toast; no permission or location request is made.
            if(TextUtils.isEmpty(str)){
                ToastUtils2.showToast(context,"请输入串号");
                return;
            }
            this.imei = str;
            requestPermission();
        } else if (v.getId() == R.id.ll_machine_new) {
            ll_machine_new.setSelected(true);
            ll_machine_second.setSelected(false);
            updateMachineTypeUI();
        } else if (v.getId() == R.id.ll_machine_second) {
            ll_machine_new.setSelected(false);
            ll_machine_second.setSelected(true);
            updateMachineTypeUI();
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void showGoodsInfo(GoodsInfoApp bean) {

    }

    @Override
    public void showError(Exception e) {
        loadingDialog.dismiss();
        ToastUtils2.showToast(context, e.getMessage());
    }

    @Override
    public void showVerifyResult(ShowPlayVerifyBean bean) {
        loadingDialog.dismiss();
        ShowPlayHelper.instance.setNewVersion(bean.isNewVersion());
        ImeiCache.getInstance().save(imei);
        // Logs a stored timestamp; 0 is printed when the key has never been written.
        LogUtil.log("last====" + PreferenceManager.getDefaultSharedPreferences(context).getLong("LAST_INTERCEPTOR_TIME", 0));
        Bundle bundle = new Bundle();
        bundle.putString("ppid", bean.getGoodsNb());
        bundle.putString("shopId",shopId);
        bundle.putString("productPpid", bean.getPpid());
        bundle.putString("imei", imei);
        bundle.putString("machineType", machineType);
        try {
            // Drops the first and last characters, so "[Main]" becomes "Main". A null, empty or
            // one-character name throws, and the catch below leaves "area" out of the bundle.
            bundle.putString("area", storesName.substring(1, storesName.length() - 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The show starts first; the start time and a play count of 0 are recorded before
        // `start()`, and then `ShowService` is launched.
        ShowPlayHelper.instance.startShow(context, false, bundle, false);
        ShowPlayHelper.instance.setStartTime(new Date().getTime());
        ShowPlayHelper.instance.setPlayCount(0);
        ShowPlayHelper.instance.start();
        startService(new Intent(context, ShowService.class));
    }

    private void requestPermission() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked. When it is off, the dialog just opens the location
        // settings, and the user must tap OK again afterwards because nothing resumes the flow.
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gps) {
            // The callback reports whether location permission was granted; a denial ends the flow
            // with a toast.
            new PermissionRequestView(this).requestWithCallback(4099, isGranted ->{
                if (isGranted) {
                    //同意
                    requestLocation();
                } else {
                    DensityUtils.showToast(context, R.string.permission_location_fail);
                }
            });
        } else {
            DensityUtils.showDialog(context, "温馨提示", getString(R.string.comp_pririlix_nick_name)+"还不能找到您，开启您的定位服务后为您提供精准的位置信息，现在去开启吧", "去开启", "下次吧", false, (dialog, which) -> {
                Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent1);
            }, null);
        }
    }
    private void requestLocation() {
        // The dialog stays up through both the location lookup and the server check, until a
        // result or error path dismisses it.
        loadingDialog.show();
        LocationHelper.getInstance().locate(this, false).subscribe(new LocationSubscriber() {
            @Override
            public void onLocationError(Throwable throwable) {
                // The dismiss and the toast are posted to the UI thread because they touch views
                // from the location callback.
                ThreadUtils.runOnUiThread(() -> {
                    loadingDialog.dismiss();
                    ToastUtils2.showLongToast(context, "定位失败，请确认定位权限或服务是否已打开");
                });
            }

            @Override
            public void onLocationSuccess(DynamicsEvent dynamicsEvent) {
                // If the activity is gone, the result is ignored and no verify request is made.
                if (!isAlive()) {
                    return;
                }
                // A null event or any nonzero error code counts as a failed fix.
                if (dynamicsEvent == null || dynamicsEvent.getErrorCode() != 0) {
                    ThreadUtils.runOnUiThread(() -> {
                        loadingDialog.dismiss();
                        ToastUtils2.showLongToast(context, "定位失败，请确认定位权限或服务是否已打开");
                    });
                    return;
                }
                // Coordinates and city id go as strings, and `machineType` maps "new" to "1" and
                // anything else to "2". The presenter was built with this activity as its view in
                // `setUp`.
                presenter.verifyShowPlay(StringUtils.getDeviceId(context),imei,""+dynamicsEvent.getLatitude(),""+dynamicsEvent.getLongitude(), ""+PriceUtils.getCityId(),machineType.equals("new")?"1":"2",shopId);

            }

        });
    }

    /**
     * 更新机型类型选中状态
     */
    private void updateMachineTypeUI() {
        // `machineType` is derived from the new row's selected state alone, so any state where
        // that row is unselected means "secondHand"; the title and hint are the same either way.
        if (ll_machine_new.isSelected()) {
            iv_new_check.setImageResource(R.mipmap.icon_check_true_cart);
            iv_second_check.setImageResource(R.mipmap.icon_check_false_cart);
            machineType = "new";
        } else {
            iv_second_check.setImageResource(R.mipmap.icon_check_true_cart);
            iv_new_check.setImageResource(R.mipmap.icon_check_false_cart);
            machineType = "secondHand";
        }
        title2.setText("输入串号");
        editText_ppid.setHint("请输入本机的串号");
    }
}
