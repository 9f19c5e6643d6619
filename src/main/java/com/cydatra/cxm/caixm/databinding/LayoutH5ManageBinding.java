/*
 * Binds layout_h5_manage, a ConstraintLayout root holding one X5WebViewLayout, and exposes that
 * view as webViewLayout. The inflate overloads build the tree and pass it to bind. bind throws a
 * NullPointerException naming webViewLayout when that view is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.webview.view.X5WebViewLayout;

public final class LayoutH5ManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final X5WebViewLayout webViewLayout;

  public LayoutH5ManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull X5WebViewLayout webViewLayout) {
    this.rootView = rootView;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutH5ManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutH5ManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView below, so bind gets this layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_h5_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutH5ManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webViewLayout;
      // The generic return casts the found view to X5WebViewLayout. A view of another class under
      // this id fails here with ClassCastException instead of the missing-id error.
      X5WebViewLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new LayoutH5ManageBinding((ConstraintLayout) rootView, webViewLayout);
    }
    // With a single lookup, id can only be R.id.webViewLayout at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
