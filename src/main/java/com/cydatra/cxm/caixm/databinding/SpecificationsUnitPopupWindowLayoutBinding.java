/*
 * Binds specifications_unit_popup_window_layout, a LinearLayout root holding a ListView under
 * content_list and a ShadowLayout under shadow_layout. Either inflate method hands the new root to
 * bind, and bind can also be given an existing root. bind checks content_list first, then
 * shadow_layout. It returns a binding only when both are found, and otherwise throws a
 * NullPointerException with the first missing id's resource name.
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

public final class SpecificationsUnitPopupWindowLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView contentList;

  @NonNull
  public final ShadowLayout shadowLayout;

  public SpecificationsUnitPopupWindowLayoutBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so the root carries no container LayoutParams until it is placed
   * somewhere that supplies them.
   */
  @NonNull
  public static SpecificationsUnitPopupWindowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build LayoutParams. Attaching is done separately so the inflater
   * still returns the layout root, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static SpecificationsUnitPopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.specifications_unit_popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both views are absent, the message names content_list because it is checked first. The cast
   * to LinearLayout throws ClassCastException for a root of another type.
   */
  @NonNull
  public static SpecificationsUnitPopupWindowLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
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

      return new SpecificationsUnitPopupWindowLayoutBinding((LinearLayout) rootView, contentList,
          shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
