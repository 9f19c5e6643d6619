/*
 * Binds the item_dock_sidebar_filter layout, a FrameLayout root with one required text child.
 * inflate builds the layout and calls bind, which looks that child up once and either returns a
 * binding or throws an exception naming the missing id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ItemDockSidebarFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDockFilterName;

  public ItemDockSidebarFilterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDockFilterName) {
    this.rootView = rootView;
    this.tvDockFilterName = tvDockFilterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDockSidebarFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDockSidebarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, because the root is added to it by
    // addView after inflating.
    View root = inflater.inflate(R.layout.item_dock_sidebar_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDockSidebarFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.tv_dock_filter_name;
      // Returns null when no descendant has this id, which leads to the exception below; a view of
      // another class with this id throws ClassCastException instead.
      TextView tvDockFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvDockFilterName == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, even though the
      // child was found.
      return new ItemDockSidebarFilterBinding((FrameLayout) rootView, tvDockFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
