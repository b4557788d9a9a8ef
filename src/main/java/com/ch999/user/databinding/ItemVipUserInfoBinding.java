package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.user.R;

/**
 * Holds typed references to the views of item_vip_user_info, the VIP club member row (avatar, name, member cards and the privileges of the current card).
 */
public final class ItemVipUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ImageView ivMedalIcon;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final LinearLayout privilegeHeader;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvPrivilegeTitle;

  @NonNull
  public final TextView tvPrivilegeCount;

  @NonNull
  public final TextView tvPrivilegeMore;

  @NonNull
  public final FrameLayout privilegeBody;

  @NonNull
  public final View gradientView;

  @NonNull
  public final RecyclerView rvPrivilege;

  private ItemVipUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickName, @NonNull ImageView ivMedalIcon, @NonNull RecyclerView rvCard, @NonNull LinearLayout privilegeHeader, @NonNull TextView tvIcon, @NonNull TextView tvPrivilegeTitle, @NonNull TextView tvPrivilegeCount, @NonNull TextView tvPrivilegeMore, @NonNull FrameLayout privilegeBody, @NonNull View gradientView, @NonNull RecyclerView rvPrivilege) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.ivMedalIcon = ivMedalIcon;
    this.rvCard = rvCard;
    this.privilegeHeader = privilegeHeader;
    this.tvIcon = tvIcon;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
    this.tvPrivilegeCount = tvPrivilegeCount;
    this.tvPrivilegeMore = tvPrivilegeMore;
    this.privilegeBody = privilegeBody;
    this.gradientView = gradientView;
    this.rvPrivilege = rvPrivilege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipUserInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.iv_medal_icon;
      ImageView ivMedalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalIcon == null) {
        break missingId;
      }

      id = R.id.rv_card;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.privilege_header;
      LinearLayout privilegeHeader = ViewBindings.findChildViewById(rootView, id);
      if (privilegeHeader == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_privilege_title;
      TextView tvPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      id = R.id.tv_privilege_count;
      TextView tvPrivilegeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeCount == null) {
        break missingId;
      }

      id = R.id.tv_privilege_more;
      TextView tvPrivilegeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeMore == null) {
        break missingId;
      }

      id = R.id.privilege_body;
      FrameLayout privilegeBody = ViewBindings.findChildViewById(rootView, id);
      if (privilegeBody == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivilege == null) {
        break missingId;
      }

      return new ItemVipUserInfoBinding((LinearLayout) rootView, ivAvatar, tvNickName, ivMedalIcon, rvCard, privilegeHeader, tvIcon, tvPrivilegeTitle, tvPrivilegeCount, tvPrivilegeMore, privilegeBody, gradientView, rvPrivilege);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
