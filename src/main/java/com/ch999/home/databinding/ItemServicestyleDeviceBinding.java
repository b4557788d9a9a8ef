/*
 * Binds the item_servicestyle_device layout: a ConstraintLayout root with nine child views, made
 * up of four RoundButtons, an RCImageView, a TextImageView, two CustomBoldTextViews and a
 * TextView. inflate builds the tree and passes it to bind. bind resolves the nine ids in order and
 * only then calls the private constructor. The fields are final and public for direct access. A
 * missing id ends binding with a NullPointerException that carries its resource name.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.ch999.jiujibase.view.CustomBoldTextView;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.jiujibase.view.TextImageView;
import com.gcssloop.widget.RCImageView;

public final class ItemServicestyleDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Field names differ from ids: deviceChangeButton is R.id.device_change, and
   * deviceRecycleButton, deviceRepairButton and deviceTagButton are device_recycle, device_repair
   * and device_tag.
   */
  @NonNull
  public final RoundButton deviceChangeButton;

  @NonNull
  public final RCImageView deviceImage;

  @NonNull
  public final TextImageView deviceMore;

  @NonNull
  public final CustomBoldTextView deviceName;

  @NonNull
  public final TextView devicePrice;

  @NonNull
  public final RoundButton deviceRecycleButton;

  @NonNull
  public final RoundButton deviceRepairButton;

  @NonNull
  public final RoundButton deviceTagButton;

  @NonNull
  public final CustomBoldTextView title;

  /**
   * Called only from bind, after every view has been checked non-null.
   */
  private ItemServicestyleDeviceBinding(@NonNull ConstraintLayout root,
      @NonNull RoundButton deviceChangeButton, @NonNull RCImageView deviceImage,
      @NonNull TextImageView deviceMore, @NonNull CustomBoldTextView deviceName,
      @NonNull TextView devicePrice, @NonNull RoundButton deviceRecycleButton,
      @NonNull RoundButton deviceRepairButton, @NonNull RoundButton deviceTagButton,
      @NonNull CustomBoldTextView title) {
    this.root = root;
    this.deviceChangeButton = deviceChangeButton;
    this.deviceImage = deviceImage;
    this.deviceMore = deviceMore;
    this.deviceName = deviceName;
    this.devicePrice = devicePrice;
    this.deviceRecycleButton = deviceRecycleButton;
    this.deviceRepairButton = deviceRepairButton;
    this.deviceTagButton = deviceTagButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No parent, so the inflated root gets no container LayoutParams and stays detached.
   */
  @NonNull
  public static ItemServicestyleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicestyleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's ConstraintLayout, not
    // parent.
    View root = inflater.inflate(R.layout.item_servicestyle_device, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; rootView must be a ConstraintLayout for the
   * cast in the return.
   */
  @NonNull
  public static ItemServicestyleDeviceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // On any null lookup, control leaves this block with id set to that lookup's id.
    missingId: {
      id = R.id.device_change;
      RoundButton deviceChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceChangeButton == null) {
        break missingId;
      }

      id = R.id.device_img;
      RCImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_more;
      TextImageView deviceMore = ViewBindings.findChildViewById(rootView, id);
      if (deviceMore == null) {
        break missingId;
      }

      id = R.id.device_name;
      CustomBoldTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_price;
      TextView devicePrice = ViewBindings.findChildViewById(rootView, id);
      if (devicePrice == null) {
        break missingId;
      }

      id = R.id.device_recycle;
      RoundButton deviceRecycleButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecycleButton == null) {
        break missingId;
      }

      id = R.id.device_repair;
      RoundButton deviceRepairButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceRepairButton == null) {
        break missingId;
      }

      id = R.id.device_tag;
      RoundButton deviceTagButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceTagButton == null) {
        break missingId;
      }

      // Other bindings here also look up R.id.title; each search runs only below its own rootView,
      // so every binding finds the title inside its own tree.
      id = R.id.title;
      CustomBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; all nine views are non-null
      // at this point.
      return new ItemServicestyleDeviceBinding((ConstraintLayout) rootView, deviceChangeButton,
          deviceImage, deviceMore, deviceName, devicePrice, deviceRecycleButton, deviceRepairButton,
          deviceTagButton, title);
    }
    // Reports the first missing id in lookup order, from device_change first to title last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
