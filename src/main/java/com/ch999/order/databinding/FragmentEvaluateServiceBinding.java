package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.order.R;
import com.example.ricky.loadinglayout.LoadingLayout;

/**
 * Holds typed references to the views of fragment_evaluate_service.
 */
public final class FragmentEvaluateServiceBinding implements ViewBinding {
  @NonNull
  private final LoadingLayout rootView;

  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final TextView tvTopInfo;

  @NonNull
  public final CheckBox cbGuideOne;

  @NonNull
  public final CheckBox cbGuideTwo;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final LayoutEvaluateStoreBinding storeView;

  @NonNull
  public final LayoutStandbyMachineBinding layoutStandbyMachine;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final RelativeLayout rlRecommendStar;

  @NonNull
  public final LinearLayout llRecommendTags;

  @NonNull
  public final RecyclerView rvRecommendTags;

  @NonNull
  public final EditText etRecommend;

  @NonNull
  public final TextView tvRecommendIntegral;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View viewFill;

  private FragmentEvaluateServiceBinding(@NonNull LoadingLayout rootView, @NonNull LoadingLayout loadingView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout llTopInfo, @NonNull TextView tvTopInfo, @NonNull CheckBox cbGuideOne, @NonNull CheckBox cbGuideTwo, @NonNull RecyclerView rvService, @NonNull LayoutEvaluateStoreBinding storeView, @NonNull LayoutStandbyMachineBinding layoutStandbyMachine, @NonNull LinearLayout llRecommend, @NonNull TextView tvRecommendTitle, @NonNull RelativeLayout rlRecommendStar, @NonNull LinearLayout llRecommendTags, @NonNull RecyclerView rvRecommendTags, @NonNull EditText etRecommend, @NonNull TextView tvRecommendIntegral, @NonNull LinearLayout llGoods, @NonNull FrameLayout fragmentContainer, @NonNull View viewFill) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.llTopInfo = llTopInfo;
    this.tvTopInfo = tvTopInfo;
    this.cbGuideOne = cbGuideOne;
    this.cbGuideTwo = cbGuideTwo;
    this.rvService = rvService;
    this.storeView = storeView;
    this.layoutStandbyMachine = layoutStandbyMachine;
    this.llRecommend = llRecommend;
    this.tvRecommendTitle = tvRecommendTitle;
    this.rlRecommendStar = rlRecommendStar;
    this.llRecommendTags = llRecommendTags;
    this.rvRecommendTags = rvRecommendTags;
    this.etRecommend = etRecommend;
    this.tvRecommendIntegral = tvRecommendIntegral;
    this.llGoods = llGoods;
    this.fragmentContainer = fragmentContainer;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LoadingLayout getRoot() {
    return (LoadingLayout) rootView;
  }

  @NonNull
  public static FragmentEvaluateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluate_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LoadingLayout loadingView = (LoadingLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ll_top_info;
      LinearLayout llTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.tv_top_info;
      TextView tvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfo == null) {
        break missingId;
      }

      id = R.id.cb_guide_one;
      CheckBox cbGuideOne = ViewBindings.findChildViewById(rootView, id);
      if (cbGuideOne == null) {
        break missingId;
      }

      id = R.id.cb_guide_two;
      CheckBox cbGuideTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbGuideTwo == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.store_view;
      View storeView = ViewBindings.findChildViewById(rootView, id);
      if (storeView == null) {
        break missingId;
      }
      LayoutEvaluateStoreBinding binding_storeView = LayoutEvaluateStoreBinding.bind(storeView);

      id = R.id.layout_standby_machine;
      View layoutStandbyMachine = ViewBindings.findChildViewById(rootView, id);
      if (layoutStandbyMachine == null) {
        break missingId;
      }
      LayoutStandbyMachineBinding binding_layoutStandbyMachine = LayoutStandbyMachineBinding.bind(layoutStandbyMachine);

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.rl_recommend_star;
      RelativeLayout rlRecommendStar = ViewBindings.findChildViewById(rootView, id);
      if (rlRecommendStar == null) {
        break missingId;
      }

      id = R.id.ll_recommend_tags;
      LinearLayout llRecommendTags = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendTags == null) {
        break missingId;
      }

      id = R.id.rv_recommend_tags;
      RecyclerView rvRecommendTags = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendTags == null) {
        break missingId;
      }

      id = R.id.et_recommend;
      EditText etRecommend = ViewBindings.findChildViewById(rootView, id);
      if (etRecommend == null) {
        break missingId;
      }

      id = R.id.tv_recommend_integral;
      TextView tvRecommendIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendIntegral == null) {
        break missingId;
      }

      id = R.id.ll_goods;
      LinearLayout llGoods = ViewBindings.findChildViewById(rootView, id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = ViewBindings.findChildViewById(rootView, id);
      if (viewFill == null) {
        break missingId;
      }

      return new FragmentEvaluateServiceBinding((LoadingLayout) rootView, loadingView, scrollView, llTopInfo, tvTopInfo, cbGuideOne, cbGuideTwo, rvService, binding_storeView, binding_layoutStandbyMachine, llRecommend, tvRecommendTitle, rlRecommendStar, llRecommendTags, rvRecommendTags, etRecommend, tvRecommendIntegral, llGoods, fragmentContainer, viewFill);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
