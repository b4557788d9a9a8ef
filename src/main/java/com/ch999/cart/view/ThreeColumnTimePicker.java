/*
 * Shows a dialog with three side-by-side wheel columns, rebuilt from a fresh layout on every
 * show(), and reports picks through ThreeColumnListener. Scrolling a wheel stores its position in
 * firstIndex, secondIndex or thirdIndex. Changes in the first and second wheels go to the
 * listener, so it can call setSecondItems or setThirdItems with dependent lists, and each of those
 * moves its wheel back to position 0. The OK button hands all three stored indices to onConfirmed.
 * The wheels exist only after createView runs inside show(), so the item and selection setters
 * must be called after show().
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

public class ThreeColumnTimePicker extends BaseDialog {

    WheelView firstWheel;
    WheelView secondWheel;
    WheelView thirdWheel;
    List<String> firstItems = null;
    List<String> secondItems = null;
    List<String> thirdItems = null;
    ThreeColumnListener listener;
    Context context;
    /**
     * -1 means nothing is picked yet. Unlike the two-column picker, show() does not reset these,
     * so values from an earlier showing carry over into the next onConfirmed.
     */
    int firstIndex = -1;
    int secondIndex = -1;
    int thirdIndex = - 1;

    interface ThreeColumnListener{
        public void onFirstChanged(int index);
        public void onSecondChanged(int first,int second);
        public void onConfirmed(int first,int second,int third);
    }

    public ThreeColumnTimePicker(Context context) {
        super(context);
        this.context = context;
    }

    private void onOkClicked(View view){
        if(listener != null){
            listener.onConfirmed(firstIndex,secondIndex,thirdIndex);
        }
    }

    View createView(){
        View root = LayoutInflater.from(context).inflate(R.layout.three_colunm_time_select,null);
        TextView title = root.findViewById(R.id.three_select_tittle);
        firstWheel = root.findViewById(R.id.wheelview1);
        secondWheel = root.findViewById(R.id.wheelview2);
        thirdWheel = root.findViewById(R.id.wheelview3);
        Button btn = root.findViewById(R.id.btn_ok);
        title.setText("请选择地址：");
        title.setVisibility(View.VISIBLE);
        // Each column gets a third of the screen width. For example, a 1080 px screen gives 360 px
        // per wheel, and integer division drops any remainder.
        int width = context.getResources().getDisplayMetrics().widthPixels/3;
        firstWheel.setV_width(width);
        secondWheel.setV_width(width);
        thirdWheel.setV_width(width);
        firstWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
            @Override
            public void onSelected(int selected, String item) {
                // The wheel's selected value is stored minus one, so 3 becomes 2, and that shifted
                // value is what the listener receives.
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
                if(listener != null){
                    listener.onSecondChanged(firstIndex,secondIndex);
                }
            }
        });

        // The third column only records its position; nothing is reported until OK is pressed.
        thirdWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
            @Override
            public void onSelected(int selected, String item) {
                thirdIndex = selected -1;
            }
        });
        btn.setOnClickListener(this::onOkClicked);
        return root;
    }

    public void setSecondItems(List<String> secondItems) {
        this.secondItems = secondItems;
        secondWheel.setItems(this.secondItems);
        // A new second list restarts that column at position 0, so secondIndex does not keep a
        // position from the previous list.
        setSecondSelection(0);
    }

    public void setThirdItems(List<String> thirdItems) {
        this.thirdItems = thirdItems;
        thirdWheel.setItems(this.thirdItems);
        setThirdSelection(0);
    }

    /**
     * Replaces all three lists without touching the stored indices or the wheel positions; call
     * the selection setters afterwards if a starting position is needed.
     */
    public void setItems(List<String> first,List<String> second,List<String> third){
        this.firstItems = first;
        firstWheel.setItems(this.firstItems);
        this.secondItems = second;
        secondWheel.setItems(this.secondItems);
        this.thirdItems = third;
        thirdWheel.setItems(thirdItems);
    }

    public void setListener(ThreeColumnListener listener) {
        this.listener = listener;
    }

    /**
     * Stores index as given, without the minus-one shift applied to scrolled selections.
     */
    public void setFirstSelection(int index){
        firstWheel.setSeletion(index);
        this.firstIndex = index;
    }

    public void setSecondSelection(int index){
        secondWheel.setSeletion(index);
        this.secondIndex =index;
    }

    public void setThirdSelection(int index){
        thirdWheel.setSeletion(index);
        this.thirdIndex =index;
    }

    @Override
    public void show(){
        // Each show inflates a new view, so lists set on the wheels of an earlier showing are not
        // carried over and must be set again.
        setCustomView(createView());
        setDialogWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setDialogHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        super.show();
    }
}
