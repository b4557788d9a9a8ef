/*
 * Binds four child views of the layout_commodify_services resource after that layout has been
 * inflated straight into a caller-supplied parent. Unlike a binding that owns its root, this one
 * treats the parent itself as the root: inflate adds the layout's views to the parent, then bind
 * searches that parent. As a result, getRoot returns the caller's own container.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;
import com.ch999.jiujibase.view.TextImageView;

import java.util.Objects;

public final class LayoutCommodifyServicesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final TextImageView servicesSelectText;

  @NonNull
  public final AppCompatTextView servicesTitleText;

  @NonNull
  public final AppCompatTextView subsidyDescriptionText;

  private LayoutCommodifyServicesBinding(@NonNull View rootView,
      @NonNull LinearLayout serviceLayout, @NonNull TextImageView servicesSelectText,
      @NonNull AppCompatTextView servicesTitleText,
      @NonNull AppCompatTextView subsidyDescriptionText) {
    this.rootView = rootView;
    this.serviceLayout = serviceLayout;
    this.servicesSelectText = servicesSelectText;
    this.servicesTitleText = servicesTitleText;
    this.subsidyDescriptionText = subsidyDescriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommodifyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation, so this layout can
    // only be used attached to a container.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate attaches the inflated content to it. No
    // separate addView is needed, and the returned view is not used.
    inflater.inflate(R.layout.layout_commodify_services, parent);
    // Binding against parent works because the lookups search its descendants, which now include
    // the views just added.
    return bind(parent);
  }

  /**
   * The four ids are checked in order, and the first one not found ends the search and is
   * reported.
   */
  @NonNull
  public static LayoutCommodifyServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.serviceLayout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.services_select_tv;
      TextImageView servicesSelectText = ViewBindings.findChildViewById(rootView, id);
      if (servicesSelectText == null) {
        break missingId;
      }

      id = R.id.services_title_tv;
      AppCompatTextView servicesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitleText == null) {
        break missingId;
      }

      id = R.id.subsidy_descrition_tv;
      AppCompatTextView subsidyDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subsidyDescriptionText == null) {
        break missingId;
      }

      return new LayoutCommodifyServicesBinding(rootView, serviceLayout, servicesSelectText,
          servicesTitleText, subsidyDescriptionText);
    }
    // Example: if only services_title_tv is absent, serviceLayout and services_select_tv pass, the
    // third lookup breaks, and the message carries the resource name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
