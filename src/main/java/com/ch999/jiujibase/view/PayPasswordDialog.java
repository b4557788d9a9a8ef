package com.ch999.jiujibase.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ch999.commonUI.BaseDialog;
import com.ch999.jiujibase.R;

/**
 * Asks for the six-digit pay password. When the sixth digit is typed the listener gets the
 * password and the dialog closes; "forgot password" hands over to the listener as well.
 */
public class PayPasswordDialog extends BaseDialog {
    public static final int PASSWORD_LENGTH = 6;

    public interface OnPasswordListener {
        void onForgetPassword();

        void onPasswordInput(String password);
    }

    private OnPasswordListener listener;
    private final EditText input;

    public PayPasswordDialog(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pay_password, null);
        input = root.findViewById(R.id.et_pay_password);
        root.findViewById(R.id.tv_forget_password).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onForgetPassword();
        });
        root.findViewById(R.id.iv_pay_password_close).setOnClickListener(v -> dismiss());
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH) {
                    String password = s.toString();
                    s.clear();
                    dismiss();
                    if (listener != null) listener.onPasswordInput(password);
                }
            }
        });
        setCustomView(root);
        setDialogWidth(context.getResources().getDisplayMetrics().widthPixels);
        setGravity(Gravity.BOTTOM);
    }

    public void setOnPasswordListener(OnPasswordListener listener) {
        this.listener = listener;
    }
}
