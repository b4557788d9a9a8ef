/*
 * Captures one top-filter item's activity, binding, screening data, position and selection list
 * when it is built. On a click it passes them, plus the clicked view, to the static handler on the
 * activity.
 */
package com.ch999.product.view.baseview;

import android.view.View;

import com.ch999.product.data.ProducListSearchEntity;
import com.ch999.product.databinding.ItemTopFilterBinding;

import java.util.ArrayList;

/**
 * Click listener for a top filter item; forwards to
 * {@link BaseViewSearchNewListActivity#onTopFilterItemClick(BaseViewSearchNewListActivity, ItemTopFilterBinding, ProducListSearchEntity.ScreeningBean, int, ArrayList, View)}
 */
public final class TopFilterClickListener implements View.OnClickListener {
    
    /**
     * Only references are stored, so the handler sees the caller's `selectedList` itself, and
     * changes made through either are visible to both.
     */
    public TopFilterClickListener(
        BaseViewSearchNewListActivity activity,
        ItemTopFilterBinding binding,
        ProducListSearchEntity.ScreeningBean screening,
        int position,
        ArrayList selectedList
    ) {
        this.activity = activity;
        this.binding = binding;
        this.screening = screening;
        this.position = position;
        this.selectedList = selectedList;
    }
    
    @Override
    public final void onClick(View view) {
        // Nothing is handled locally; the clicked view is passed along so the handler knows which
        // view fired.
        BaseViewSearchNewListActivity.onTopFilterItemClick(
            activity,
            binding,
            screening,
            position,
            selectedList,
            view
        );
    }
    
    public final BaseViewSearchNewListActivity activity;
    public final ItemTopFilterBinding binding;
    public final ProducListSearchEntity.ScreeningBean screening;
    public final int position;
    /**
     * A raw list, so its element type is not checked here.
     */
    public final ArrayList selectedList;
}
