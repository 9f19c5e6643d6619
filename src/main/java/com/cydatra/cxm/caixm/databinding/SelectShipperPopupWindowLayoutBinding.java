/*
 * Binds the select_shipper_popup_window_layout views: the LinearLayout root, a ListView and a
 * ShadowLayout. inflate builds the tree and calls bind. bind looks up both children by ID and
 * fails fast with a NullPointerException that names the first missing one.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cydatra.cxm.caixm.R;

public final class SelectShipperPopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView contentList;

  @NonNull
  public final ShadowLayout shadowLayout;

  public SelectShipperPopupWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView contentList, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectShipperPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectShipperPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.select_shipper_popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectShipperPopupWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content_list is checked before shadow_layout, so if both are absent the message names only
      // content_list.
      id = R.id.content_list;
      ListView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, even when both
      // children were found.
      return new SelectShipperPopupWindowLayoutBinding((LinearLayout) rootView, contentList,
          shadowLayout);
    }
    // id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
