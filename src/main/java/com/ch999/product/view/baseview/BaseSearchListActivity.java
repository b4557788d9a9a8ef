/*
 * Base for product search list screens: `onCreate` measures the screen, inflates the subclass
 * layout and applies full-screen handling to its drawer. It then creates a
 * `ProductSearchPresenter` and calls the subclass hooks `initViews`, `initData` and `initEvents`
 * in that order. Network requests tagged with the activity are cancelled when it is destroyed.
 */
package com.ch999.product.view.baseview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ch999.commonUI.DensityUtils;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.product.R;
import com.ch999.product.model.ProductSearchModel;
import com.ch999.product.presenter.ProductSearchPresenter;
import com.ch999.util.FullScreenUtils;
import com.gardevex.baselib.http.HttpClient;

import product.contract.ProductListContract;

public abstract class BaseSearchListActivity extends PririlixBaseActivity implements ProductListContract.ProductListView {
    /**
     * Keys and style codes for callers and subclasses; this class itself reads none of them.
     */
    public static String keywordKey = "keyword";
    public static String wKey = "w";
    public static String KEY_STYLE = "style";
    public static String productIdKey = "productId";
    public static String searchTypeKey = "searchType";
    public static String hspidKey = "hspid";
    public static String KEY_CATEGORY = "category";
    public static String KEY_COLL = "coll";
    public static int STYLE_PICTURE = 0;
    public static int STYLE_TEXT = 1;
    public static int STYLE_DETAIL = 2;
    /**
     * Price sort states: none, ascending and descending.
     */
    protected final static int PRICE_SORT_NONE = 0;
    protected final static int PRICE_SORT_UP = 1;
    protected final static int PRICE_SORT_DOWN = 2;
    protected Context mContext;
    protected Activity activity;
    protected ProductListContract.ProductListPresenter presenter;
    protected final int tabAll = 0;
    protected final int tabOne = 1;
    protected final int tabTwo = 2;
    protected final int tabThree = 3;
    /**
     * `getClass()` is evaluated per instance, so this is the concrete subclass's name, not this
     * base class's.
     */
    protected String simpleName = getClass().getSimpleName();
    protected int padding;
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    protected float screenDensity = 0;
    protected int extraCount = 0;
    public int sortType = 0;

    public final int sortDefault = 0;
    public final int sortAlt = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp in pixels, about 48 px at density 3.
        padding = DensityUtils.dip2px(context, 16);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        screenDensity = metric.density;
        screenHeight = metric.heightPixels;
        screenWidth = metric.widthPixels;
        mContext = this;
        activity = this;
        // The layout from `getLayoutId()` must contain `R.id.drawerlayout` for the full-screen
        // call that follows.
        setContentView(getLayoutId());
        DrawerLayout drawerLayout = findViewById(R.id.drawerlayout);
        FullScreenUtils.setFullScreenForDrawerLayout(this, drawerLayout);
        findViewById();
        // The presenter exists before the init hooks run, so subclasses may use it inside
        // `initViews`, `initData` and `initEvents`.
        presenter = new ProductSearchPresenter(context, this, new ProductSearchModel(this));
        initViews();
        initData();
        initEvents();
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initEvents();

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels in-flight requests tagged with this activity, so their callbacks do not reach a
        // destroyed screen.
        new HttpClient().cancelTag(this);
    }

    @Override
    public void setUp() {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void findViewById() {

    }

    /**
     * Replaces the presenter created in `onCreate`.
     */
    @Override
    public void setPresenter(ProductListContract.ProductListPresenter presenter) {
        this.presenter = presenter;
    }
}
