package com.ch999.jiujibase.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ch999.commonModel.ProvinceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a city: first the province, then one of its cities. The listener gets the city's name and
 * its id as text. Plainest form of the picker (the cart's store dialog is its only caller in the
 * build); the three flags are kept as given.
 */
public class SelectCityView extends LinearLayout {
    public interface OnSuccessListener {
        void onSuccess(String text, String text1);

        void onCancel();
    }

    private final List<ProvinceData> provinces;
    private final String selectedName;
    private final int cityId;
    private final boolean showDistrict;
    private final boolean showStreet;
    private final boolean showTitle;
    private OnSuccessListener listener;
    private ListView listView;
    private TextView titleView;

    public SelectCityView(Context context, List<ProvinceData> provinces, String selectedName, int cityId,
                          boolean showDistrict, boolean showStreet, boolean showTitle) {
        super(context);
        this.provinces = provinces;
        this.selectedName = selectedName;
        this.cityId = cityId;
        this.showDistrict = showDistrict;
        this.showStreet = showStreet;
        this.showTitle = showTitle;
    }

    public void initView() {
        setOrientation(VERTICAL);
        titleView = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(getContext());
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showLevel(provinces, null);
    }

    private void showLevel(List<ProvinceData> items, ProvinceData parent) {
        List<String> names = new ArrayList<>();
        for (ProvinceData item : items) names.add(item.getName());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        titleView.setText(parent == null ? "✕" : "‹ " + parent.getName());
        titleView.setOnClickListener(v -> {
            if (parent == null) {
                if (listener != null) listener.onCancel();
            } else {
                showLevel(provinces, null);
            }
        });
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            ProvinceData picked = items.get(position);
            if (parent == null && picked.getChildren() != null && !picked.getChildren().isEmpty()) {
                showLevel(picked.getChildren(), picked);
            } else if (listener != null) {
                listener.onSuccess(picked.getName(), String.valueOf(picked.getId()));
            }
        });
    }

    public void setSucessListener(OnSuccessListener listener) {
        this.listener = listener;
    }
}
