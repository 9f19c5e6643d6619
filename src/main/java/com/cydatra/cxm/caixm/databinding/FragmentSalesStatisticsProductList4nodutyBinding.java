/*
 * Binds the fragment_sales_statistics_product_list4noduty layout, exposing a name text view, a
 * print button and an X5WebViewLayout. The inflate overloads inflate that layout and pass the root
 * to bind. bind resolves the three children in order and builds the instance only if all are
 * present. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.webview.view.X5WebViewLayout;

public final class FragmentSalesStatisticsProductList4nodutyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MaterialButton tvPrint;

  @NonNull
  public final X5WebViewLayout webViewLayout;

  public FragmentSalesStatisticsProductList4nodutyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName, @NonNull MaterialButton tvPrint,
      @NonNull X5WebViewLayout webViewLayout) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPrint = tvPrint;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesStatisticsProductList4nodutyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesStatisticsProductList4nodutyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_sales_statistics_product_list4noduty, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesStatisticsProductList4nodutyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The break statements exit this block to the throw below, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_print;
      MaterialButton tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      X5WebViewLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new FragmentSalesStatisticsProductList4nodutyBinding((LinearLayout) rootView, tvName,
          tvPrint, webViewLayout);
    }
    // If tv_name were missing, id would still equal R.id.tv_name, and getResourceName turns it
    // into a name of the form package:id/tv_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
