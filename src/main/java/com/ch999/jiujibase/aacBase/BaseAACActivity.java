package com.ch999.jiujibase.aacBase;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.ch999.jiujibase.view.PririlixBaseActivity;

/**
 * A screen with a view model of the class getViewModelClass() names, created in onCreate.
 */
public abstract class BaseAACActivity<VM extends BaseViewModel> extends PririlixBaseActivity {

    protected VM mViewModel;

    public abstract Class<VM> getViewModelClass();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(getViewModelClass());
        mViewModel.attachView(this);
    }

    public VM getViewModel() {
        return mViewModel;
    }
}
