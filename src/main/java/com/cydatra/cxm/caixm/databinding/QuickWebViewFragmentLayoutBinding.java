/*
 * Wraps the view tree of the quick_web_view_fragment_layout resource and exposes its root
 * ConstraintLayout and two required children, an action bar and a web view layout, as final
 * fields. Both inflate overloads end in bind, and bind can also be called directly on a tree
 * inflated elsewhere. bind resolves each child once and fails fast if one is absent, so an
 * instance built by bind never holds a null view.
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
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;
import com.cydatra.cxm.webview.view.X5WebViewLayout;

public final class QuickWebViewFragmentLayoutBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CxmActionBar layoutActionBar;

  @NonNull
  public final X5WebViewLayout webViewLayout;

  public QuickWebViewFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CxmActionBar layoutActionBar, @NonNull X5WebViewLayout webViewLayout) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickWebViewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickWebViewFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attaching is requested, so parent only supplies
    // layout parameters for the root; attaching is the separate addView step below.
    View root = inflater.inflate(R.layout.quick_web_view_fragment_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickWebViewFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_action_bar;
      CxmActionBar layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      X5WebViewLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // ConstraintLayout.
      return new QuickWebViewFragmentLayoutBinding((ConstraintLayout) rootView, layoutActionBar,
          webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
