package com.ch999.live.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.jiujibase.aacBase.BaseAACActivity;
import com.ch999.jiujibase.data.BaseObserverData;
import com.ch999.live.bean.CurrentAnchorInfo;
import com.ch999.live.bean.LiveAdvPictureBean;
import com.ch999.live.bean.LiveAnchorInfo;
import com.ch999.live.bean.LiveCouponDataBean;
import com.ch999.live.bean.LiveLimitCouponBean;
import com.ch999.live.bean.LiveLimitCouponResultBean;
import com.ch999.live.bean.LiveLotteryChanceBean;
import com.ch999.live.bean.LiveLotteryResultBean;
import com.ch999.live.bean.LiveNoticeBean;
import com.ch999.live.bean.LiveOnlineCount;
import com.ch999.live.bean.LiveProductListBean;
import com.ch999.live.bean.LiveQuestionBean;
import com.ch999.live.viewMode.LivePlayerViewModel;

import java.util.List;
import java.util.Map;

import ch999.app.UI.R;

/**
 * The live room of the host whose staff id the intent carries ("staffId"): the video (the player
 * stand-in), the host's name, the products and the coupons, as the view model delivers them.
 */
public class LivePlayerActivity extends BaseAACActivity<LivePlayerViewModel> {
    public static final String STAFF_ID = "staffId";

    private TextView tvAnchorName;
    private TextView tvProducts;
    private TextView tvCoupons;
    private int staffId;

    @Override
    public Class<LivePlayerViewModel> getViewModelClass() {
        return LivePlayerViewModel.class;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player);
        tvAnchorName = findViewById(R.id.tv_live_anchor_name);
        tvProducts = findViewById(R.id.tv_live_products);
        tvCoupons = findViewById(R.id.tv_live_coupons);
        staffId = getIntent().getIntExtra(STAFF_ID, 0);
        setUp();
    }

    @Override
    public void setUp() {
        mViewModel.getAnchorByStaffId(this, staffId);
        mViewModel.getLiveProductList(this, staffId);
        mViewModel.getCoupons(this, staffId);
    }

    @Override
    public void refreshView() {
    }

    private String failText(BaseObserverData<?> data) {
        return getString(R.string.live_load_failed, data.getMsg());
    }

    public void onAnchorInfoResult(BaseObserverData<LiveAnchorInfo> data) {
        if (!data.isSucc()) {
            tvAnchorName.setText(failText(data));
        } else if (data.getData() != null) {
            tvAnchorName.setText(data.getData().name);
        }
    }

    public void onProductListResult(BaseObserverData<LiveProductListBean> data) {
        tvProducts.setText(data.isSucc() ? getString(R.string.live_products_loaded) : failText(data));
    }

    public void onCouponsResult(BaseObserverData<LiveCouponDataBean> data) {
        if (!data.isSucc()) {
            tvCoupons.setText(failText(data));
            return;
        }
        List<?> coupons = data.getData().getData();
        tvCoupons.setText(getString(R.string.live_coupon_count, coupons == null ? 0 : coupons.size()));
    }

    public void onCurrentAnchorResult(BaseObserverData<CurrentAnchorInfo> data) {
    }

    public void onWishResult(BaseObserverData<Boolean> data) {
    }

    public void onThumbsUpResult(BaseObserverData<LiveOnlineCount> data) {
    }

    public void onRemoveFansResult(BaseObserverData<Boolean> data) {
    }

    public void onAddFansResult(BaseObserverData<Boolean> data) {
    }

    public void onFansStateResult(BaseObserverData<Boolean> data) {
    }

    public void onQuestionLogResult(BaseObserverData<Map<String, String>> data) {
    }

    public void onCouponCodeResult(BaseObserverData<String> data) {
    }

    public void onQuestionsResult(BaseObserverData<List<LiveQuestionBean>> data) {
    }

    public void onNoticesResult(BaseObserverData<List<LiveNoticeBean>> data) {
    }

    public void onOnlineCountResult(BaseObserverData<LiveOnlineCount> data) {
    }

    public void onAdvertisesResult(BaseObserverData<List<LiveAdvPictureBean>> data) {
    }

    public void onLimitedCouponResult(BaseObserverData<LiveLimitCouponBean> data) {
    }

    public void onLimitedCouponCodeResult(BaseObserverData<LiveLimitCouponResultBean> data) {
    }

    public void onLotteryChanceResult(BaseObserverData<LiveLotteryChanceBean> data) {
    }

    public void onLotteryResult(BaseObserverData<LiveLotteryResultBean> data) {
    }
}
