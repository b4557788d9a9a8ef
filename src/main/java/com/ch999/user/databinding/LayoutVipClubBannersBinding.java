package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.user.R;
import com.ch999.user.widget.MarqueeTextView;

/**
 * Holds typed references to the views of layout_vip_club_banners, the level-delay notice bar.
 */
public final class LayoutVipClubBannersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeTextView tvDelayExpire;

  private LayoutVipClubBannersBinding(@NonNull LinearLayout rootView, @NonNull MarqueeTextView tvDelayExpire) {
    this.rootView = rootView;
    this.tvDelayExpire = tvDelayExpire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipClubBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipClubBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_club_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipClubBannersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_delay_expire;
      MarqueeTextView tvDelayExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayExpire == null) {
        break missingId;
      }

      return new LayoutVipClubBannersBinding((LinearLayout) rootView, tvDelayExpire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
