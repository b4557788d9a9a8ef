// Stand-in for com.shizhefei.view.indicator.Indicator of ViewPagerIndicator (a row of tabs with a selection).
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/** Tabs made by an adapter, one of them selected, with a bar under the selected one. */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionListener listener);

    void setCurrentItem(int item, boolean anim);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    /** Makes the tab views. */
    abstract class IndicatorAdapter {

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);
    }

    /** Heard when the user taps a tab. */
    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Restyles a tab as it becomes selected (selectPercent 1) or not (0). */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
