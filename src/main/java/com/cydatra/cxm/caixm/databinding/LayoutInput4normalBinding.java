/*
 * Binds the layout_input4normal layout, whose root is a LinearLayout, to four LinearLayout
 * children found by id. The inflate overloads create the view tree and call bind. bind checks the
 * children in the order line1, line2, line3, normal and throws with the first missing id, so a
 * returned instance holds four non-null children.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutInput4normalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout line1Layout;

  @NonNull
  public final LinearLayout line2Layout;

  @NonNull
  public final LinearLayout line3Layout;

  @NonNull
  public final LinearLayout normalLayout;

  public LayoutInput4normalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout line1Layout, @NonNull LinearLayout line2Layout,
      @NonNull LinearLayout line3Layout, @NonNull LinearLayout normalLayout) {
    this.rootView = rootView;
    this.line1Layout = line1Layout;
    this.line2Layout = line2Layout;
    this.line3Layout = line3Layout;
    this.normalLayout = normalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInput4normalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInput4normalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the layout params derived from the parent,
    // while the addView step stays in this method. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_input4normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInput4normalBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the failed lookup. Example: if layout_line3 is absent,
    // layout_line1 and layout_line2 were already found, layout_normal is never searched, and the
    // exception names layout_line3.
    missingId: {
      id = R.id.layout_line1;
      LinearLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.layout_line2;
      LinearLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.layout_line3;
      LinearLayout line3Layout = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout == null) {
        break missingId;
      }

      id = R.id.layout_normal;
      LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after all four children were found.
      return new LayoutInput4normalBinding((LinearLayout) rootView, line1Layout, line2Layout,
          line3Layout, normalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
