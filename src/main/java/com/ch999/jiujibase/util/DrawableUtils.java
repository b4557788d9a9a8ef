package com.ch999.jiujibase.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.ch999.commonUI.BaseDialog;
import com.ch999.jiujibase.data.HintTag;
import com.ch999.jiujibase.model.ColorTextBean;
import com.ch999.jiujibase.model.DialogBean;
import com.gardevex.mylib.Routers.Router;

import java.util.List;

/**
 * Spans, sized drawables, dialog heights and the server-described message dialogs (DialogBean).
 * Sizes given as int are dp (text sizes too), unless named px.
 */
public class DrawableUtils {
    private static final int GRAY = Color.parseColor("#555555");
    private static final int BLUE = Color.parseColor("#2F6DF6");

    // ---- spans ----

    private static SpannableString span(CharSequence text, Object what, int start, int end) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        int from = Math.max(0, Math.min(start, s.length()));
        int to = Math.max(from, Math.min(end, s.length()));
        s.setSpan(what, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** The text with the characters start..end in the colour. */
    public static SpannableString colorSpan(CharSequence text, int color, int start, int end) {
        return span(text, new ForegroundColorSpan(color), start, end);
    }

    public static SpannableString colorText(CharSequence text, int color, int start, int end) {
        return colorSpan(text, color, start, end);
    }

    public static SpannableString getColorSpan(CharSequence text, int color, int start, int end) {
        return colorSpan(text, color, start, end);
    }

    public static SpannableString getColorSpannable(CharSequence text, int color, int start, int end) {
        return colorSpan(text, color, start, end);
    }

    /** The text with the characters start..end at the size (dp). */
    /** The parts one after another: a part with a colour in that colour at colorSizeDp, the others at plainSizeDp. */
    public static SpannableStringBuilder getColoredText(List<ColorTextBean> texts, int plainSizeDp, int colorSizeDp) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (texts == null) {
            return out;
        }
        for (ColorTextBean part : texts) {
            String text = part.getText() == null ? "" : part.getText();
            boolean colored = !TextUtils.isEmpty(part.getColor());
            int start = out.length();
            out.append(text);
            out.setSpan(new AbsoluteSizeSpan(colored ? colorSizeDp : plainSizeDp, true), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (colored) {
                out.setSpan(new ForegroundColorSpan(Color.parseColor(part.getColor())), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return out;
    }

    public static SpannableString sizeSpan(CharSequence text, int sizeDp, int start, int end) {
        return span(text, new AbsoluteSizeSpan(sizeDp, true), start, end);
    }

    public static SpannableString getSizeSpan(CharSequence text, int sizeDp, int start, int end) {
        return sizeSpan(text, sizeDp, start, end);
    }

    public static SpannableString textSizeSpan(CharSequence text, int sizeDp, int start, int end) {
        return sizeSpan(text, sizeDp, start, end);
    }

    /** The characters start..end in the colour and at the size (dp). */
    public static SpannableString createSizeColorSpan(CharSequence text, int color, int sizeDp, int start, int end) {
        SpannableString s = sizeSpan(text, sizeDp, start, end);
        s.setSpan(new ForegroundColorSpan(color), Math.min(start, s.length()), Math.min(Math.max(start, end), s.length()),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** A price text ("¥99") whose first character, the currency sign, is at the size (dp). */
    public static SpannableString getPriceSpan(CharSequence price, int signSizeDp) {
        return sizeSpan(price, signSizeDp, 0, 1);
    }

    public static SpannableString priceSpan(CharSequence price, int signSizeDp) {
        return getPriceSpan(price, signSizeDp);
    }

    public static SpannableString buildPriceText(CharSequence price, int signSizeDp) {
        return getPriceSpan(price, signSizeDp);
    }

    public static SpannableString formatPrice(CharSequence price, int signSizeDp) {
        return getPriceSpan(price, signSizeDp);
    }

    /** The colour of a "#RRGGBB"/"#AARRGGBB" text; black when it is none. */
    public static int parseColor(String color) {
        return PriceUtils.parseColor(color, Color.BLACK);
    }

    public static GradientDrawable createGradientDrawable(int radiusPx, GradientDrawable.Orientation orientation, int[] colors) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setCornerRadius(radiusPx);
        return drawable;
    }

    // ---- tags ----

    /**
     * Adds a small tag view for each HintTag to the container (after what it holds): text at
     * textSizeSp, heightDp high (width as given, e.g. WRAP_CONTENT), at most maxEms wide,
     * padded, spaced by marginRightDp and marginTopDp, with rounded corners. Type 1 tags are
     * filled red with white text, others outlined in red.
     */
    public static void addTags(Context context, List<HintTag> tags,
                               ViewGroup container, int width, int textSizeSp, int heightDp,
                               int maxEms, int paddingHorizontalDp, int paddingVerticalDp, int marginRightDp,
                               int marginTopDp, int radiusDp) {
        if (context == null || tags == null || container == null) {
            return;
        }
        int red = Color.parseColor("#F21C1C");
        for (HintTag tag : tags) {
            TextView view = new TextView(context);
            view.setText(tag.getText());
            view.setTextSize(textSizeSp);
            view.setMaxEms(maxEms);
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER);
            view.setIncludeFontPadding(false);
            view.setPadding(dp(context, paddingHorizontalDp), dp(context, paddingVerticalDp),
                    dp(context, paddingHorizontalDp), dp(context, paddingVerticalDp));
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(context, radiusDp));
            if (tag.getType() == 1) {
                bg.setColor(red);
                view.setTextColor(Color.WHITE);
            } else {
                bg.setStroke(Math.max(1, dp(context, 0.5f)), red);
                view.setTextColor(red);
            }
            view.setBackground(bg);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    width, dp(context, heightDp) + dp(context, paddingVerticalDp) * 2);
            lp.setMargins(0, dp(context, marginTopDp), dp(context, marginRightDp), 0);
            container.addView(view, lp);
        }
    }

    public static void addHintTags(Context context, List<HintTag> tags,
                                   ViewGroup container, int width, int textSizeSp, int heightDp,
                                   int maxEms, int paddingHorizontalDp, int paddingVerticalDp, int marginRightDp,
                                   int marginTopDp, int radiusDp) {
        addTags(context, tags, container, width, textSizeSp, heightDp, maxEms, paddingHorizontalDp,
                paddingVerticalDp, marginRightDp, marginTopDp, radiusDp);
    }

    // ---- drawables and sizes ----

    private static int dp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The drawable with its bounds set to a square of the size (dp), for compound drawables. */
    public static Drawable getSizedDrawable(Context context, int res, int sizeDp) {
        Drawable drawable = ContextCompat.getDrawable(context, res);
        if (drawable != null) {
            int size = dp(context, sizeDp);
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }

    public static Drawable getDrawable(Context context, int res, int sizeDp) {
        return getSizedDrawable(context, res, sizeDp);
    }

    /** The drawable scaled to the height (dp), keeping its aspect ratio. */
    public static Drawable getScaledDrawable(Context context, int res, int heightDp) {
        Drawable drawable = ContextCompat.getDrawable(context, res);
        if (drawable != null) {
            int height = dp(context, heightDp);
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            int width = w > 0 && h > 0 ? height * w / h : height;
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int widthPx, int heightPx) {
        return Bitmap.createScaledBitmap(bitmap, widthPx, heightPx, true);
    }

    /** The text's width in px at the size (sp). */
    public static int measureTextWidth(Context context, String text, float sizeSp) {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, context.getResources().getDisplayMetrics()));
        return Math.round(paint.measureText(text == null ? "" : text));
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Bottom dialogs take 70% of the screen height; the larger ones 80%. */
    public static int getDialogHeight(Context context) {
        return getScreenHeight(context) * 7 / 10;
    }

    public static int getAddressDialogHeight(Context context) {
        return getDialogHeight(context);
    }

    public static int getCityDialogHeight(Context context) {
        return getDialogHeight(context);
    }

    public static int getChosenHeight(Context context) {
        return getScreenHeight(context) * 8 / 10;
    }

    public static int getContentHeight(Context context) {
        return getDialogHeight(context);
    }

    public static int getDialogMaxHeight(Context context) {
        return getChosenHeight(context);
    }

    // ---- dialogs ----

    /**
     * Puts the bean's dialog into the given BaseDialog (a new one when null) and shows it: title,
     * message (or its messageItems, where items with a link open it), then the cancel button
     * (gray, when it has text) and the confirm button (blue). The buttons dismiss nothing
     * themselves; the listeners get the dialog and BUTTON_NEGATIVE/BUTTON_POSITIVE.
     */
    public static BaseDialog setDialogBeanMsgDialog(Context context, BaseDialog dialog, DialogBean bean,
                                                    int grayColor, int blueColor, int gravity, boolean cancelable,
                                                    DialogInterface.OnClickListener positive,
                                                    DialogInterface.OnClickListener negative) {
        BaseDialog target = dialog != null ? dialog : new BaseDialog(context);
        // An existing dialog gets the new content in a new window; the old window closes.
        target.dismiss();
        target.setCustomView(buildView(context, target, bean, grayColor, blueColor, gravity, positive, negative));
        target.setCancelable(cancelable);
        target.setWidth(context.getResources().getDisplayMetrics().widthPixels * 4 / 5);
        target.create();
        target.show();
        return target;
    }

    public static BaseDialog showDialogBeanMsgDialog(Context context, DialogBean bean, int grayColor, int blueColor,
                                                     int gravity, boolean cancelable,
                                                     DialogInterface.OnClickListener positive,
                                                     DialogInterface.OnClickListener negative) {
        return setDialogBeanMsgDialog(context, null, bean, grayColor, blueColor, gravity, cancelable, positive, negative);
    }

    /** The bean's dialog; each button closes it before its listener (if any) runs. */
    public static BaseDialog showDialog(Context context, DialogBean bean,
                                        DialogInterface.OnClickListener positive,
                                        DialogInterface.OnClickListener negative) {
        return showDialogBeanMsgDialog(context, bean, GRAY, BLUE, Gravity.CENTER, true,
                (d, which) -> {
                    d.dismiss();
                    if (positive != null) {
                        positive.onClick(d, which);
                    }
                },
                (d, which) -> {
                    d.dismiss();
                    if (negative != null) {
                        negative.onClick(d, which);
                    }
                });
    }

    public static BaseDialog showDialogBean(Context context, DialogBean bean,
                                            DialogInterface.OnClickListener positive,
                                            DialogInterface.OnClickListener negative) {
        return showDialog(context, bean, positive, negative);
    }

    /** A dialog given as DialogBean JSON; confirming opens its confirmLink, if any. */
    public static BaseDialog showDialog(Context context, String dialogJson) {
        DialogBean bean = JSON.parseObject(dialogJson, DialogBean.class);
        if (bean == null) {
            return null;
        }
        return showDialog(context, bean, (d, which) -> {
            if (!TextUtils.isEmpty(bean.getConfirmLink())) {
                new Router.RouterBuilder().url(bean.getConfirmLink()).context(context).go();
            }
        }, null);
    }

    /** A plain message with an OK button. */
    public static BaseDialog showMessage(Context context, String message) {
        DialogBean bean = new DialogBean();
        bean.setMessage(message);
        bean.setConfirmText("确定");
        return showDialog(context, bean, null, null);
    }

    /** The page's title as a short message. */
    public static void showPageTitle(Context context, String title) {
        if (!TextUtils.isEmpty(title)) {
            com.blankj.utilcode.util.ToastUtils.showShort(title);
        }
    }

    private static View buildView(Context context, BaseDialog dialog, DialogBean bean, int grayColor, int blueColor,
                                  int gravity, DialogInterface.OnClickListener positive,
                                  DialogInterface.OnClickListener negative) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(context, 20);
        root.setPadding(pad, pad, pad, dp(context, 12));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 10));
        root.setBackground(bg);

        if (!TextUtils.isEmpty(bean.getTitle())) {
            TextView title = new TextView(context);
            title.setText(bean.getTitle());
            title.setTextSize(17);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 0, 0, dp(context, 12));
            root.addView(title);
        }

        TextView message = new TextView(context);
        message.setTextSize(14);
        message.setTextColor(grayColor);
        message.setGravity(gravity);
        message.setLineSpacing(0, 1.2f);
        if (bean.getMessageItems() != null && !bean.getMessageItems().isEmpty()) {
            SpannableStringBuilder text = new SpannableStringBuilder();
            for (DialogBean.MessageItem item : bean.getMessageItems()) {
                int start = text.length();
                text.append(item.getText() == null ? "" : item.getText());
                String link = item.getLink();
                if (!TextUtils.isEmpty(link)) {
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            new Router.RouterBuilder().url(link).context(widget.getContext()).go();
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(blueColor);
                        }
                    }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            message.setText(text);
            message.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            message.setText(bean.getMessage());
        }
        root.addView(message);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, dp(context, 16), 0, 0);
        if (!TextUtils.isEmpty(bean.getCancelText())) {
            buttons.addView(button(context, bean.getCancelText(), grayColor,
                    v -> {
                        if (negative != null) {
                            negative.onClick(dialog.getDialog(), DialogInterface.BUTTON_NEGATIVE);
                        }
                    }));
        }
        String confirm = TextUtils.isEmpty(bean.getConfirmText()) ? "确定" : bean.getConfirmText();
        buttons.addView(button(context, confirm, blueColor,
                v -> {
                    if (positive != null) {
                        positive.onClick(dialog.getDialog(), DialogInterface.BUTTON_POSITIVE);
                    }
                }));
        root.addView(buttons);
        return root;
    }

    private static TextView button(Context context, String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        int pad = dp(context, 10);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }
}
