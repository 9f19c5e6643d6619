/*
 * Wraps a popup layout whose root is a ShadowLayout containing a ListView. Both inflate overloads
 * pass the root to bind. bind finds the list by id and throws a NullPointerException naming the id
 * if it is absent. The root is cast and stored as both rootView and containerLayout.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cydatra.cxm.caixm.R;

public final class InventoryMorePopLayoutBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final ListView contentList;

  @NonNull
  public final ShadowLayout containerLayout;

  public InventoryMorePopLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ListView contentList, @NonNull ShadowLayout containerLayout) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryMorePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryMorePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params, and attachment is left to the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.inventory_more_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryMorePopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is the only required child, so a missing content_list is the only case that
      // reaches the throw below.
      id = R.id.content_list;
      ListView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The root must be a ShadowLayout, or this cast throws ClassCastException after the list was
      // already found.
      ShadowLayout containerLayout = (ShadowLayout) rootView;

      // The same ShadowLayout instance is passed twice, so rootView and containerLayout always
      // refer to one view.
      return new InventoryMorePopLayoutBinding(containerLayout, contentList,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
