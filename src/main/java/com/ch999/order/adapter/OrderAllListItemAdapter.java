/*
 * Binds each order in a NewMyOrderData to a card showing the shop, status, products, total and
 * action buttons, and reports taps through OnOrderActionListener. onBindViewHolder sets the fixed
 * fields and then calls addButtons. When an order has more than three buttons, only the last one
 * goes on the card, and a "more" arrow opens showMoreWindow with the rest. Popup rows and card
 * buttons pass the same index into the order's button list to onActionClick. The adapter also
 * serves as an OrderPresenter.Callback, showing the presenter's success or error text in a dialog.
 * Row, button and product taps lock their view for 500 ms to absorb double taps.
 */
package com.ch999.order.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.commonUI.DensityUtils;
import com.ch999.commonUI.MyListView;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.order.R;
import com.ch999.order.model.bean.NewMyOrderData;
import com.ch999.util.SoftKeyboardHelper;
import com.ch999.util.StatusBarUtil;
import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.gardevex.mylib.Routers.Router;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import presenter.OrderPresenter;

public class OrderAllListItemAdapter extends RecyclerView.Adapter<OrderAllListItemAdapter.ViewHolder> implements OrderPresenter.Callback {

    private Context context;
    private NewMyOrderData orderData;
    private OnOrderActionListener listener;
    /**
     * Holds the popup opened by showMoreWindow so the popup's row and outside-tap handlers can
     * dismiss it; onPopupDismiss resets it to null.
     */
    private PopupWindow popupWindow;

    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView storeName,stateText,orderIdText,numText,moneyText,orderTimeText,
                lineView;
        private MyListView evaluateList;
        private LinearLayout unfoldLayout,buttonsLayout,storeLayout,lookMoreLayout;
        private ImageView storeArrow,unfoldIcon,finishIcon,showWindowIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            storeName = itemView.findViewById(R.id.tv_store_name);
            storeArrow = itemView.findViewById(R.id.ic_store_arrow);
            stateText = itemView.findViewById(R.id.tv_state);
            orderIdText = itemView.findViewById(R.id.tv_order_id);
            evaluateList = itemView.findViewById(R.id.mlv_evaluate);
            numText = itemView.findViewById(R.id.tv_num);
            moneyText = itemView.findViewById(R.id.tv_money);
            unfoldIcon = itemView.findViewById(R.id.iv_unfold);
            unfoldLayout = itemView.findViewById(R.id.ll_unfold);
            finishIcon = itemView.findViewById(R.id.iv_finish);
            buttonsLayout = itemView.findViewById(R.id.ll_handle_button);
            storeLayout = itemView.findViewById(R.id.layout_store);
            orderTimeText = itemView.findViewById(R.id.tv_order_time);
            lookMoreLayout = itemView.findViewById(R.id.layout_look_more_all);
            showWindowIcon = itemView.findViewById(R.id.iv_show_window_all);
            lineView = itemView.findViewById(R.id.tv_line);
        }
    }

    public OrderAllListItemAdapter(Context context, NewMyOrderData orderData) {
        this.context = context;
        this.orderData = orderData;
    }

    public void setOrderData(NewMyOrderData orderData) {
        this.orderData = orderData;
        notifyDataSetChanged();
    }

    /**
     * The view is disabled for 500 ms so a quick second tap is not delivered. The listener gets
     * the position captured at bind time and an empty order-id string.
     */
    private void onItemViewClick(int position, View v){
        v.setEnabled(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        },500);
        listener.onOrderClick(position,v,"");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_allorder_list, parent, false);
        return new ViewHolder(rootView);
    }

    /**
     * 追加订单数据
     */
    public void appendOrders(List<NewMyOrderData.OrderDataBean> moreOrderData){
        // Adds to the list that getOrderData returns and then redraws all rows, so that list must
        // be mutable.
        orderData.getOrderData().addAll(moreOrderData);
        notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Object data, Boolean isSuccess) {
        DensityUtils.showDialog(context, "温馨提示", data.toString(), "确认", false
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
    }

    /**
     * 失败时弹窗提示
     */
    @Override
    public void onFail(String errMsg) {
        // Same one-button dialog as onSuccess, but with the presenter's error text.
        DensityUtils.showDialog(context, "温馨提示", errMsg, "知道了", false
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewMyOrderData.OrderDataBean orderDataBean = orderData.getOrderData().get(position);

        // The row click is attached only if a listener exists when the row is bound, so the
        // listener should be set before the first bind.
        if (listener != null){
            holder.itemView.setOnClickListener(v -> onItemViewClick(position,v));
        }

        // A fresh product adapter is made on every bind. Any expand/collapse count set by
        // toggleProducts therefore lives only until this row is bound again.
        OrderProductAdapter orderProductAdapter = new OrderProductAdapter(context, orderDataBean);

        //订单id
        holder.orderIdText.setText(StringUtils.isEmpty(orderDataBean.getTextField())?"订单号: "+orderDataBean.getId():orderDataBean.getTextField()+orderDataBean.getId());

        //订单状态
        if (StringUtils.isEmpty(orderDataBean.getStatus().getImage())) {//文字描述
            holder.stateText.setVisibility(View.VISIBLE);
            holder.finishIcon.setVisibility(View.GONE);
            // fontColor must be a string Color.parseColor accepts, such as "#ff0000", or
            // parseColor throws and binding fails.
            holder.stateText.setTextColor(Color.parseColor(orderDataBean.getStatus().getFontColor()));
            holder.stateText.setText(orderDataBean.getStatus().getText());
        } else {
            holder.stateText.setVisibility(View.GONE);
            ImageLoader.load(orderDataBean.getStatus().getImage(), holder.finishIcon);
            holder.finishIcon.setVisibility(View.VISIBLE);
        }

        //商品件数
        holder.numText.setText(Html.fromHtml("共<font color=\"#000000\">" + orderDataBean.getProductCount() + "</font>件商品"));

        //实付款
        holder.moneyText.setText(Html.fromHtml(orderDataBean.getPayText()+" <font color=\"#f21c1c\">" + orderDataBean.getPay().replace("￥", "¥") + "</font>"));
        // The amount line is hidden when PriceUtils treats the pay value as empty. The full-width
        // yen sign is shown as ¥.
        holder.moneyText.setVisibility(PriceUtils.isEmptyPrice(orderDataBean.getPay()) ? View.GONE : View.VISIBLE);

        //商品信息
        if (orderDataBean.getProducts() != null) {
            holder.evaluateList.setAdapter(orderProductAdapter);
            orderProductAdapter.notifyDataSetChanged();
            setEvaluateItemClickListener(holder.evaluateList, position);
        }

        //展开
        if (orderDataBean.getProducts() != null && orderDataBean.getProducts().size()>3){
            holder.unfoldIcon.setVisibility(View.VISIBLE);
            holder.unfoldIcon.setImageResource(R.mipmap.iv_unfold);
        }else {
            holder.unfoldIcon.setVisibility(View.GONE);
        }
        holder.unfoldLayout.setOnClickListener(v -> onUnfoldClick(holder, orderDataBean, position, orderProductAdapter, v));

        //门店名字
        NewMyOrderData.OrderDataBean.ShopBean shopBean = orderDataBean.getShop();
        // Without a shop name the card shows the app name, hides the arrow and clears the store
        // tap, so a recycled row cannot keep a previous order's shop link.
        if (shopBean == null || StringUtils.isEmpty(shopBean.getName())) {
            holder.storeName.setText(context.getString(R.string.app_name));
            holder.storeArrow.setVisibility(View.GONE);
            holder.storeLayout.setOnClickListener(null);
        } else {
            holder.storeName.setText(shopBean.getName());
            holder.storeArrow.setVisibility(View.VISIBLE);
            holder.storeLayout.setOnClickListener(v -> onStoreClick(shopBean, v));
        }

        //按钮
        if (orderDataBean.getButtons() != null && orderDataBean.getButtons().size() > 0) {
            holder.buttonsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.buttonsLayout.setVisibility(View.GONE);
        }

        //操作按钮
        addButtons(holder.buttonsLayout, orderDataBean, position, holder.lookMoreLayout);

        //更多按钮和下单时间
        holder.orderTimeText.setText(orderDataBean.getSubDate());
        holder.lookMoreLayout.setOnClickListener(v -> onMoreClick(holder, orderDataBean, position, v));


        // The separator line under the card is hidden only for the last order in the list.
        if (position == orderData.getOrderData().size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * listView点击事件
     */
    private void setEvaluateItemClickListener(final MyListView evaluateList, final int position) {
        // Any product row inside the card opens the whole order, just like a tap on the card.
        evaluateList.setOnItemClickListener((parent, view, evaluatePosition, id) -> onEvaluateItemClick(evaluateList, position, parent, view, evaluatePosition, id));
    }

    @Override
    public int getItemCount() {
        // A null orderData yields 0 rows. A non-null one must return a non-null order list.
        if (orderData != null && orderData.getOrderData().size() > 0) {
            return orderData.getOrderData().size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 动态添加按钮(目前最多三个)
     */
    private void addButtons(LinearLayout layout, NewMyOrderData.OrderDataBean orderDataBean, int position, LinearLayout lookMoreLayout) {
        layout.removeAllViews();
        if (orderDataBean.getButtons() != null && orderDataBean.getButtons().size() > 0) {
            int btnNum = 0;
            if (orderDataBean.getButtons().size() <= 3) {
                btnNum = 0;
                lookMoreLayout.setVisibility(View.GONE);
            } else {
                // With more than 3 buttons, the loop starts at the last index, so only that button
                // is drawn. For 5 buttons, j runs over 4 alone, and indices 0 to 3 are left for
                // showMoreWindow. With 3 or fewer buttons, all of them are drawn from index 0.
                btnNum = orderDataBean.getButtons().size() - 1;
                lookMoreLayout.setVisibility(View.VISIBLE);
            }

            // Each button is a 69x24dp text view, 10dp apart, with a 12dp-radius white pill
            // outlined in its own font color. The index captured per button is its position in
            // getButtons(), so a listener sees the same index whichever way the button is reached.
            for (int j = btnNum; j < orderDataBean.getButtons().size(); j++) {
                TextView button = new TextView(context);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                        DensityUtils.dip2px(context, 69), DensityUtils.dip2px(context, 24)
                );
                ll.setMargins(DensityUtils.dip2px(context, 10), 0, 0, 0);
                button.setLayoutParams(ll);
                button.setGravity(Gravity.CENTER);
                button.setTextColor(Color.parseColor(orderDataBean.getButtons().get(j).getFontColor()));
                button.setTextSize(12);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DensityUtils.dip2px(context, 12));
                gradientDrawable.setStroke(DensityUtils.dip2px(context, 0.5f), Color.parseColor(orderDataBean.getButtons().get(j).getFontColor()));
                gradientDrawable.setColor(context.getResources().getColor(R.color.es_w));
                button.setBackgroundDrawable(gradientDrawable);
                button.setText(orderDataBean.getButtons().get(j).getText());
                int index = j;
                button.setOnClickListener(v -> onButtonClick(position, index, v));
                layout.addView(button);
            }
        } else {
            lookMoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * k is the index into the order's button list. The button is locked for 500 ms only when a
     * listener exists to receive the tap.
     */
    private void onButtonClick(int position, int k, View view) {
        if (listener != null) {
            view.setEnabled(false);
            view.postDelayed(() -> enableView(view),500);
            listener.onActionClick(position, k);
        }
    }

    private static void enableView(View view) {
        view.setEnabled(true);
    }

    /**
     * 更多内容展开点击事件
     */
    private void onMoreClick(ViewHolder holder, NewMyOrderData.OrderDataBean orderDataBean, int position, View v) {
        showMoreWindow(holder.lookMoreLayout, holder.showWindowIcon, orderDataBean, position);
        Animation a= new RotateAnimation(0.f,-180.0f,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);//旋转-180度
        a.setFillAfter(true);//设置动画结束后保持状态
        a.setDuration(200);
        a.setInterpolator(new AccelerateInterpolator());
        holder.showWindowIcon.startAnimation(a);
    }
    /**
     * 门店信息点击事件
     */
    private void onStoreClick(NewMyOrderData.OrderDataBean.ShopBean shopBean, View view) {
        if (!StringUtils.isEmpty(shopBean.getLink())) {
            new Router.RouterBuilder().setUrl(shopBean.getLink()).setContext(context).navigate();
        }
    }

    /**
     * 商品信息展开点击事件
     */
    private void onUnfoldClick(ViewHolder holder, NewMyOrderData.OrderDataBean orderDataBean, int position, OrderProductAdapter orderProductAdapter, View v) {
        toggleProducts(holder.unfoldIcon, orderDataBean, position, orderProductAdapter);
    }

    /**
     * A product adapter count of exactly 3 is treated as collapsed and is expanded to every
     * product with the up arrow shown. Any other count collapses back to 3 with the unfold arrow.
     */
    private void toggleProducts(ImageView unfoldIcon, NewMyOrderData.OrderDataBean orderDataBean, int position, OrderProductAdapter orderProductAdapter) {
        if (orderProductAdapter.getCount() == 3) {
            orderProductAdapter.setDisplayCount(orderDataBean.getProducts().size());
            unfoldIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.iv_up));
        } else {
            orderProductAdapter.setDisplayCount(3);
            unfoldIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.iv_unfold));
        }
    }

    private static void enableListView(MyListView evaluateList) {
        evaluateList.setEnabled(true);
    }
    /**
     * The listener gets the order's position, not evaluatePosition. The whole list is disabled for
     * 500 ms to absorb a double tap.
     */
    private void onEvaluateItemClick(MyListView evaluateList, int position, AdapterView<?> parent, View view, int evaluatePosition, long id) {
        if (listener != null){
            evaluateList.setEnabled(false);
            evaluateList.postDelayed(() -> enableListView(evaluateList),500);
            listener.onOrderClick(position,view,"");
        }
    }

    public void setOnOrderActionListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Opens a full-screen transparent popup whose bubble is placed by margins inside it. The
     * bubble is left-aligned with the "more" layout and lists every button except the last, which
     * is already on the card.
     */
    public void showMoreWindow(LinearLayout v, ImageView imageView, NewMyOrderData.OrderDataBean orderDataBean, int orderDataPosition) {
        View popView = LayoutInflater.from(context).inflate(R.layout.layout_order_more_action, null, false);
        LinearLayout gv = popView.findViewById(R.id.gv_type);
        popupWindow = new PopupWindow(popView);
        popupWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(v, Gravity.START | Gravity.TOP, 0, 0);
        int padding = DensityUtils.dip2px(context, 16);
        int popMarginTop = DensityUtils.dip2px(context, 2);
        int dividerSize = DensityUtils.dip2px(context, 0.5f);
        int rowHeight = DensityUtils.dip2px(context, 30);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int top = 0;
        BubbleLinearLayout ll_bubble = popView.findViewById(R.id.ll_bubble);
        FrameLayout.LayoutParams ll_bubbleLp = (FrameLayout.LayoutParams) ll_bubble.getLayoutParams();
        ll_bubbleLp.leftMargin = location[0];
        if (orderDataBean.getButtons() != null && orderDataBean.getButtons().size()>2)
        {
            // Rows cover indices 0 to size-2, matching the buttons that addButtons leaves off the
            // card. Rows are 30dp tall with a 0.5dp gap above every row after the first.
            for (int i = 0; i < orderDataBean.getButtons().size()-1; i++)
            {
                TextView tv = new TextView(context);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(context.getResources().getColor(R.color.dark));
                tv.setText(orderDataBean.getButtons().get(i).getText());
                tv.setPadding(padding, 0, padding, 0);
                tv.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
                if (i > 0) {
                    layoutParams.topMargin = dividerSize;
                }
                gv.addView(tv, layoutParams);
                int index = i;
                tv.setOnClickListener(btnView -> {
                    onMoreItemClick(orderDataPosition, index, btnView);
                });
                top += rowHeight;
            }
        } else {
            return;
        }
        // For 5 buttons there are 4 rows, so bubbleHeight = 4×30dp + 5×0.5dp = 122.5dp worth of
        // pixels.
        int bubbleHeight = top + orderDataBean.getButtons().size() * dividerSize;
        View parentVIew = ((View) v.getParent());
        // location is reused here and now holds the parent's screen position, not the "more"
        // layout's.
        parentVIew.getLocationOnScreen(location);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        int totalRawHeight = location[1] + parentVIew.getHeight();
        // Free space between the bottom of the order's parent view and the top of the navigation
        // bar.
        int navigationHeight = context.getResources().getDisplayMetrics().heightPixels - totalRawHeight
                - SoftKeyboardHelper.getNavigationBarHeight(context);
        // By default the bubble hangs just below the parent view. The status bar height is
        // subtracted because the margin is measured inside the popup, not from the screen top.
        ll_bubbleLp.topMargin = totalRawHeight - statusBarHeight;
        if (navigationHeight < bubbleHeight) {
            // If the bubble does not fit below, it is placed above the parent view, overlapping it
            // by 2dp, with the arrow flipped to point down at the card.
            ll_bubbleLp.topMargin = location[1] - bubbleHeight + popMarginTop - statusBarHeight;
            ll_bubble.setArrowDirection(BubbleStyle.ArrowDirection.Down);
        }
        ll_bubble.setLayoutParams(ll_bubbleLp);
        // The popup fills the screen, so a tap anywhere outside the bubble lands on popView and
        // closes it.
        popView.setOnClickListener(this::onPopupTouchOutside);
        popupWindow.setOnDismissListener(() -> onPopupDismiss(imageView));
    }

    /**
     * The popup is dismissed before the listener runs, so the arrow rotates back even if the
     * listener opens a new screen. i is the button index, as in onButtonClick.
     */
    private void onMoreItemClick(int position, int i, View btnView) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onActionClick(position, i);
        }
    }

    private void onPopupTouchOutside(View v) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Clearing the field means the next "more" tap always builds a new popup.
     */
    private void onPopupDismiss(ImageView imageView) {
        popupWindow = null;
        Animation an = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        an.setFillAfter(true);
        an.setDuration(200);
        an.setInterpolator(new AccelerateInterpolator());
        imageView.startAnimation(an);
    }

    /**
     * 以弹出菜单展示更多按钮
     */
    private void showMoreMenu(View anchor, ImageView imageView, int position, NewMyOrderData.OrderDataBean orderDataBean) {
        // Lists every button except the last, as a PopupMenu anchored to the given view.
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        Menu menu = popupMenu.getMenu();
        List<CharSequence> titles = new ArrayList<>();
        if (orderDataBean.getButtons() != null && orderDataBean.getButtons().size() > 2) {
            for (int i = 0; i < orderDataBean.getButtons().size() - 1; i++) {
                titles.add(orderDataBean.getButtons().get(i).getText());
            }
        }
        for (int i = 0; i < titles.size(); i++) {
            // Menu item ids are button index + 1, and that id, not the index, is what
            // onActionClick receives here. For 4 buttons, the items have ids 1 to 3 for indices 0
            // to 2.
            menu.add(0, i + 1, i, titles.get(i));
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (listener != null) {
                anchor.setEnabled(false);
                anchor.postDelayed(() -> enableView(anchor), 500);
                listener.onActionClick(position, itemId);
            }
            return true;
        });
        popupMenu.setOnDismissListener(dismissedMenu -> onMenuDismiss(imageView, dismissedMenu));
        popupMenu.show();
    }

    /**
     * Turns the arrow back to 0 degrees, mirroring onPopupDismiss for the menu variant.
     */
    private static void onMenuDismiss(ImageView imageView, PopupMenu popupMenu) {
        Animation an = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        an.setFillAfter(true);
        an.setDuration(200);
        an.setInterpolator(new AccelerateInterpolator());
        imageView.startAnimation(an);
    }



    /**
     * onOrderClick gets the bound position and the tapped view; actionPosition is the index of the
     * chosen button in the order's button list.
     */
    public interface OnOrderActionListener {
        void onOrderClick(int position, View view, String orderId);

        void onActionClick(int position, int actionPosition);
    }
}
