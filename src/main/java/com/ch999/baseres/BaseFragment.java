package com.ch999.baseres;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ch999.View.LoadingDialog;

/**
 * Base fragment: keeps the host as {@code mContext}/{@code mActivity}, calls onLazyLoad() the first
 * time the fragment is resumed, and offers the setup steps subclasses fill in and call themselves.
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;
    /** The loading dialog of the host, made when the fragment is attached. */
    protected LoadingDialog dialog;
    /** The fragment's loading dialog, made when it is attached. */
    protected LoadingDialog loadingDialog;
    private boolean lazyLoaded = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
        dialog = new LoadingDialog(context);
        loadingDialog = new LoadingDialog(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    /** The host activity, or the attached context when there is none. */
    public Context getActivityContext() {
        return mActivity != null ? mActivity : mContext;
    }

    /** True while the fragment is attached to an activity that is not finishing. */
    public boolean isAlive() {
        Activity activity = getActivity();
        return isAdded() && activity != null && !activity.isFinishing();
    }

    /** Called once, on the first resume. */
    public void onLazyLoad() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void findViews() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void setUp() {
    }

    public void refreshView() {
    }

    public void onStartRequest() {
    }
}
