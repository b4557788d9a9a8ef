/*
 * Gives typed access to the 27 child views of the layout_cart_confirm_distribution layout, plus
 * its root, so callers need no repeated lookups. A caller either inflates the layout through one
 * of the two inflate methods or passes an already inflated view to bind. Both routes end in bind,
 * which resolves every child by id and hands the results to the private constructor. The object
 * holds only these references, all fixed at construction, and keeps no other state. If any
 * required child is absent, bind throws instead of returning a partly filled binding.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.jiujibase.view.TextImageView;

public final class LayoutCartConfirmDistributionBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it is given to this type, so the layout's
   * root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout distributionInfoLayout;

  @NonNull
  public final ConstraintLayout distributionStoreLayout;

  @NonNull
  public final View hookBottomTips;

  @NonNull
  public final ImageView deliveryTimeIcon;

  @NonNull
  public final ImageView selectorArcIcon;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ImageView threeHourRushIcon;

  @NonNull
  public final View userInfoLine;

  @NonNull
  public final LinearLayout deliveryTimeLayout;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final LinearLayout selectorLayout;

  @NonNull
  public final LinearLayout weatherWarningLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final RoundButton defaultAddrButton;

  @NonNull
  public final TextView deliveryTimeText;

  @NonNull
  public final TextView deliveryTimeLabel;

  @NonNull
  public final TextView distanceText;

  /**
   * The lookup for this field returns a generic type, and the assignment casts it. The view
   * declared at R.id.tvDistributionEmpty must therefore be a TextImageView, or bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextImageView emptyText;

  @NonNull
  public final TextView memberTipsText;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText userInput;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final ImageView weatherWarningIcon;

  @NonNull
  public final TextView weatherWarningText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from the moment the binding exists.
   */
  private LayoutCartConfirmDistributionBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout distributionInfoLayout,
      @NonNull ConstraintLayout distributionStoreLayout, @NonNull View hookBottomTips,
      @NonNull ImageView deliveryTimeIcon, @NonNull ImageView selectorArcIcon,
      @NonNull ImageView titleIcon, @NonNull ImageView threeHourRushIcon,
      @NonNull View userInfoLine, @NonNull LinearLayout deliveryTimeLayout,
      @NonNull LinearLayout pickerLayout, @NonNull LinearLayout selectorLayout,
      @NonNull LinearLayout weatherWarningLayout, @NonNull TextView contentText,
      @NonNull RoundButton defaultAddrButton, @NonNull TextView deliveryTimeText,
      @NonNull TextView deliveryTimeLabel, @NonNull TextView distanceText,
      @NonNull TextImageView emptyText, @NonNull TextView memberTipsText,
      @NonNull EditText phoneInput, @NonNull TextView phoneLabel, @NonNull TextView tipsText,
      @NonNull TextView titleText, @NonNull EditText userInput, @NonNull TextView userLabel,
      @NonNull ImageView weatherWarningIcon, @NonNull TextView weatherWarningText) {
    this.root = root;
    this.distributionInfoLayout = distributionInfoLayout;
    this.distributionStoreLayout = distributionStoreLayout;
    this.hookBottomTips = hookBottomTips;
    this.deliveryTimeIcon = deliveryTimeIcon;
    this.selectorArcIcon = selectorArcIcon;
    this.titleIcon = titleIcon;
    this.threeHourRushIcon = threeHourRushIcon;
    this.userInfoLine = userInfoLine;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.pickerLayout = pickerLayout;
    this.selectorLayout = selectorLayout;
    this.weatherWarningLayout = weatherWarningLayout;
    this.contentText = contentText;
    this.defaultAddrButton = defaultAddrButton;
    this.deliveryTimeText = deliveryTimeText;
    this.deliveryTimeLabel = deliveryTimeLabel;
    this.distanceText = distanceText;
    this.emptyText = emptyText;
    this.memberTipsText = memberTipsText;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.tipsText = tipsText;
    this.titleText = titleText;
    this.userInput = userInput;
    this.userLabel = userLabel;
    this.weatherWarningIcon = weatherWarningIcon;
    this.weatherWarningText = weatherWarningText;
  }

  /**
   * Returns the same ConstraintLayout that bind received. This is the view a caller places into
   * its own hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for the three-argument form with no parent and attachToParent false. Without a parent
   * the inflater cannot build layout params for the root, so the root's layout_ attributes are
   * dropped and the caller must supply params when adding it.
   */
  @NonNull
  public static LayoutCartConfirmDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartConfirmDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // layout's own top view. Passing parent still lets the inflater build matching layout params
    // for it.
    View root = inflater.inflate(R.layout.layout_cart_confirm_distribution, parent, false);
    // With attachToParent true the parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. A failed lookup therefore throws while the view is already in
    // the parent.
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and returns only after all of them are found. The
   * first absent id ends the search, so later ids are never looked up and only one missing view is
   * reported per call. Lookups use ViewBindings.findChildViewById, which searches the descendants
   * of rootView rather than rootView itself.
   */
  @NonNull
  public static LayoutCartConfirmDistributionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labelled block acts as a single failure exit. Every break skips the return at its end
    // and falls through to the exception below, with id still holding the failed lookup.
    missingId: {
      id = R.id.clDistributionInfo;
      ConstraintLayout distributionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (distributionInfoLayout == null) {
        break missingId;
      }

      id = R.id.clDistributionStore;
      ConstraintLayout distributionStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (distributionStoreLayout == null) {
        break missingId;
      }

      id = R.id.hookBottomTips;
      View hookBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (hookBottomTips == null) {
        break missingId;
      }

      id = R.id.ivDistributionDeliveryTime;
      ImageView deliveryTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeIcon == null) {
        break missingId;
      }

      id = R.id.ivDistributionSelectorArc;
      ImageView selectorArcIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectorArcIcon == null) {
        break missingId;
      }

      id = R.id.ivDistributionTitle;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.ivThreeHourRush;
      ImageView threeHourRushIcon = ViewBindings.findChildViewById(rootView, id);
      if (threeHourRushIcon == null) {
        break missingId;
      }

      id = R.id.lineDistributionUserInfo;
      View userInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLine == null) {
        break missingId;
      }

      id = R.id.llDistributionDeliveryTime;
      LinearLayout deliveryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLayout == null) {
        break missingId;
      }

      id = R.id.llDistributionPicker;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.llDistributionSelector;
      LinearLayout selectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectorLayout == null) {
        break missingId;
      }

      id = R.id.ll_weatherWarning;
      LinearLayout weatherWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherWarningLayout == null) {
        break missingId;
      }

      id = R.id.tvDistributionContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvDistributionDefaultAddr;
      RoundButton defaultAddrButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultAddrButton == null) {
        break missingId;
      }

      id = R.id.tvDistributionDeliveryTime;
      TextView deliveryTimeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeText == null) {
        break missingId;
      }

      id = R.id.tvDistributionDeliveryTimeLabel;
      TextView deliveryTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvDistributionDistance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tvDistributionEmpty;
      TextImageView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvDistributionMemberTips;
      TextView memberTipsText = ViewBindings.findChildViewById(rootView, id);
      if (memberTipsText == null) {
        break missingId;
      }

      // The view at this id is bound as an EditText, not a plain TextView. The layout must declare
      // an EditText or a subclass there, and the same holds for R.id.tvDistributionUser.
      id = R.id.tvDistributionPhone;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.tvDistributionPhoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.tvDistributionTips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tvDistributionTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvDistributionUser;
      EditText userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      id = R.id.tvDistributionUserLabel;
      TextView userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      id = R.id.weatherWarning_img;
      ImageView weatherWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherWarningIcon == null) {
        break missingId;
      }

      id = R.id.weatherWarning_text;
      TextView weatherWarningText = ViewBindings.findChildViewById(rootView, id);
      if (weatherWarningText == null) {
        break missingId;
      }

      // This cast runs only after all 27 lookups succeed. A rootView that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new LayoutCartConfirmDistributionBinding((ConstraintLayout) rootView,
          distributionInfoLayout, distributionStoreLayout, hookBottomTips, deliveryTimeIcon,
          selectorArcIcon, titleIcon, threeHourRushIcon, userInfoLine, deliveryTimeLayout,
          pickerLayout, selectorLayout, weatherWarningLayout, contentText, defaultAddrButton,
          deliveryTimeText, deliveryTimeLabel, distanceText, emptyText, memberTipsText, phoneInput,
          phoneLabel, tipsText, titleText, userInput, userLabel, weatherWarningIcon,
          weatherWarningText);
    }
    // Example: if only R.id.ivThreeHourRush is absent, the six lookups before it pass and the
    // seventh breaks. getResourceName then turns that id into its full package:type/entry name,
    // and throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the exception points straight at the layout
    // entry that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
