package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.home.R;

/**
 * Binding for R.layout.item_headline_new: a news item of the news module: title, one picture, a row of pictures or a video, and time and reads.
 */
public final class ItemHeadlineNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout newListChartLayout;

  @NonNull
  public final LayoutHeadlineVideoBinding videoLayout;

  @NonNull
  public final TextView time;

  private ItemHeadlineNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull ImageView image, @NonNull LinearLayout newListChartLayout, @NonNull LayoutHeadlineVideoBinding videoLayout, @NonNull TextView time) {
    this.rootView = rootView;
    this.title = title;
    this.image = image;
    this.newListChartLayout = newListChartLayout;
    this.videoLayout = videoLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadlineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadlineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_headline_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadlineNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.normal_new_iv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.new_list_chart_layout;
      LinearLayout newListChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (newListChartLayout == null) {
        break missingId;
      }

      id = R.id.video_layout_layout;
      View videoLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout_ == null) {
        break missingId;
      }
      LayoutHeadlineVideoBinding videoLayout = LayoutHeadlineVideoBinding.bind(videoLayout_);

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemHeadlineNewBinding((ConstraintLayout) rootView, title, image, newListChartLayout, videoLayout, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
