/*
 * Binds the setvote_layout_goods_inventory layout, a CardView root with one required ImageView, to
 * typed fields; inflate creates the root and bind checks for the image before building the object.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SetvoteLayoutGoodsInventoryBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Same CardView as rootView, set by casting the root in bind, so it exists whenever the binding
   * does.
   */
  @NonNull
  public final CardView rootContainer;

  public SetvoteLayoutGoodsInventoryBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSetting, @NonNull CardView rootContainer) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetvoteLayoutGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetvoteLayoutGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setvote_layout_goods_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetvoteLayoutGoodsInventoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is iv_settting, spelled with three t's, while the field is ivSetting; code
      // referring to the id must use this spelling.
      id = R.id.iv_settting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after the image lookup has
      // already passed.
      CardView rootContainer = (CardView) rootView;

      return new SetvoteLayoutGoodsInventoryBinding((CardView) rootView, ivSetting, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
