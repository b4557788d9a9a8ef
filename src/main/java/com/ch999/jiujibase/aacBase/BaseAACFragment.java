package com.ch999.jiujibase.aacBase;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ch999.baseres.BaseFragment;

/**
 * A fragment with a view model of the class getViewModelClass() names. The view model belongs to
 * the host activity, so the fragments of one screen share it. With isAutoLoad() true, loadData()
 * runs on the first resume.
 */
public abstract class BaseAACFragment<VM extends BaseViewModel> extends BaseFragment {

    protected VM mViewModel;

    public abstract Class<VM> getViewModelClass();

    public boolean isAutoLoad() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(requireActivity()).get(getViewModelClass());
    }

    @Override
    public void onLazyLoad() {
        if (isAutoLoad()) {
            loadData();
        }
    }

    public VM getViewModel() {
        return mViewModel;
    }
}
