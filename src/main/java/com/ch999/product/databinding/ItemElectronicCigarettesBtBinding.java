package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.product.R;

/**
 * Holds typed references to the views of item_electronic_cigarettes_bt, the consult and route buttons shown for e-cigarette products.
 */
public final class ItemElectronicCigarettesBtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConsult;

  @NonNull
  public final TextView btnRoute;

  private ItemElectronicCigarettesBtBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConsult, @NonNull TextView btnRoute) {
    this.rootView = rootView;
    this.btnConsult = btnConsult;
    this.btnRoute = btnRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElectronicCigarettesBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElectronicCigarettesBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_electronic_cigarettes_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElectronicCigarettesBtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_consult;
      TextView btnConsult = ViewBindings.findChildViewById(rootView, id);
      if (btnConsult == null) {
        break missingId;
      }

      id = R.id.btn_route;
      TextView btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      return new ItemElectronicCigarettesBtBinding((LinearLayout) rootView, btnConsult, btnRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
