/*
 * Shows the user's frequently visited stores in a pull-to-refresh list. onCreate binds the views,
 * sets up the toolbar, installs the adapter and refresh listener, then creates an
 * AlwaysStorePresenter and requests data. The presenter answers through the IAlwaysStoreView
 * methods, which switch LoadingLayout layers, fill the adapter and end the refresh animation. Each
 * row offers four actions: store detail, phone dialog, store navigation and parking guidance.
 * onDestroy detaches the presenter and dismisses any dialog still showing.
 */
package com.ch999.topic.view.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.ch999.View.MDToolbar;
import com.ch999.commonUI.DensityUtils;
import com.ch999.jiujibase.config.PririlixRoutes;
import com.ch999.jiujibase.util.LinkHelper;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.topic.ParkingGuidanceActivity;
import com.ch999.topic.R;
import com.ch999.topic.adapter.AlwaysStoreAdapter;
import com.ch999.topic.model.AlwaysStoreData;
import com.ch999.topic.model.iterface.AlwaysStoreInterface;
import com.ch999.topic.persenter.AlwaysStorePresenter;
import com.ch999.util.FullScreenUtils;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.talraro.fastandroid.safe.SafeDialogs;
import com.gardevex.mylib.Routers.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import router.Route;

import java.util.List;

@Route("https://m.shop.example/stores/purchased")
public class AlwaysStoreActivity extends PririlixBaseActivity implements AlwaysStoreInterface.IAlwaysStoreView {

    private MDToolbar toolbar;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Null until setUp assigns it. Any loadStores call must come after that, and the order of
     * steps in onCreate provides this.
     */
    private AlwaysStoreInterface.IAlwaysStorePresenter presenter;
    private AlwaysStoreAdapter adapter;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_always_store);
        FullScreenUtils.setFullScreenDefault(this, this.findViewById(R.id.fake_status_bar), true);
        findViewById();
        refreshView();
        // setupAdapter uses recyclerView, so findViewById has to run before it.
        setupAdapter();
        setupRefreshListener();
        setUp();
    }

    private void setupAdapter() {
        adapter = new AlwaysStoreAdapter(context);
        adapter.setOnStoreClickListener(new AlwaysStoreAdapter.OnStoreClickListener() {
            @Override
            public void onStoreClick(AlwaysStoreData data) {
                // The store id is appended as the id query parameter, and LinkHelper resolves the
                // resulting link.
                String url = "https://m.shop.example/store/shopdetail?id=" + data.getId();
                LinkHelper.INSTANCE.route(context, url);
            }

            @Override
            public void onPhoneClick(AlwaysStoreData data) {
                String phone = data.getPhone();
                // The phone number becomes the dialog body, with confirm and cancel buttons;
                // nothing here places a call.
                DensityUtils.showConfirmDialog(context, "温馨提示", phone,
                        "确定", "取消");
            }

            @Override
            public void onNavigationClick(AlwaysStoreData data) {
                Bundle bundle = new Bundle();
                // Carries the same three values as onParkingClick, but through the router to the
                // navigation route rather than an explicit Intent. The id becomes a String by
                // concatenation.
                bundle.putString("shopId", data.getId() + "");
                bundle.putString("parkingTitle", data.getAddress());
                bundle.putString("shopName", data.getName());
                new Router.RouterBuilder().setBundle(bundle)
                        .setUrl(PririlixRoutes.STORE_NAVIGATION)
                        .setContext(AlwaysStoreActivity.this.context)
                        .go();
            }

            @Override
            public void onParkingClick(AlwaysStoreData data) {
                // Opens the parking guidance screen directly, passing the shop id, the address as
                // title and the store name as extras.
                Intent intent = new Intent(context, ParkingGuidanceActivity.class);
                intent.putExtra("shopId", data.getId() + "");
                intent.putExtra("parkingTitle", data.getAddress());
                intent.putExtra("shopName", data.getName());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void setupRefreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshEvent) {
                // A pull reloads through the same presenter request as the first load. The spinner
                // is stopped later by the success, error or empty callback.
                loadStores();
            }
        });
    }

    private void loadStores() {
        presenter.requestAlwaysStore();
    }

    @Override
    public void findViewById() {
        toolbar = findViewById(R.id.store_toolbar);
        loadingLayout = findViewById(R.id.loading_layout);
        refreshLayout = findViewById(R.id.store_refresh_layout);
        recyclerView = findViewById(R.id.store_recycler_view);
    }

    @Override
    public void refreshView() {
        toolbar.setMainTitle("常逛门店");
        toolbar.setRightVisibility(View.GONE);
        toolbar.setOnMenuClickListener(new MDToolbar.OnMenuClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void setUp() {
        loadingLayout.init();
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reload only when neither the content nor the loading layer is shown
                if (loadingLayout.getDisplayViewLayer() != 4
                        && loadingLayout.getDisplayViewLayer() != 0) {
                    // Switching to layer 0 first shows the loading state during the retry. After
                    // an error, which shows layer 1, a tap moves to 0 and reloads.
                    loadingLayout.setDisplayViewLayer(0);
                    loadStores();
                }
            }
        });
        // The dialog is shown before the presenter exists, so it already covers the first request.
        showLoading();
        // The presenter is created only after the adapter and listeners are in place, so its
        // callbacks find them ready.
        presenter = new AlwaysStorePresenter(context, this);
        loadStores();
    }

    @Override
    public void showLoading() {
        // Show and dismiss go through SafeDialogs.DialogLifecycle rather than calling the dialog
        // directly.
        SafeDialogs.DialogLifecycle.show(dialog);
    }

    @Override
    public void hideLoading() {
        SafeDialogs.DialogLifecycle.dismiss(dialog);
    }

    @Override
    public void showContentView() {
        // Layer 4 is the content layer, and while it is shown, taps on loadingLayout trigger no
        // retry.
        loadingLayout.setDisplayViewLayer(4);
    }

    @Override
    public void showErrorView() {
        // Error and empty both use layer 1, so the retry listener treats them alike. The refresh
        // animation is also ended, so a failed pull does not keep spinning.
        loadingLayout.setDisplayViewLayer(1);
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmptyView() {
        loadingLayout.setDisplayViewLayer(1);
        refreshLayout.finishRefresh();
    }

    @Override
    public void getAlwaysStoreSuccess(List<AlwaysStoreData> data) {
        // A response that arrives after the activity is gone is dropped before it touches the
        // adapter or the refresh layout.
        if (!isAlive()) {
            return;
        }
        // This method neither switches layers nor hides the dialog; those steps happen in the
        // separate showContentView and hideLoading callbacks.
        adapter.setData(data);
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if onCreate never reached setUp.
        if (presenter != null) {
            presenter.detachView();
        }

        // hideLoading dismisses dialog, so it is called only when that dialog exists.
        if (dialog != null) {
            hideLoading();
        }

        if (loadingDialog != null) {
            SafeDialogs.DialogLifecycle.dismiss(loadingDialog);
        }
    }
}
