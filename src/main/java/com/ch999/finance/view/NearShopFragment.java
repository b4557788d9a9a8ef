package com.ch999.finance.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ch999.commonUI.ToastUtils2;
import com.ch999.finance.R;
import com.ch999.finance.common.ResponseText;
import com.ch999.finance.data.NearShopData;
import com.ch999.finance.presenter.NearShopPresenter;
import com.ch999.jiujibase.util.PriceUtils;

import java.util.List;

import app.finance.QrProductApi;
import finance.contract.NearShopContract;

/** The member's credit QR code and the partner shops near the user. */
public class NearShopFragment extends Fragment implements NearShopContract.NearShopView {
    private NearShopContract.NearShopPresenter presenter;
    private ImageView qrView;
    private LinearLayout shopList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_near_shop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        qrView = view.findViewById(R.id.iv_near_shop_qr);
        shopList = view.findViewById(R.id.ll_near_shops);
        new NearShopPresenter(this, new QrProductApi());
        presenter.locateShops(requireContext());
        presenter.loadNearShops(requireContext());
    }

    @Override
    public void attachPresenter(NearShopContract.NearShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showNearShops(List<NearShopData> list) {
        shopList.removeAllViews();
        for (NearShopData shop : list) {
            TextView row = new TextView(getContext());
            row.setPadding(0, 16, 0, 16);
            row.setText(shop.getName() + "\n" + shop.getAddress() + "  " + shop.getDistance());
            shopList.addView(row);
        }
    }

    /** The QR code answer, the whole response JSON: its data is drawn as the code. */
    @Override
    public void showMessage(String msg) {
        qrView.setImageBitmap(PriceUtils.createQrCode(ResponseText.data(msg), getResources().getDisplayMetrics().widthPixels / 2));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        ToastUtils2.showToast(getContext(), msg);
    }
}
