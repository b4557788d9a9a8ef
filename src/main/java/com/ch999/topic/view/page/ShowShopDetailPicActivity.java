package com.ch999.topic.view.page;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.topic.R;
import com.ch999.topic.model.ShopdetailData;
import com.gardevex.mylib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A store's pictures full screen, paged, opened on the tapped one. The extra "bundle" holds
 * SHOP_DETAIL_DATA (the ShopdetailData whose mainImg are shown), SHOP_ID and SHOP_POSITION.
 */
public class ShowShopDetailPicActivity extends PririlixBaseActivity {
    private ViewPager pager;
    private TextView index;
    private final List<String> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_shop_detail_pic);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        pager = findViewById(R.id.pic_pager);
        index = findViewById(R.id.pic_index);
    }

    @Override
    public void refreshView() {
        index.setText((pager.getCurrentItem() + 1) + "/" + pictures.size());
    }

    @Override
    public void setUp() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int position = 0;
        if (bundle != null) {
            ShopdetailData data = (ShopdetailData) bundle.getSerializable("SHOP_DETAIL_DATA");
            if (data != null && data.getMainImg() != null) {
                pictures.addAll(data.getMainImg());
            }
            position = bundle.getInt("SHOP_POSITION", 0);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                ImageLoader.load(pictures.get(position), image, R.mipmap.default_log);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshView();
            }
        });
        pager.setCurrentItem(position, false);
        refreshView();
    }
}
