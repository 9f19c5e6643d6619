/*
 * Binds the common_bill_trace_dock layout, whose only looked-up child is the X5WebView with id
 * webview_order_trace. inflate builds the tree and calls bind. bind returns a binding holding the
 * root and that web view, or throws when the web view is absent.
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
import com.cydatra.cxm.webview.view.X5WebView;

public final class CommonBillTraceDockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Same object as rootLayout, because bind passes the root in for both fields.
   */
  @NonNull
  public final LinearLayout innerRootLayout;

  @NonNull
  public final X5WebView orderTraceWebView;

  public CommonBillTraceDockBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout innerRootLayout, @NonNull X5WebView orderTraceWebView) {
    this.rootLayout = rootLayout;
    this.innerRootLayout = innerRootLayout;
    this.orderTraceWebView = orderTraceWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CommonBillTraceDockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBillTraceDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_bill_trace_dock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBillTraceDockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as innerRootLayout, so no id lookup happens for it and it cannot trigger
      // the missing-view error; a non-LinearLayout root fails here with ClassCastException.
      LinearLayout innerRootLayout2 = (LinearLayout) rootView;

      id = R.id.webview_order_trace;
      // This is the only lookup; when it returns null, id still holds R.id.webview_order_trace for
      // the error message below.
      X5WebView orderTraceWebView = ViewBindings.findChildViewById(rootView, id);
      if (orderTraceWebView == null) {
        break missingId;
      }

      return new CommonBillTraceDockBinding((LinearLayout) rootView, innerRootLayout2,
          orderTraceWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
