/*
 * Binds the fragment_a4_settlement_layout layout: a ConstraintLayout root holding an action bar, a
 * print area with a text view, and a WebView. Unlike the other bindings here it includes no
 * sub-layouts, so bind only looks up four plain views by id, in that order, before building the
 * binding. A missing id throws a NullPointerException carrying its resource name.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

public final class FragmentA4SettlementLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CxmActionBar layoutActionBar;

  @NonNull
  public final LinearLayout printLayout;

  @NonNull
  public final TextView tvPrint;

  /**
   * Held only as a reference; nothing in this class loads content into it.
   */
  @NonNull
  public final WebView webView;

  public FragmentA4SettlementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CxmActionBar layoutActionBar, @NonNull LinearLayout printLayout,
      @NonNull TextView tvPrint, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.printLayout = printLayout;
    this.tvPrint = tvPrint;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentA4SettlementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentA4SettlementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_a4_settlement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentA4SettlementLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps id at the view that was not found; for example, a layout lacking tv_print
    // reaches the throw with id equal to R.id.tv_print.
    missingId: {
      id = R.id.layout_action_bar;
      CxmActionBar layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.print_layout;
      LinearLayout printLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLayout == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentA4SettlementLayoutBinding((ConstraintLayout) rootView, layoutActionBar,
          printLayout, tvPrint, webView);
    }
    // The message joins a fixed prefix with the package:type/entry name, so it ends in id/web_view
    // when the WebView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
