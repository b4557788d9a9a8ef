package com.ch999.cart.adapter;

import com.ch999.cart.model.StockStateTimeData;
import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/** The day column of the time picker: shows each group's label. */
public class AppointTimeWheelAdapter implements WheelAdapter<String> {
    private final List<StockStateTimeData.AppointToShopTimeBean> items;
    /** Kept as the wheel adapters of the picker library keep it; the wheel does not read it. */
    private final int length;

    public AppointTimeWheelAdapter(List<StockStateTimeData.AppointToShopTimeBean> items, int length) {
        this.items = items;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) return "";
        return items.get(index).getLabel();
    }

    @Override
    public int indexOf(String o) {
        for (int i = 0; i < getItemsCount(); i++) {
            if (getItem(i).equals(o)) return i;
        }
        return -1;
    }
}
