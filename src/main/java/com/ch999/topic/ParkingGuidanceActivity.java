package com.ch999.topic;

import android.os.Bundle;
import android.widget.TextView;

import com.ch999.baseres.OrderCountView;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.topic.model.ParkingInfoNew;
import com.ch999.topic.persenter.StoreParkingPresenter;

/**
 * Parking guidance of one store (extras shopId, parkingTitle, shopName): the store's car parks
 * with price and features.
 */
public class ParkingGuidanceActivity extends PririlixBaseActivity implements OrderCountView {
    private TextView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new TextView(this);
        setContentView(content);
        setTitle(getIntent().getStringExtra("shopName"));
        content.setText(getIntent().getStringExtra("parkingTitle"));
        new StoreParkingPresenter(this).loadParking(this, Integer.parseInt(getIntent().getStringExtra("shopId")));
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
        StringBuilder text = new StringBuilder(getIntent().getStringExtra("parkingTitle") + "");
        ParkingInfoNew parking = (ParkingInfoNew) data;
        if (parking.getParkingInfo() != null) {
            for (ParkingInfoNew.ParkingInfoBean bean : parking.getParkingInfo()) {
                text.append('\n').append(bean.getParkingName()).append("  ").append(bean.getParkingPrice() == null ? "" : bean.getParkingPrice());
            }
        }
        content.setText(text);
    }

    @Override
    public void onFail(String errorMsg) {
        content.setText(errorMsg);
    }
}
