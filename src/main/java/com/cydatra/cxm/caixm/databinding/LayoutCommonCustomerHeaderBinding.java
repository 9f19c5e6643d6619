/*
 * Wraps the customer header layout in a typed holder of its root, title container and name text.
 * Both inflate overloads build the view tree from the layout resource and then pass the root to
 * bind. bind looks up each required child by id, and either returns a fully populated binding or
 * throws a NullPointerException that names the first id it could not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutCommonCustomerHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvName;

  public LayoutCommonCustomerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonCustomerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is inflated without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonCustomerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false even when a parent is given keeps the parent's layout params but
    // returns the inflated root, not the parent. attachToParent true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_common_customer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonCustomerHeaderBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view when one is not found.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and reaches the throw
    // with id still naming that view.
    missingId: {
      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new LayoutCommonCustomerHeaderBinding((RelativeLayout) rootView, layoutTitle, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
