/*
 * Shows a dialog with two wheel columns, built anew on each show(), and reports the chosen pair of
 * positions through TimeSelectListener. Scrolling the first wheel updates firstIndex and calls
 * onFirstChanged, so the listener can supply a matching list through setSecondItems. Scrolling the
 * second wheel only records secondIndex. Pressing OK passes both stored indices to onConfirmed.
 * The setters reach wheels that are created in createView, so they must run after show().
 */
package com.ch999.cart.view;

import android.app.ActionBar;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ch999.cart.R;
import com.ch999.commonUI.BaseDialog;
import com.ch999.commonUI.WheelView;

import java.util.List;

public class TwoColumnTimePicker extends BaseDialog {

    WheelView firstWheel;
    WheelView secondWheel;
    List<String> firstItems = null;
    List<String> secondItems = null;
    TimeSelectListener listener;
    Context context;
    int firstIndex = -1;
    int secondIndex = -1;

    public   interface TimeSelectListener{
        public void onFirstChanged(int index);
        public void onConfirmed(int first,int second);
    }

    public TwoColumnTimePicker(Context context) {
        super(context);
        this.context = context;
    }

    private void onOkClicked(View view){
        if(listener != null){
            listener.onConfirmed(firstIndex,secondIndex);
        }
    }

    View createView(){
        View root = LayoutInflater.from(context).inflate(R.layout.two_column_time_select,null);
        TextView title = root.findViewById(R.id.two_select_tittle);
        firstWheel = root.findViewById(R.id.wheelview1);
        secondWheel = root.findViewById(R.id.wheelview2);
        Button btn = root.findViewById(R.id.btn_ok);
        title.setText("请选择时间：");
        title.setVisibility(View.VISIBLE);
        // Two columns split the screen width in half, so a 1080 px screen gives 540 px per wheel.
        int width = context.getResources().getDisplayMetrics().widthPixels/2;
        firstWheel.setV_width(width);
        secondWheel.setV_width(width);
        firstWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
            @Override
            public void onSelected(int selected, String item) {
                // Stores the wheel's value minus one, the same shift the three-column picker uses.
                firstIndex = selected -1;
                if(listener != null){
                    listener.onFirstChanged(firstIndex);
                }
            }
        });

        secondWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
            @Override
            public void onSelected(int selected, String item) {
                secondIndex = selected -1;
            }
        });
        btn.setOnClickListener(this::onOkClicked);
        return root;
    }

    /**
     * Unlike the three-column picker, this does not reset the second wheel's position. secondIndex
     * keeps its old value until the user scrolls or setSecondSelection is called.
     */
    public void setSecondItems(List<String> secondItems) {
        this.secondItems = secondItems;
        secondWheel.setItems(this.secondItems);
    }

    public void setItems(List<String>first,List<String> second){
        this.firstItems = first;
        firstWheel.setItems(this.firstItems);
        this.secondItems = second;
        secondWheel.setItems(this.secondItems);
    }
    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    public void setFirstSelection(int index){
        firstWheel.setSeletion(index);
        this.firstIndex = index;
    }

    public void setSecondSelection(int index){
        secondWheel.setSeletion(index);
        this.secondIndex =index;
    }


    @Override
    public void show(){
        // Clearing both indices means an OK press before any scroll or selection call reports -1,
        // -1.
        firstIndex = -1;
        secondIndex = -1;
        setCustomView(createView());
        setDialogWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setDialogHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        super.show();
    }
}
