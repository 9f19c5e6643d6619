/*
 * Binds pack_unit_popup_window_layout, a LinearLayout that holds a ListView and a ShadowLayout
 * from the com.lihang library. A caller either inflates it or binds an existing view. bind
 * requires both children and otherwise fails with the missing id's resource name.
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

public final class PackUnitPopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView contentList;

  @NonNull
  public final ShadowLayout shadowLayout;

  public PackUnitPopupWindowLayoutBinding(@NonNull LinearLayout rootView,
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
  public static PackUnitPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackUnitPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pack_unit_popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackUnitPopupWindowLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the id of the missing view.
    int id;
    missingId: {
      // These ids use snake_case names, so the R.id constants are spelled differently from the
      // camelCase fields they fill, and any error message shows the snake_case form.
      id = R.id.content_list;
      ListView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      // If the view with this id were of a class other than ShadowLayout, the assignment would
      // throw ClassCastException rather than take the missing-id path.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      return new PackUnitPopupWindowLayoutBinding((LinearLayout) rootView, contentList,
          shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
