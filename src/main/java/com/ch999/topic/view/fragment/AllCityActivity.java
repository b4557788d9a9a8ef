/*
 * Hosts the city picker. It reads key, optimize and the search flag from the launching Intent,
 * then places a TopicAllCityFragment carrying those same values into the city_fragment container
 * with a slide animation. onCreate must call findViewById before setUp, because setUp relies on
 * the toolbar, the extras and the FragmentManager filled in there. The toolbar's back button
 * closes the screen, and Statistics tracking follows onStart and onStop.
 */
package com.ch999.topic.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ch999.View.MDToolbar;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.statistics.Statistics;
import com.ch999.topic.R;
import com.ch999.util.FullScreenUtils;
import com.gardevex.mylib.Tools.LogUtil;

import router.Route;

/**
 * 所有城市
 */
@Route(value = {"AllCity", "citySelect"},intParams = {"key", "optimize"})
public class AllCityActivity extends PririlixBaseActivity implements MDToolbar.OnMenuClickListener{
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private MDToolbar toolbar;
    // Defaults to 0 when the Intent has no "key" extra.
    private int key;
    private String switchCityTitle = "切换城市";
    // Overwritten from the Intent in findViewById, where a missing extra also gives 1.
    private int optimize = 1;
    // True unless the caller explicitly passes false under TopciNearByStoreFragment.isSearchKey.
    private boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allcity);
        FullScreenUtils.setFullScreenDefault(AllCityActivity.this, findViewById(R.id.fake_status_bar),true);
        findViewById();
        setUp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Statistics.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Statistics.getInstance().onStop(this);
    }

    @Override
    public void findViewById() {
        toolbar = findViewById(R.id.toolbar);
        // The extras are read here rather than in setUp, so setUp depends on this method having
        // run first.
        key = getIntent().getIntExtra("key", 0);
        optimize = getIntent().getIntExtra("optimize", 1);
        flag = getIntent().getBooleanExtra(TopciNearByStoreFragment.isSearchKey, true);
        LogUtil.log("===mKey==="+key);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void setUp() {
        toolbar.setBackIcon(R.mipmap.icon_back_black);
        toolbar.setBackTitle("");
        toolbar.setMainTitle(switchCityTitle);
        toolbar.setMainTitleColor(getResources().getColor(R.color.dark));
        toolbar.setRightTitle("");
        toolbar.setOnMenuClickListener(this);

        // The fragment gets the same three values the activity received, under the same keys.
        Fragment fragment = new TopicAllCityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key", key);
        bundle.putInt("optimize", optimize);
        bundle.putBoolean(TopciNearByStoreFragment.isSearchKey, flag);
        fragment.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in,R.anim.slide_out);
        // replace removes any fragment already in the container. When onCreate runs again after
        // re-creation, a new fragment takes the place of the restored one.
        fragmentTransaction.replace(R.id.city_fragment, fragment).commit();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }
}
