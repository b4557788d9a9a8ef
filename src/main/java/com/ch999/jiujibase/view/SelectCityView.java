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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picks a city: first the province, then one of its cities (with showDistrict, then one of the
 * city's counties). The listener gets the place's name and its id as text. Plainest form of the
 * picker (the cart's store dialog and the product detail's sheets use it); the other flags are
 * kept as given.
 */
public class SelectCityView extends LinearLayout {
    public interface OnSuccessListener {
        void onSuccess(String text, String text1);

        void onCancel();
    }

    /**
     * The picked place as "level:parent:place", once with names and once with ids: a city of a
     * province picked on the second level gives ("2:浙江:杭州", "2:31:42"). With showDistrict a
     * county is picked on the third level under both parents: ("3:浙江:杭州:西湖区", "3:31:42:4201").
     */
    public interface SelectCityListener {
        void onCancel();

        void onCityPicked(String str, String newStr);
    }

    private final List<ProvinceData> provinces;
    private final String selectedName;
    private final int cityId;
    private final boolean showDistrict;
    private final boolean showStreet;
    private final boolean showTitle;
    private OnSuccessListener listener;
    private SelectCityListener cityListener;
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

    /** Builds its lists at once; [onToast] gets the message when there is no place to pick. */
    public SelectCityView(Context context, List<ProvinceData> provinces, String selectedName, int cityId,
                          boolean showDistrict, boolean showStreet, Function1<String, Unit> onToast) {
        this(context, provinces, selectedName, cityId, showDistrict, showStreet, false);
        if ((provinces == null || provinces.isEmpty()) && onToast != null) {
            onToast.invoke("获取地区信息失败");
            return;
        }
        initView();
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
        showLevel(provinces, new ArrayList<>());
    }

    /** parents: the places picked above this level, the province first. */
    private void showLevel(List<ProvinceData> items, List<ProvinceData> parents) {
        ProvinceData parent = parents.isEmpty() ? null : parents.get(parents.size() - 1);
        List<String> names = new ArrayList<>();
        for (ProvinceData item : items) names.add(item.getName());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        titleView.setText(parent == null ? "✕" : "‹ " + parent.getName());
        titleView.setOnClickListener(v -> {
            if (parent == null) {
                if (listener != null) listener.onCancel();
                if (cityListener != null) cityListener.onCancel();
            } else {
                showLevel(provinces, new ArrayList<>());
            }
        });
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            ProvinceData picked = items.get(position);
            if (parents.size() < (showDistrict ? 2 : 1) && picked.getChildren() != null && !picked.getChildren().isEmpty()) {
                List<ProvinceData> path = new ArrayList<>(parents);
                path.add(picked);
                showLevel(picked.getChildren(), path);
            } else {
                if (listener != null) listener.onSuccess(picked.getName(), String.valueOf(picked.getId()));
                if (cityListener != null) {
                    StringBuilder nameText = new StringBuilder().append(parents.size() + 1).append(parents.isEmpty() ? ":" : "");
                    StringBuilder idText = new StringBuilder(nameText);
                    for (ProvinceData place : parents) {
                        nameText.append(':').append(place.getName());
                        idText.append(':').append(place.getId());
                    }
                    cityListener.onCityPicked(nameText + ":" + picked.getName(), idText + ":" + picked.getId());
                }
            }
        });
    }

    public void setSucessListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public void setSucessListener(SelectCityListener listener) {
        this.cityListener = listener;
    }
}
