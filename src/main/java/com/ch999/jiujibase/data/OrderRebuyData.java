package com.ch999.jiujibase.data;

import com.ch999.jiujibase.model.DialogBean;
import java.util.List;

public class OrderRebuyData {
    private List<Integer> basketId;
    private boolean isDialogFlag;
    private DialogBean dialog;

    public List<Integer> getBasketId() {
        return basketId;
    }

    public void setBasketId(List<Integer> basketId) {
        this.basketId = basketId;
    }

    public boolean isDialogFlag() {
        return isDialogFlag;
    }

    public void setDialogFlag(boolean isDialogFlag) {
        this.isDialogFlag = isDialogFlag;
    }

    public DialogBean getDialog() {
        return dialog;
    }

    public void setDialog(DialogBean dialog) {
        this.dialog = dialog;
    }
}

