package com.ch999.order.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ch999.baseres.BaseFragment;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.order.model.bean.DeliveryDetailData;
import com.ch999.order.model.request.OrderInvoiceRequest;
import com.gardevex.baselib.http.callback.HttpCallback;

import okhttp3.Call;

/** The delivery track of the order in the "orderId" argument, one line per log entry. */
public class OrderStateFragment extends BaseFragment {
    private LinearLayout logList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        logList = new LinearLayout(inflater.getContext());
        logList.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        logList.setPadding(padding, padding, padding, padding);
        scrollView.addView(logList);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String orderId = getArguments() == null ? null : getArguments().getString("orderId");
        new OrderInvoiceRequest().getDeliveryDetail(requireActivity(), orderId, new JsonCallback<DeliveryDetailData>(requireActivity(), new HttpCallback()) {
            @Override
            public void onSucc(@NonNull Object data, @Nullable String code, @Nullable String msg, int id) {
                if (!isAlive() || ((DeliveryDetailData) data).getLogs() == null) {
                    return;
                }
                logList.removeAllViews();
                for (DeliveryDetailData.LogsBean log : ((DeliveryDetailData) data).getLogs()) {
                    TextView line = new TextView(requireContext());
                    line.setText(log.getDateTime() + "\n" + log.getMessage());
                    line.setPadding(0, 0, 0, 24);
                    logList.addView(line);
                }
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                if (isAlive()) {
                    ToastUtils2.show(requireContext(), e.getMessage());
                }
            }
        });
    }
}
