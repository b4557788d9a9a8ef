package com.ch999.live.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.commonUI.ToastHelper;
import com.ch999.jiujibase.aacBase.BaseAACActivity;
import com.ch999.jiujibase.data.BaseObserverData;
import com.ch999.live.bean.CurrentAnchorInfo;
import com.ch999.live.bean.LiveAdvPictureBean;
import com.ch999.live.bean.LiveAnchorInfo;
import com.ch999.live.bean.LiveCouponBean;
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
import com.gardevex.mylib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import ch999.app.UI.R;
import router.Route;

/**
 * The live room of the host whose staff id the intent carries ("staffId"; the product detail's live
 * address links here): the video (the player stand-in), the host's name, the notices, products,
 * coupons (each claimed by its button), quick questions and ads, as the view model delivers them;
 * the follow, like, lottery and wish buttons send their requests and show the answers.
 */
@Route(value = {"app/native/live"}, intParams = {"staffId"})
public class LivePlayerActivity extends BaseAACActivity<LivePlayerViewModel> {
    public static final String STAFF_ID = "staffId";

    private TextView tvAnchorName;
    private TextView tvProducts;
    private TextView tvCoupons;
    private TextView tvNotices;
    private TextView tvQuestions;
    private LinearLayout llCoupons;
    private LinearLayout llAds;
    private Button btnFollow;
    private Button btnLike;
    private Button btnLottery;
    private EditText etWish;
    private int staffId;
    private boolean isFans;
    private LiveLotteryChanceBean lotteryChance;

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
        tvNotices = findViewById(R.id.tv_live_notices);
        tvQuestions = findViewById(R.id.tv_live_questions);
        llCoupons = findViewById(R.id.ll_live_coupons);
        llAds = findViewById(R.id.ll_live_ads);
        btnFollow = findViewById(R.id.btn_live_follow);
        btnLike = findViewById(R.id.btn_live_like);
        btnLottery = findViewById(R.id.btn_live_lottery);
        etWish = findViewById(R.id.et_live_wish);
        staffId = getIntent().getIntExtra(STAFF_ID, 0);
        btnFollow.setOnClickListener(v -> {
            if (isFans) {
                mViewModel.removeFans(this, staffId);
            } else {
                mViewModel.addFans(this, staffId);
            }
        });
        btnLike.setOnClickListener(v -> mViewModel.sendThumbsUp(this, staffId, 1));
        btnLottery.setOnClickListener(v -> {
            if (lotteryChance == null || lotteryChance.count <= 0) {
                ToastHelper.show(this, "暂无抽奖机会");
            } else {
                mViewModel.lottery(this, staffId, lotteryChance.batch, lotteryChance.type);
            }
        });
        findViewById(R.id.btn_live_wish).setOnClickListener(v -> {
            String wish = etWish.getText().toString().trim();
            if (!wish.isEmpty()) {
                mViewModel.addLiveWish(this, wish, staffId);
            }
        });
        setUp();
    }

    @Override
    public void setUp() {
        mViewModel.getAnchorByStaffId(this, staffId);
        mViewModel.getLiveProductList(this, staffId);
        mViewModel.getCoupons(this, staffId);
        mViewModel.isFans(this, staffId);
        mViewModel.getLiveBoardList(this, staffId);
        mViewModel.getQuestionConfig(this, staffId);
        mViewModel.getAdvertiseList(this, staffId);
        mViewModel.getLotteryChance(this, staffId);
    }

    @Override
    public void refreshView() {
    }

    private String failText(BaseObserverData<?> data) {
        return getString(R.string.live_load_failed, data.getMsg());
    }

    /** One line per item, or the failure text. */
    private <T> void showLines(TextView view, BaseObserverData<?> data, List<T> items, Function<T, String> line) {
        if (!data.isSucc()) {
            view.setText(failText(data));
            return;
        }
        List<String> lines = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                lines.add(line.apply(item));
            }
        }
        view.setText(TextUtils.join("\n", lines));
    }

    private void showFans(boolean fans) {
        isFans = fans;
        btnFollow.setText(fans ? "已关注" : "关注");
    }

    public void onAnchorInfoResult(BaseObserverData<LiveAnchorInfo> data) {
        if (!data.isSucc()) {
            tvAnchorName.setText(failText(data));
        } else if (data.getData() != null) {
            tvAnchorName.setText(data.getData().name);
        }
    }

    public void onProductListResult(BaseObserverData<LiveProductListBean> data) {
        showLines(tvProducts, data, data.getData() == null ? null : data.getData().list, p -> p.name + "  ¥" + p.price);
    }

    public void onCouponsResult(BaseObserverData<LiveCouponDataBean> data) {
        if (!data.isSucc()) {
            tvCoupons.setText(failText(data));
            return;
        }
        List<LiveCouponBean> coupons = data.getData() == null ? null : data.getData().getData();
        tvCoupons.setText(getString(R.string.live_coupon_count, coupons == null ? 0 : coupons.size()));
        llCoupons.removeAllViews();
        if (coupons != null) {
            for (LiveCouponBean coupon : coupons) {
                Button claim = new Button(this);
                claim.setText("领取 " + coupon.name);
                claim.setOnClickListener(v -> mViewModel.getCouponCode(this, coupon.ruleCode));
                llCoupons.addView(claim);
            }
        }
    }

    public void onCurrentAnchorResult(BaseObserverData<CurrentAnchorInfo> data) {
    }

    public void onWishResult(BaseObserverData<Boolean> data) {
        if (data.isSucc()) {
            etWish.setText("");
        }
        ToastHelper.show(this, data.isSucc() ? "许愿成功" : data.getMsg());
    }

    public void onThumbsUpResult(BaseObserverData<LiveOnlineCount> data) {
        if (data.isSucc() && data.getData() != null) {
            btnLike.setText("点赞 " + data.getData().goodCount);
        } else if (!data.isSucc()) {
            ToastHelper.show(this, data.getMsg());
        }
    }

    public void onRemoveFansResult(BaseObserverData<Boolean> data) {
        if (data.isSucc()) {
            showFans(false);
        } else {
            ToastHelper.show(this, data.getMsg());
        }
    }

    public void onAddFansResult(BaseObserverData<Boolean> data) {
        if (data.isSucc()) {
            showFans(true);
        } else {
            ToastHelper.show(this, data.getMsg());
        }
    }

    public void onFansStateResult(BaseObserverData<Boolean> data) {
        if (data.isSucc()) {
            showFans(Boolean.TRUE.equals(data.getData()));
        }
    }

    public void onQuestionLogResult(BaseObserverData<Map<String, String>> data) {
    }

    public void onCouponCodeResult(BaseObserverData<String> data) {
        ToastHelper.show(this, data.isSucc() ? "领取成功" : data.getMsg());
    }

    public void onQuestionsResult(BaseObserverData<List<LiveQuestionBean>> data) {
        showLines(tvQuestions, data, data.getData(), q -> q.content);
    }

    public void onNoticesResult(BaseObserverData<List<LiveNoticeBean>> data) {
        showLines(tvNotices, data, data.getData(), n -> n.content);
    }

    public void onOnlineCountResult(BaseObserverData<LiveOnlineCount> data) {
    }

    public void onAdvertisesResult(BaseObserverData<List<LiveAdvPictureBean>> data) {
        llAds.removeAllViews();
        if (!data.isSucc() || data.getData() == null) {
            return;
        }
        for (LiveAdvPictureBean ad : data.getData()) {
            ImageView picture = new ImageView(this);
            picture.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (80 * getResources().getDisplayMetrics().density)));
            ImageLoader.displayImage(ad.imagePath, picture);
            llAds.addView(picture);
        }
    }

    public void onLimitedCouponResult(BaseObserverData<LiveLimitCouponBean> data) {
    }

    public void onLimitedCouponCodeResult(BaseObserverData<LiveLimitCouponResultBean> data) {
    }

    public void onLotteryChanceResult(BaseObserverData<LiveLotteryChanceBean> data) {
        lotteryChance = data.isSucc() ? data.getData() : null;
        btnLottery.setText("抽奖 " + (lotteryChance == null ? 0 : lotteryChance.count));
    }

    public void onLotteryResult(BaseObserverData<LiveLotteryResultBean> data) {
        ToastHelper.show(this, data.isSucc() && data.getData() != null ? "抽中：" + data.getData().name : data.getMsg());
        mViewModel.getLotteryChance(this, staffId);
    }
}
