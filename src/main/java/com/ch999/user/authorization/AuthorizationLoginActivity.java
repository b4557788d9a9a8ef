/*
 * Turns the query parameters of the routed URL that opened this screen into a login request. setUp
 * copies them into params and starts an asynchronous fetch, and bindBackgroundData applies its
 * result to the title, texts, image and buttons. The login button sends params through
 * AuthorizationApi.login, and loggingIn stops a second request from starting while one is pending.
 * After success, a dialog that cannot be cancelled closes the screen once confirmed. Every
 * onResume runs checkLoginStatus, which handles the first resume differently from later ones, so
 * firstResume must only be cleared there.
 */
package com.ch999.user.authorization;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch999.View.LoadingDialog;
import com.ch999.View.MDToolbar;
import com.ch999.commonUI.BaseDialog;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.user.R;
import com.ch999.user.authorization.model.ScanningBackgroundData;
import com.github.mzule.activityrouter.router.Routers;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.utils.ImageLoader;

import routing.Route;
import api.AuthorizationApi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route("https://m.9ji.com/account/pc-login")
public class AuthorizationLoginActivity extends PririlixBaseActivity implements View.OnClickListener{

    private Button btnUserLogin;
    private Context context;
    private TextView tvDeliverySpeed;
    private MDToolbar toolbar;
    private LoadingDialog loadingDialog;
    private AuthorizationApi api;
    /**
     * Filled once in setUp with one entry per distinct query key; it stays empty when the URL
     * extra is missing or cannot be parsed, and login then sends an empty map.
     */
    private Map<String,String> params = new HashMap<>();
    /**
     * True from the moment login starts a request until either callback runs; both callbacks must
     * reset it or the login button stops responding.
     */
    private boolean loggingIn;
    private Button btnUserCancelLogin;
    private ImageView ivInvalid;
    private TextView tvExplain;
    /**
     * Lets checkLoginStatus tell the onResume that follows onCreate apart from resumes after
     * returning from another screen.
     */
    private boolean firstResume = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorization_login);
        context = this;
        // Views must be bound before setUp, because the background response handled by
        // bindBackgroundData writes into them.
        findViewById();
        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLoginStatus();
    }

    @Override
    public void findViewById() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.getRightTitleView().setVisibility(View.GONE);
        toolbar.setMainTitle("授权登录");
        toolbar.setOnMenuClickListener(new MDToolbar.OnMenuClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        tvDeliverySpeed = findViewById(R.id.tv_delivery_speed);
        btnUserLogin = findViewById(R.id.btn_user_login);
        btnUserLogin.setOnClickListener(this);
        btnUserCancelLogin = findViewById(R.id.btn_user_cancel_login);
        btnUserCancelLogin.setOnClickListener(this);
        ivInvalid = findViewById(R.id.iv_invalid);
        tvExplain = findViewById(R.id.tv_explain);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_user_login) {
            login();
        }else if (id == R.id.btn_user_cancel_login) {
            finish();
        }
    }

    @Override
    public void setUp() {
        api = new AuthorizationApi();
        loadingDialog = new LoadingDialog(context);
        try {
            // Reads the raw routed URL from the intent; if the extra is absent, parsing throws and
            // the catch below leaves params empty.
            Uri uri = Uri.parse(getIntent().getStringExtra(Routers.KEY_RAW_URL));
            Set<String> names = new HashSet<>();
            // Opaque URIs carry no query and getQueryParameterNames throws on them, so they fall
            // back to the empty set created above.
            if (uri.isHierarchical()){
                names = uri.getQueryParameterNames();
            }
            // For example a query of a=1&b=2 stores {a=1, b=2}; a repeated key appears once in the
            // name set and getQueryParameter returns its first value, so a=1&a=3 stores a=1.
            for (String key : names){
                String value = uri.getQueryParameter(key);
                params.put(key,value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Does not read params; the response arrives later on the callback and only then changes
        // the views.
        loadBackgroundData();
    }

    private static void onLoginCheck(Boolean login) {
    }

    /**
     * 登录
     */
    private void login() {
        // Ignores taps while a request is pending, so a double tap sends only one login.
        if (loggingIn){
            return;
        }
        loggingIn = true;
        loadingDialog.show();
        api.login(context, params, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(@NotNull Object o, @Nullable String s1, @Nullable String s2, int i) {
                loggingIn = false;
                loadingDialog.dismiss();
                BaseDialog dialog = ToastUtils2.showAlertDialog(context, "温馨提示", "登录成功", "确定", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                // ToastUtils2 may return no dialog; when it returns one, disabling back-press and
                // outside-touch cancelling leaves the confirm button as the only way to dismiss
                // it, and that button finishes the activity.
                if (dialog != null) {
                    Dialog dialog1 = dialog.getDialog();
                    dialog1.setCancelable(false);
                    dialog1.setCanceledOnTouchOutside(false);
                }
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int i) {
                // Resetting the flag before showing the error lets the user press login again to
                // retry.
                loggingIn = false;
                loadingDialog.dismiss();
                ToastUtils2.show(context, e.getMessage());
            }
        });
    }


    /**
     * Does nothing for a null response. The first button entry labels the login button and the
     * second labels the cancel button; entries after the second are ignored. With exactly one
     * entry only login is shown and cancel is hidden. With an empty or null list both buttons are
     * hidden, leaving the toolbar back arrow as the way out.
     */
    private void bindBackgroundData(ScanningBackgroundData backgroundData) {
        if (backgroundData != null) {
            tvDeliverySpeed.setText(backgroundData.getHeadContent());
            toolbar.setMainTitle(backgroundData.getTitle());
            ImageLoader.display(backgroundData.getImagePath(),ivInvalid);
            tvExplain.setText(backgroundData.getExplain());
            List<ScanningBackgroundData.BtnsBean> btns = backgroundData.getBtns();
            if (btns != null && btns.size() >= 1) {
                if (btns.size() < 2) {
                    btnUserCancelLogin.setVisibility(View.GONE);
                    btnUserLogin.setVisibility(View.VISIBLE);
                    ScanningBackgroundData.BtnsBean btnsBean = btns.get(0);
                    btnUserLogin.setText(btnsBean.getText());
                }else {
                    btnUserCancelLogin.setVisibility(View.VISIBLE);
                    btnUserLogin.setVisibility(View.VISIBLE);
                    ScanningBackgroundData.BtnsBean loginBtn = btns.get(0);
                    ScanningBackgroundData.BtnsBean cancelLoginBtn = btns.get(1);
                    btnUserLogin.setText(loginBtn.getText());
                    btnUserCancelLogin.setText(cancelLoginBtn.getText());
                }
            }else {
                btnUserCancelLogin.setVisibility(View.GONE);
                btnUserLogin.setVisibility(View.GONE);
            }
        }
    }

    private void loadBackgroundData(){
        api.getBackgroundData(context, new JsonCallback<ScanningBackgroundData>(context, new HttpCallback()) {
            @Override
            public void onSucc(@NotNull Object o, @Nullable String s, @Nullable String s1, int i) {
                // The callback delivers the parsed body as Object, so it is cast to the type this
                // JsonCallback was created for.
                ScanningBackgroundData scanningBackgroundData = (ScanningBackgroundData) o;
                bindBackgroundData(scanningBackgroundData);
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int i) {

            }
        });
    }

    /**
     * On the first resume, a stored user id starts BaseInfo.checkLogin, whose result is handed to
     * onLoginCheck, and the screen stays open. On any later resume, a non-empty user id finishes
     * the activity at once; an empty id keeps it open in both cases.
     */
    private void checkLoginStatus() {
        String userId = BaseInfo.getInstance(context).getInfo().getUserId();
        if (firstResume) {
            firstResume = false;
            if (StringUtils.isNotEmpty(userId)) {
                BaseInfo.getInstance(context).checkLogin()
                        .subscribe(AuthorizationLoginActivity::onLoginCheck);
            }
        } else {
            if (StringUtils.isNotEmpty(userId)) {
                finish();
            }
        }
    }
}
