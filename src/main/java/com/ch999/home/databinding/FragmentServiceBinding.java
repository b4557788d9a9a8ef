/*
 * Binds the views of the fragment_service layout into typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which pass the new root to bind, or calls bind on a root it already holds. bind finds
 * each required view by id and wraps the empty-state child in its own binding. It then builds the
 * instance through the private constructor. If any view is absent, it throws instead of returning
 * a partial binding.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.ch999.jiujibase.databinding.EmptyProductLayoutCenterBinding;
import com.ch999.jiujibase.view.RoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentServiceBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the root it is given to
   * ConstraintLayout, so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the shared empty-state layout, built by calling its own bind on the view found
   * under id empty, so that layout's inner views are reached through this field.
   */
  @NonNull
  public final EmptyProductLayoutCenterBinding empty;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivServiceTopMsg;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RoundButton tvServiceTopMsgCount;

  private FragmentServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyProductLayoutCenterBinding empty, @NonNull View fakeStatusBar,
      @NonNull ImageView ivServiceTopMsg, @NonNull RecyclerView rvServices,
      @NonNull TextView serviceTitle, @NonNull SmartRefreshLayout srl,
      @NonNull RoundButton tvServiceTopMsgCount) {
    this.rootView = rootView;
    this.empty = empty;
    this.fakeStatusBar = fakeStatusBar;
    this.ivServiceTopMsg = ivServiceTopMsg;
    this.rvServices = rvServices;
    this.serviceTitle = serviceTitle;
    this.srl = srl;
    this.tvServiceTopMsgCount = tvServiceTopMsgCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with a null parent, LayoutInflater does not turn
    // the root's layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only so the root gets layout params that fit it; attaching is
    // always false here and done by hand below.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id holding
    // the first missing view in this order; a later missing view is not reported until the earlier
    // one exists.
    missingId: {
      id = R.id.empty;
      // findChildViewById searches the root's descendants; the result is cast to the declared
      // local type, so a view of another class under the same id throws ClassCastException.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      EmptyProductLayoutCenterBinding binding_empty = EmptyProductLayoutCenterBinding.bind(empty);

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_service_top_msg;
      ImageView ivServiceTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceTopMsg == null) {
        break missingId;
      }

      id = R.id.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_service_top_msg_count;
      RoundButton tvServiceTopMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTopMsgCount == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view, so every field is non-null as
      // annotated.
      return new FragmentServiceBinding((ConstraintLayout) rootView, binding_empty, fakeStatusBar,
          ivServiceTopMsg, rvServices, serviceTitle, srl, tvServiceTopMsgCount);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and is only called on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
