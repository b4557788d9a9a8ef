/*
 * Renders the product rows of one order and turns taps on them into navigation, add-to-cart
 * requests or pop-up sheets. The constructor takes the product list once from the order, and
 * onBindViewHolder fills each row from its product bean. It matches red packets from the order
 * record to a row by basket id. Each tappable part calls a small private handler. The handler
 * either routes a URL through Router, posts a cart request through a lazily created
 * OrderInvoiceRequest, or builds a view and passes it to createDialog. createDialog stores the
 * sheet content it shows in contentView, which later sheet layouts use as their inflation parent.
 */
package com.ch999.order.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ColorUtils;
import com.ch999.commonUI.BaseDialog;
import com.ch999.commonUI.DensityUtils;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.config.PririlixRoutes;
import com.ch999.jiujibase.util.DrawableUtils;
import com.ch999.jiujibase.util.GradientTagSpan;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.order.R;
import com.ch999.order.model.bean.NewOrderData;
import com.ch999.order.model.request.OrderInvoiceRequest;
import com.ch999.order.view.HongBaoActivity;
import com.ch999.order.view.KaActivity;
import com.gcssloop.widget.RCImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talraro.fastandroid.safe.SafeDialogs;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Routers.Router;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.utils.ImageLoader;
import com.xugter.xflowlayout.XFlowLayout;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

public class DetailPageProductAdapter extends RecyclerView.Adapter<DetailPageProductAdapter.ItemHoder> {

    private Context context;
    private List<NewOrderData.ProductListBean> productList;
    /**
     * Whole order, kept so red packets can be looked up in its record and passed on to the red
     * packet screens.
     */
    private NewOrderData orderData;
    /**
     * Content of the most recently shown bottom sheet. It is null until createDialog first runs,
     * and it serves only as the parent argument when the next sheet layout is inflated.
     */
    private View contentView = null;
    /**
     * Created on the first add-to-cart tap and reused for every later one.
     */
    private OrderInvoiceRequest cartRequest;

    public DetailPageProductAdapter(@NonNull Context context, NewOrderData orderData){
        this.context = context;
        this.orderData = orderData;
        // The list reference is captured once here; getItemCount, every bind and the status sheet
        // all read this same reference.
        productList = orderData.getProductList();
    }

    @NonNull
    @Override
    public ItemHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHoder(LayoutInflater.from(context).inflate(R.layout.item_product_information, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ItemHoder holder, int position) {

        // Every optional section below is set to VISIBLE in one branch and GONE in the other,
        // because a recycled holder keeps whatever the previous product left on it.
        NewOrderData.ProductListBean bean = productList.get(position);
        ImageLoader.loadImage(bean.getImage(), holder.productImage);

        if (bean.isOld()) {
            // Old-machine items get a "旧机抵扣" tag drawn over the leading characters, followed by
            // the name joined to the specifications.
            holder.nameText.setText(createOldMachineText("旧机抵扣", bean.getName()+bean.getSpecifications(), bean.getBgStartColor(), bean.getBgEndColor()));
        } else {
            holder.nameText.setText(bean.getName()+bean.getSpecifications());
        }

        holder.priceText.setText(DrawableUtils.formatPrice("¥" + bean.getPriceText(), 11));

        if(StringUtils.isEmpty(bean.getConfig())) {
            holder.paramText.setVisibility(View.GONE);
        } else {
            holder.paramText.setVisibility(View.VISIBLE);
            holder.paramText.setText("配置:" + bean.getConfig());
        }

        // The end-time row is shown only when an end time string is present; otherwise it is
        // hidden and its text is left untouched.
        holder.serviceEndLayout.setVisibility(StringUtils.isEmpty(bean.getServiceEndTime()) ? View.GONE : View.VISIBLE);
        if(!StringUtils.isEmpty(bean.getServiceEndTime())){
            holder.serviceEndText.setText("服务到期时间：" + bean.getServiceEndTime());
        }

        if(!productList.isEmpty()) {
            // Only the last row hides its divider; with three products, position 2 hides it and
            // positions 0 and 1 show it.
            holder.dividerLine.setVisibility(position == productList.size() - 1 ? View.GONE : View.VISIBLE);
        }

        holder.numberText.setText("x" + bean.getCount());

        if (!StringUtils.isEmpty(bean.getTypeName())) {
            // When a type name exists it becomes a further tag in front of the current name.
            // Because the current text is read back as a plain string, an old-machine prefix from
            // above stays as the characters "旧机抵扣" but loses its tag styling.
            holder.nameText.setText(createOldMachineText(bean.getTypeName(), holder.nameText.getText().toString(), bean.getBgStartColor(), bean.getBgEndColor()));
        } else {
            // Without a type name the text is replaced by its own plain string, which also drops
            // any span applied above.
            holder.nameText.setText(holder.nameText.getText().toString());
        }

        // The rebuy button needs both the half-buy flag and a count above zero; a flagged item
        // with count 0 hides it.
        if (bean.isHalfBuy() && bean.getHalfBuyCount() > 0) {
            holder.rebuyButton.setVisibility(View.VISIBLE);
            holder.rebuyButton.setOnClickListener(view -> onHalfBuyClick(bean, view));
        }else {
            holder.rebuyButton.setVisibility(View.GONE);
        }


        List<String> extraList = bean.getExtraInfo();
        if(extraList != null && extraList.size() > 0) {
            holder.extraText.setVisibility(View.VISIBLE);

            // Extra lines are joined with newlines and no trailing one, so ["a", "b"] becomes
            // "a\nb".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < extraList.size(); i++) {
                builder.append(extraList.get(i));
                if (i != extraList.size() - 1) {
                    builder.append("\n");
                }
            }
            holder.extraText.setText(builder.toString());
        } else {
            holder.extraText.setVisibility(View.GONE);
        }

        // The button is hidden first, so it stays hidden when no packet matches this row. The loop
        // visits every packet, so the last one whose basket id matches decides the tag, label and
        // enabled state.
        holder.redPacketButton.setVisibility(View.GONE);
        if (orderData.getOrderRecord().getRedPacket() != null && orderData.getOrderRecord().getRedPacket().size() > 0) {
            for (int i = 0; i < orderData.getOrderRecord().getRedPacket().size(); i++) {
                // The packet's basket id is held as a string and parsed to an int for comparison
                // with the product's id.
                if (bean.getBasketid() == Integer.parseInt(orderData.getOrderRecord().getRedPacket().get(i).getBasketid())) {
                    holder.redPacketButton.setTag(orderData.getOrderRecord().getRedPacket().get(i));

                    // The button is shown and clickable only when the product name contains "红包";
                    // a matching packet on any other product still updates the tag and label while
                    // the button stays hidden.
                    if(bean.getName().contains("红包")){
                        holder.redPacketButton.setVisibility(View.VISIBLE);
                        holder.redPacketButton.setOnClickListener(new RedPacketClickListener(position, orderData.getOrderRecord().getRedPacket().get(i)));
                    }

                    // An isgrant of 0 gives an enabled "立即领取" label; any other value gives a
                    // disabled "已领取" label.
                    if (orderData.getOrderRecord().getRedPacket().get(i).getIsgrant() == 0) {
                        holder.redPacketButton.setText("立即领取");
                        holder.redPacketButton.setEnabled(true);
                    } else {
                        holder.redPacketButton.setText("已领取");
                        holder.redPacketButton.setEnabled(false);
                    }

                }
            }
        }

        if (bean.getMkcInfo() != null && bean.getMkcInfo().size() > 0) {
            holder.statusLayout.setVisibility(View.VISIBLE);
            // Only the first status record is shown in the row.
            String content = "[商品状态] " + bean.getMkcInfo().get(0).getStatus();
            // The prefix "[商品状态] " is seven characters, so offset 6 is its trailing space; the
            // range passed runs from there to the end and covers the status text.
            holder.statusText.setText(DrawableUtils.getColorSpan(content, ColorUtils.getColor(R.color.es_red1), 6, content.length()));
            holder.statusLayout.setOnClickListener(view -> onProductStatusClick(position, view));
        }else {
            holder.statusLayout.setVisibility(View.GONE);
        }

        // Visibility requires DIY info with an image, but the listener is set either way;
        // showDiyInfoDialog repeats the check and returns early when it fails.
        holder.diyLayout.setVisibility(bean.getDiyInfo() == null || StringUtils.isEmpty(bean.getDiyInfo().getImage()) ? View.GONE : View.VISIBLE);
        holder.diyLayout.setOnClickListener(view -> onDiyClick(bean, view));



        String serviceTitle = bean.getServiceTitle();
        String serviceLink = bean.getServiceLink();

        // The service row appears only when both the title and the link are non-empty.
        if(!TextUtils.isEmpty(serviceTitle) && !TextUtils.isEmpty(serviceLink)) {
            holder.serviceLayout.setVisibility(View.VISIBLE);
            holder.serviceTitleText.setText(serviceTitle);
            holder.serviceLayout.setOnClickListener(view -> onServiceLinkClick(serviceLink, view));
        } else {
            holder.serviceLayout.setVisibility(View.GONE);
        }

        List<NewOrderData.ServiceContentBean> serviceList = bean.getAfterSaleWarranty();

        // The same list feeds the inline tags and the after-sale sheet that opens when the tag
        // area is tapped.
        holder.flowLayout.setVisibility(serviceList.isEmpty() ? View.GONE : View.VISIBLE);

        if(!serviceList.isEmpty()) {
            bindServiceTags(holder.flowLayout, serviceList);
            holder.flowLayout.setOnClickListener(view -> onAfterSaleClick(serviceList, view));

        }

        // A tap anywhere else on the row opens the product page.
        holder.itemView.setOnClickListener(view -> onItemClick(bean, view));

        if(bean.isShowAddBasket()) {
            holder.addBasketButton.setVisibility(View.VISIBLE);
            holder.addBasketButton.setOnClickListener(view -> onAddBasketClick(bean, view));
        }else {
            holder.addBasketButton.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a red packet screen. Type 0 goes to HongBaoActivity with the order, the packet and the
     * product at the stored position. Type 1 goes to KaActivity with the order and the packet's
     * basket id.
     */
    private final class RedPacketClickListener implements View.OnClickListener{

        private NewOrderData.OrderRecordBean.RedPacketBean redPacket;
        private int position;

        private RedPacketClickListener(int position, NewOrderData.OrderRecordBean.RedPacketBean redPacket) {
            this.redPacket = redPacket;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The packet is re-read from the clicked button's tag. Bind set that tag to the last
            // matching packet, and it replaces the packet given to the constructor.
            redPacket = (NewOrderData.OrderRecordBean.RedPacketBean) view.getTag();
            Intent intent = null;
            switch (redPacket.getType()) {
                case 0:
                    intent = new Intent(context, HongBaoActivity.class);
                    intent.putExtra("data",orderData);
                    intent.putExtra("basket_entity", redPacket);
                    // The product bean is passed as a Serializable extra alongside the order and
                    // packet.
                    intent.putExtra("basket", (Serializable) orderData.getProductList().get(position));
                    break;
                case 1:
                    intent = new Intent(context, KaActivity.class);
                    intent.putExtra("data",orderData);
                    intent.putExtra("basketid", redPacket.getBasketid());
                    break;
            }
            context.startActivity(intent);
        }
    }

    /**
     * Adds one unit of the given ppid, sent as a string, to the cart and reports the outcome by
     * toast.
     */
    private void addToCart(int ppid){
        if(cartRequest == null) {
            cartRequest = new OrderInvoiceRequest();
        }
        cartRequest.addBasket(context, "" + ppid, 1, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int i) {
                JSONObject jsonObject = null;
                try {
                    // If the extra data is not parseable JSON, the exception is swallowed and
                    // jsonObject stays null, which leads to the failure toast below.
                    jsonObject = JSON.parseObject(getExtraData());
                } catch (Exception ignored) {
                }

                // Outcomes: JSON with code 1004 shows no toast, JSON with another code shows the
                // failure toast, JSON without a code key shows nothing, and unparseable data shows
                // the failure toast.
                if (jsonObject != null) {
                    if (jsonObject.containsKey("code")) {
                        if(jsonObject.getIntValue("code") == 1004){

                        } else {
                            ToastUtils2.showToast(context,"加入购物车失败");
                        }
                    }
                } else {
                    ToastUtils2.showToast(context,"加入购物车失败");
                }
            }

            @Override
            public void onSucc(Object obj, @Nullable String msg, @Nullable String des, int ret) {
                ToastUtils2.showToast(context,"已加入购物车");
            }
        });
    }

    /**
     * Builds the after-sale sheet body as a vertical list of the given entries. contentView is
     * only the parent whose layout params guide inflation; the view is not attached to it.
     */
    private View createServiceView(List<NewOrderData.ServiceContentBean> serviceItems) {
        View serviceView = LayoutInflater.from(context).inflate(R.layout.dialog_sales_order, (ViewGroup) contentView, false);
        RecyclerView recyclerView = serviceView.findViewById(R.id.dialog_service_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SalesOrderAdapter(R.layout.dialog_item_sales_order, serviceItems, true));
        return serviceView;
    }

    /**
     * Builds the status sheet body for the product at position, with one entry from its first
     * status record. If the product has no records, the list stays empty and the sheet shows only
     * the layout's own content.
     */
    private View createProductStatusView(int position) {
        View produceView = LayoutInflater.from(context).inflate(R.layout.dialog_product_status, (ViewGroup) contentView, false);
        final LinearLayout liststatus = produceView.findViewById(R.id.list_product_status);
        liststatus.removeAllViews();
        NewOrderData.ProductListBean bean = productList.get(position);
        if (bean.getMkcInfo() != null && bean.getMkcInfo().size() > 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_product_status, null, false);
            RCImageView imageView = view.findViewById(R.id.iv_product_icon);
            TextView productName = view.findViewById(R.id.tv_product_name);
            TextView productStatus = view.findViewById(R.id.tv_status_detail);
            ImageLoader.loadImage(bean.getImage(),imageView);
            productName.setText(bean.getName());
            // The bold red span runs from 0 through the first "]". For status "在途" and description
            // "明天到", the text is "[在途] 明天到" and the range 0..4 covers "[在途]".
            SpannableString statusSpan = new SpannableString("["+bean.getMkcInfo().get(0).getStatus()+"] "+bean.getMkcInfo().get(0).getDescription());
            statusSpan.setSpan(new StyleSpan(Typeface.BOLD),
                    0, statusSpan.toString().indexOf("]")+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            statusSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.es_red1)),0, statusSpan.toString().indexOf("]")+1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            productStatus.setText(statusSpan);
            liststatus.addView(view);

        }
        return produceView;
    }


    /**
     * Returns text1 + text2 with text1 drawn as a gradient tag whose colours come from the bean's
     * colour strings. For example, "旧机抵扣" plus a name tags characters 0..4 only.
     */
    private Spannable createOldMachineText(String text1, String text2, String bgStartColor, String bgEndColor) {
        Spannable spannableString = new SpannableString(text1 + text2);

        int start = 0;
        int end = text1.length();

        GradientTagSpan gradientTagSpan = new GradientTagSpan(context, (float)11, (float)4, 3, 1, 0, 0, 3);
        gradientTagSpan.setBorderColor(Color.parseColor("#C9FFDFA8"));
        gradientTagSpan.setGradientColors(DrawableUtils.parseColor( bgStartColor), DrawableUtils.parseColor( bgEndColor));
        gradientTagSpan.setTextColor(Color.parseColor("#FFFFFF"));
        spannableString.setSpan(gradientTagSpan,start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        return spannableString;
    }

    /**
     * Closes the bottom sheet through SafeDialogs when the cancel icon is tapped.
     */
    private static void dismissOnCancel(BottomSheetDialog dialog, View view){
        SafeDialogs.DialogLifecycle.dismiss(dialog);
    }

    /**
     * Closes the bottom sheet through SafeDialogs when the optional close text is tapped.
     */
    private static void dismissOnClose(BottomSheetDialog dialog, View view){
        SafeDialogs.DialogLifecycle.dismiss(dialog);
    }


    private void onHalfBuyClick(NewOrderData.ProductListBean bean, View view){
        new Router.RouterBuilder()
                .setUrl(bean.getHalfBuyLink())
                .setContext(context)
                .go();
    }

    /**
     * Builds the status sheet body for this row and shows it as a bottom sheet.
     */
    private void onProductStatusClick(int position, View view){
        createDialog(createProductStatusView(position));
    }

    private void onDiyClick(NewOrderData.ProductListBean bean, View view){
        showDiyInfoDialog(bean.getDiyInfo());
    }

    private void onServiceLinkClick(String serviceLink, View view){
        new Router.RouterBuilder()
                .setUrl(serviceLink)
                .setContext(context)
                .go();
    }

    /**
     * Shows the after-sale sheet listing the same entries as the row's tags.
     */
    private void onAfterSaleClick(List serviceList, View view){
        createDialog(createServiceView(serviceList));

    }

    private void onItemClick(NewOrderData.ProductListBean bean, View view){
        // Without a link, the product detail route receives ppid, name, price and image in a
        // bundle, with the numbers converted to strings; with a link, the link is routed as is.
        if (StringUtils.isEmpty(bean.getLink())) {
            Bundle bundle = new Bundle();
            bundle.putString("ppid", "" + bean.getPpid());
            bundle.putString("product_name", bean.getName());
            bundle.putString("product_price", "" + bean.getPrice());
            bundle.putString("product_image", bean.getImage());
            new Router.RouterBuilder()
                    .setBundle(bundle)
                    .setUrl(PririlixRoutes.PRODUCT_DETAIL)
                    .setContext(context)
                    .go();
        } else {
            new Router.RouterBuilder()
                    .setUrl(bean.getLink())
                    .setContext(context)
                    .go();
        }
    }

    private void onAddBasketClick(NewOrderData.ProductListBean bean, View view){
        addToCart(bean.getPpid());
    }


    private static void dismissDiyDialog(BaseDialog dialog, View view){
        dialog.dismiss();
    }

    /**
     * Installs a flow-layout adapter that inflates one title view per entry each time a tag is
     * requested; an empty list leaves the layout's existing adapter unchanged.
     */
    private void bindServiceTags(XFlowLayout flowLayout, final List<NewOrderData.ServiceContentBean> serviceContents) {
        if (serviceContents.isEmpty()) {
            return;
        }
        XFlowLayout.Adapter flowLayoutAdapter = new XFlowLayout.Adapter() {
            @Override
            public int getCount() {
                return serviceContents.size();
            }

            @Override
            public View getView(int index) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_sales_order, null);
                TextView textView = view.findViewById(R.id.tv_service_title);
                // The title's existing layout params are cast and edited, so the title must sit
                // inside a LinearLayout in item_sales_order.
                LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) textView.getLayoutParams();
                Drawable drawable = DrawableUtils.getScaledDrawable(context, R.mipmap.service_sales_right,12);
                textView.setCompoundDrawables(drawable,null,null,null);
                textView.setCompoundDrawablePadding(context.getResources().getDimensionPixelSize(R.dimen.es_pitch6));
                // A right margin of 20dp separates adjacent tags, and each title has the scaled
                // service icon on its left.
                ll.rightMargin = DensityUtils.dp2px(context, 20f);
                textView.setText(serviceContents.get(index).getTitle());
                view.setLayoutParams(params);
                return view;
            }
        };
        flowLayout.setAdapter(flowLayoutAdapter);
    }

    /**
     * Shows a centred dialog with the DIY title, image and phone. It returns without showing
     * anything when there is no info or no image.
     */
    private void showDiyInfoDialog(NewOrderData.ProductListBean.DiyInfo diyInfo) {
        if(diyInfo == null || StringUtils.isEmpty(diyInfo.getImage())) {
            return;
        }

        BaseDialog baseDialog = new BaseDialog(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_order_diyinfo, null);
        TextView titleTextView = contentView.findViewById(R.id.tv_diy_title);
        ImageView imageView = contentView.findViewById(R.id.iv_diy_info);
        LinearLayout phoneLayout = contentView.findViewById(R.id.ll_diy_phone);
        TextView phoneText = contentView.findViewById(R.id.tv_diy_phone);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int padding = DensityUtils.dp2px(context, 40);
        // The image is square, sized to three quarters of the screen width minus 40dp; for a
        // 1080px screen at density 3, that is 1080 × 0.75 − 120 = 690px per side.
        int imgWidth = (int)(width * 0.75 - padding);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = imgWidth;
        params.height = imgWidth;
        titleTextView.setText(diyInfo.getTitle());
        // The phone row is hidden when there is no phone, though its text is still set.
        phoneLayout.setVisibility(StringUtils.isEmpty(diyInfo.getPhone()) ? View.GONE : View.VISIBLE);
        phoneText.setText(diyInfo.getPhone());
        ImageLoader.loadImageWithPlaceholder(diyInfo.getImage(), imageView, R.mipmap.default_log);

        contentView.findViewById(R.id.btn_ok).setOnClickListener(view -> dismissDiyDialog(baseDialog, view));

        baseDialog.setCustomView(contentView);
        // -2 equals the value of ViewGroup.LayoutParams.WRAP_CONTENT.
        baseDialog.setWidth(-2);
        baseDialog.setHeight(-2);
        baseDialog.setGravity(Gravity.CENTER);
        baseDialog.setBackgroundColor(0);
        baseDialog.create();
        SafeDialogs.DialogLifecycle.show(baseDialog.getDialog());
    }

    /**
     * Shows the given view as a bottom sheet with a transparent background, opened fully expanded
     * and with a peek height of half the screen. Null input does nothing.
     */
    public void createDialog(View view) {
        if (view == null) {
            return;
        }

        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        // A view can have only one parent, so a view still attached elsewhere is detached before
        // it becomes the sheet content.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        dialog.setContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DrawableUtils.getDialogHeight(context)));
        // Remembered so later sheet layouts can be inflated against it.
        contentView = view;

        FrameLayout bottomSheet = dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        // After setContentView, the view's parent is the sheet container whose behavior controls
        // dragging.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // For a 2400px-tall screen, the peek height is 1200px.
        behavior.setPeekHeight(screenHeight / 2);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet fully down hides it. The dialog is then dismissed, and the
                // state is reset to collapsed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    SafeDialogs.DialogLifecycle.dismiss(dialog);
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        SafeDialogs.DialogLifecycle.show(dialog);
        // Expanding after show makes the sheet open at full height instead of stopping at the peek
        // height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Every view passed in must contain iv_cancel; tv_close is optional and is wired only when
        // present.
        view.findViewById(R.id.iv_cancel).setOnClickListener(view1 -> dismissOnCancel(dialog, view1));
        if(view.findViewById(R.id.tv_close) != null) {
            view.findViewById(R.id.tv_close).setOnClickListener(view1 -> dismissOnClose(dialog, view1));
        }


    }



    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Looks up every row view once per inflation, so binds only assign content.
     */
    static class ItemHoder extends RecyclerView.ViewHolder {

        ImageView productImage;
        TextView nameText;
        TextView paramText;
        TextView priceText;
        TextView numberText;
        TextView extraText;
        TextView redPacketButton;
        RelativeLayout statusLayout;
        LinearLayout diyLayout;
        TextView statusText;
        LinearLayout serviceLayout;
        TextView serviceTitleText;
        TextView rebuyButton;
        XFlowLayout flowLayout;
        LinearLayout serviceEndLayout;
        TextView serviceEndText;
        RoundButton addBasketButton;
        View dividerLine;

        public ItemHoder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.img_product);
            nameText = itemView.findViewById(R.id.tv_product_name);
            paramText = itemView.findViewById(R.id.tv_parameter);
            priceText = itemView.findViewById(R.id.tv_price);
            numberText = itemView.findViewById(R.id.tv_product_num);
            extraText = itemView.findViewById(R.id.tv_extra);
            redPacketButton = itemView.findViewById(R.id.tv_red_packet);
            statusLayout = itemView.findViewById(R.id.rl_product_status);
            diyLayout = itemView.findViewById(R.id.ll_product_diy);
            statusText = itemView.findViewById(R.id.tv_product_status);
            serviceLayout = itemView.findViewById(R.id.ll_service_introduce);
            serviceTitleText = itemView.findViewById(R.id.tv_service_title);
            rebuyButton = itemView.findViewById(R.id.btn_rebuy);
            flowLayout = itemView.findViewById(R.id.flow_layout);
            serviceEndLayout = itemView.findViewById(R.id.ll_service_end);
            serviceEndText = itemView.findViewById(R.id.tv_service_end_time);
            addBasketButton = itemView.findViewById(R.id.rb_add_cart);
            dividerLine = itemView.findViewById(R.id.line);
        }
    }
}
