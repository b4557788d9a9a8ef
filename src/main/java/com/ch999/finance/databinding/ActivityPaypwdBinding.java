package com.ch999.finance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.View.MDToolbar;
import com.ch999.finance.R;

/**
 * Typed view holder for R.layout.activity_paypwd.
 */
public final class ActivityPaypwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MDToolbar toolbar;

    @NonNull
    public final LinearLayout layoutPhone;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final LinearLayout layoutCode;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final TextView tvGetcode;

    @NonNull
    public final View lineCode;

    @NonNull
    public final LinearLayout layoutOldPwd;

    @NonNull
    public final EditText etOldPwd;

    @NonNull
    public final ImageView ivOldpwdCancle;

    @NonNull
    public final ImageView ivFindpwdVisibilityOldpwd;

    @NonNull
    public final View lineOldPwd;

    @NonNull
    public final EditText etNewPwd;

    @NonNull
    public final ImageView ivNewpwdCancle;

    @NonNull
    public final ImageView ivFindpwdVisibilityNewpwd;

    @NonNull
    public final LinearLayout layoutConfirmPwd;

    @NonNull
    public final EditText etConfirmPwd;

    @NonNull
    public final ImageView ivConfirmPwdCancle;

    @NonNull
    public final ImageView ivConfirmVisibilityPwd;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TextView tvForgetPwd;

    @NonNull
    public final TextView tvCoustomHelp;

    private ActivityPaypwdBinding(@NonNull LinearLayout rootView, @NonNull MDToolbar toolbar, @NonNull LinearLayout layoutPhone, @NonNull TextView tvPhone, @NonNull LinearLayout layoutCode, @NonNull EditText etCode, @NonNull TextView tvGetcode, @NonNull View lineCode, @NonNull LinearLayout layoutOldPwd, @NonNull EditText etOldPwd, @NonNull ImageView ivOldpwdCancle, @NonNull ImageView ivFindpwdVisibilityOldpwd, @NonNull View lineOldPwd, @NonNull EditText etNewPwd, @NonNull ImageView ivNewpwdCancle, @NonNull ImageView ivFindpwdVisibilityNewpwd, @NonNull LinearLayout layoutConfirmPwd, @NonNull EditText etConfirmPwd, @NonNull ImageView ivConfirmPwdCancle, @NonNull ImageView ivConfirmVisibilityPwd, @NonNull Button btnSave, @NonNull TextView tvForgetPwd, @NonNull TextView tvCoustomHelp) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutPhone = layoutPhone;
        this.tvPhone = tvPhone;
        this.layoutCode = layoutCode;
        this.etCode = etCode;
        this.tvGetcode = tvGetcode;
        this.lineCode = lineCode;
        this.layoutOldPwd = layoutOldPwd;
        this.etOldPwd = etOldPwd;
        this.ivOldpwdCancle = ivOldpwdCancle;
        this.ivFindpwdVisibilityOldpwd = ivFindpwdVisibilityOldpwd;
        this.lineOldPwd = lineOldPwd;
        this.etNewPwd = etNewPwd;
        this.ivNewpwdCancle = ivNewpwdCancle;
        this.ivFindpwdVisibilityNewpwd = ivFindpwdVisibilityNewpwd;
        this.layoutConfirmPwd = layoutConfirmPwd;
        this.etConfirmPwd = etConfirmPwd;
        this.ivConfirmPwdCancle = ivConfirmPwdCancle;
        this.ivConfirmVisibilityPwd = ivConfirmVisibilityPwd;
        this.btnSave = btnSave;
        this.tvForgetPwd = tvForgetPwd;
        this.tvCoustomHelp = tvCoustomHelp;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaypwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaypwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_paypwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaypwdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MDToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.layout_phone;
            LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.layout_code;
            LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutCode == null) {
                break missingId;
            }
            id = R.id.et_code;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }
            id = R.id.tv_getcode;
            TextView tvGetcode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetcode == null) {
                break missingId;
            }
            id = R.id.line_code;
            View lineCode = ViewBindings.findChildViewById(rootView, id);
            if (lineCode == null) {
                break missingId;
            }
            id = R.id.layout_old_pwd;
            LinearLayout layoutOldPwd = ViewBindings.findChildViewById(rootView, id);
            if (layoutOldPwd == null) {
                break missingId;
            }
            id = R.id.et_old_pwd;
            EditText etOldPwd = ViewBindings.findChildViewById(rootView, id);
            if (etOldPwd == null) {
                break missingId;
            }
            id = R.id.iv_oldpwd_cancle;
            ImageView ivOldpwdCancle = ViewBindings.findChildViewById(rootView, id);
            if (ivOldpwdCancle == null) {
                break missingId;
            }
            id = R.id.iv_findpwd_visibility_oldpwd;
            ImageView ivFindpwdVisibilityOldpwd = ViewBindings.findChildViewById(rootView, id);
            if (ivFindpwdVisibilityOldpwd == null) {
                break missingId;
            }
            id = R.id.line_old_pwd;
            View lineOldPwd = ViewBindings.findChildViewById(rootView, id);
            if (lineOldPwd == null) {
                break missingId;
            }
            id = R.id.et_new_pwd;
            EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (etNewPwd == null) {
                break missingId;
            }
            id = R.id.iv_newpwd_cancle;
            ImageView ivNewpwdCancle = ViewBindings.findChildViewById(rootView, id);
            if (ivNewpwdCancle == null) {
                break missingId;
            }
            id = R.id.iv_findpwd_visibility_newpwd;
            ImageView ivFindpwdVisibilityNewpwd = ViewBindings.findChildViewById(rootView, id);
            if (ivFindpwdVisibilityNewpwd == null) {
                break missingId;
            }
            id = R.id.layout_confirm_pwd;
            LinearLayout layoutConfirmPwd = ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirmPwd == null) {
                break missingId;
            }
            id = R.id.et_confirm_pwd;
            EditText etConfirmPwd = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPwd == null) {
                break missingId;
            }
            id = R.id.iv_confirm_pwd_cancle;
            ImageView ivConfirmPwdCancle = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirmPwdCancle == null) {
                break missingId;
            }
            id = R.id.iv_confirm_visibility_pwd;
            ImageView ivConfirmVisibilityPwd = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirmVisibilityPwd == null) {
                break missingId;
            }
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.tv_forget_pwd;
            TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPwd == null) {
                break missingId;
            }
            id = R.id.tv_coustom_help;
            TextView tvCoustomHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvCoustomHelp == null) {
                break missingId;
            }
            return new ActivityPaypwdBinding((LinearLayout) rootView, toolbar, layoutPhone, tvPhone, layoutCode, etCode, tvGetcode, lineCode, layoutOldPwd, etOldPwd, ivOldpwdCancle, ivFindpwdVisibilityOldpwd, lineOldPwd, etNewPwd, ivNewpwdCancle, ivFindpwdVisibilityNewpwd, layoutConfirmPwd, etConfirmPwd, ivConfirmPwdCancle, ivConfirmVisibilityPwd, btnSave, tvForgetPwd, tvCoustomHelp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
