package com.ch999.jiujibase.aacBase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * A fragment with a view model of the class getViewModelClass() names. The view model belongs to
 * the host activity, so the fragments of one screen share it. Keeps the host as
 * {@code mContext}/{@code mActivity}; with isAutoLoad() true, loadData() runs on the first resume.
 */
public abstract class BaseAACFragment<VM extends BaseViewModel> extends Fragment {

    protected VM mViewModel;
    protected Context mContext;
    protected Activity mActivity;
    private boolean lazyLoaded = false;

    public abstract Class<VM> getViewModelClass();

    public boolean isAutoLoad() {
        return false;
    }

    /** The first load of the fragment's data; runs on the first resume when isAutoLoad() is true. */
    public void loadData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(requireActivity()).get(getViewModelClass());
        mViewModel.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            if (isAutoLoad()) {
                loadData();
            }
        }
    }

    public VM getViewModel() {
        return mViewModel;
    }
}
