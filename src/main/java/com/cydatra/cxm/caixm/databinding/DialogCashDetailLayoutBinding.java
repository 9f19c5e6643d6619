/*
 * Binds the dialog_cash_detail_layout tree to typed fields for a close image, a LinearLayoutCompat
 * named layoutClose and an X5WebViewLayout. inflate creates the tree and calls bind. bind finds
 * the three children in order, casts the root to ConstraintLayout and returns a binding only when
 * none is null. A failed lookup ends in a NullPointerException carrying the name of the first ID
 * that did not resolve.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.webview.view.X5WebViewLayout;

public final class DialogCashDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat layoutClose;

  @NonNull
  public final X5WebViewLayout webViewLayout;

  public DialogCashDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayoutCompat layoutClose,
      @NonNull X5WebViewLayout webViewLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutClose = layoutClose;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCashDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attaching is asked for, parent.addView does it,
    // so bind receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_cash_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCashDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayoutCompat layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      // This field is typed as X5WebViewLayout, so a view with this ID of another class fails the
      // assignment cast instead of reaching the null check.
      X5WebViewLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; getRoot returns
      // that same object.
      return new DialogCashDetailLayoutBinding((ConstraintLayout) rootView, ivClose, layoutClose,
          webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
