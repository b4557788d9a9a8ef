package com.ch999.topic.view.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.config.PririlixRoutes;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.topic.model.ParkingInfoNew;
import com.ch999.topic.model.ShopdetailData;
import com.ch999.topic.model.StoreData;
import com.ch999.topic.persenter.TopicMapPresenter;
import com.ch999.util.AppData;

import java.util.List;

import router.Route;

/**
 * Navigate to a store or car park (extras shopId, shopName, parkingTitle, and lat/lng for a car
 * park): lists the installed map apps; a tap opens the chosen one with a route to the destination,
 * by its coordinates when known, else by its address (or name).
 */
@Route(PririlixRoutes.STORE_NAVIGATION)
public class MapStoresActivity extends PririlixBaseActivity implements OrderCountView {
    private LinearLayout content;

    public static void start(Context context, List<ParkingInfoNew.ParkingInfoBean> parkings, ParkingInfoNew.ParkingInfoBean parking) {
        context.startActivity(new Intent(context, MapStoresActivity.class)
                .putExtra("shopName", parking.getParkingName())
                .putExtra("parkingTitle", parking.getDetail())
                .putExtra("lat", parking.getLatitude())
                .putExtra("lng", parking.getLongitude()));
    }

    public static void start(Context context, ShopdetailData shop) {
        context.startActivity(new Intent(context, MapStoresActivity.class)
                .putExtra("shopId", "" + shop.getDpid())
                .putExtra("shopName", shop.getAreaName())
                .putExtra("parkingTitle", shop.getAreaAddress()));
    }

    public static void start(Activity activity, List<StoreData> stores, StoreData store) {
        activity.startActivity(new Intent(activity, MapStoresActivity.class)
                .putExtra("shopId", "" + store.getId())
                .putExtra("shopName", store.getName())
                .putExtra("parkingTitle", store.getAddress()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
        TextView target = new TextView(this);
        target.setText(getIntent().getStringExtra("shopName") + "\n" + getIntent().getStringExtra("parkingTitle"));
        content.addView(target);
        new TopicMapPresenter(this).loadMap(this);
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
        for (AppData app : (List<AppData>) data) {
            TextView item = new TextView(this);
            item.setPadding(0, 24, 0, 24);
            item.setText(app.getAppname());
            item.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, destination(app.getAppname()))
                    .setPackage(app.getApppkg())
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
            content.addView(item);
        }
    }

    /** The route link of the map app (one of the three TopicApi lists) to this screen's destination. */
    private Uri destination(String mapApp) {
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        String address = getIntent().getStringExtra("parkingTitle");
        boolean located = !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng);
        String name = Uri.encode(located || TextUtils.isEmpty(address) ? getIntent().getStringExtra("shopName") : address);
        if ("百度地图".equals(mapApp)) {
            return Uri.parse("baidumap://map/direction?mode=driving&coord_type=gcj02&destination="
                    + (located ? "latlng:" + lat + "," + lng + "|name:" + name : name));
        } else if ("高德地图".equals(mapApp)) {
            return Uri.parse("amapuri://route/plan/?dev=0&t=0&dname=" + name + (located ? "&dlat=" + lat + "&dlon=" + lng : ""));
        }
        return Uri.parse("qqmap://map/routeplan?type=drive&referer=" + getPackageName() + "&to=" + name
                + (located ? "&tocoord=" + lat + "," + lng : ""));
    }

    @Override
    public void onFail(String errorMsg) {
    }
}
