package com.ch999.order.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.ch999.order.R;

import java.util.List;

/**
 * Lists cancel reasons to pick one, with a field for a written reason and a box for putting the
 * goods back into the cart. The choices go to the OnReasonSelectListener.
 */
public class ReasonDialog extends Dialog {
    public interface OnReasonSelectListener {
        void onSelect(int position);

        void onConfirm(String reason, boolean b);

        void onCancel();
    }

    private OnReasonSelectListener listener;

    public ReasonDialog(@NonNull Context context, List<String> reasons) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_reason, null);
        setContentView(view);
        RadioGroup group = view.findViewById(R.id.rg_reasons);
        for (int i = 0; i < reasons.size(); i++) {
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setText(reasons.get(i));
            final int position = i;
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position);
                }
            });
            group.addView(button);
        }
        EditText etReason = view.findViewById(R.id.et_reason);
        CheckBox cbBasket = view.findViewById(R.id.cb_move_basket);
        view.findViewById(R.id.tv_reason_confirm).setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(etReason.getText().toString(), cbBasket.isChecked());
            }
        });
        view.findViewById(R.id.tv_reason_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setOnReasonSelectListener(OnReasonSelectListener listener) {
        this.listener = listener;
    }
}
