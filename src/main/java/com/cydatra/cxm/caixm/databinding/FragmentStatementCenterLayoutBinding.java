/*
 * Gives typed access to the statement-center fragment layout. Its ConstraintLayout root holds a
 * banner, a group, an image and a container tied to closing an ad, an action bar and a web view
 * layout. inflate builds the view tree and delegates to bind. bind resolves the six children in
 * order and stops at the first one that is absent. The binding exists only when every view was
 * found, which is what lets the fields be marked non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;
import com.cydatra.cxm.webview.view.X5WebViewLayout;

public final class FragmentStatementCenterLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Group closeAdGroup;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final CxmActionBar layoutActionBar;

  @NonNull
  public final LinearLayoutCompat layoutCloseAd;

  @NonNull
  public final X5WebViewLayout webViewLayout;

  public FragmentStatementCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull Group closeAdGroup, @NonNull ImageView closeImage,
      @NonNull CxmActionBar layoutActionBar, @NonNull LinearLayoutCompat layoutCloseAd,
      @NonNull X5WebViewLayout webViewLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.closeAdGroup = closeAdGroup;
    this.closeImage = closeImage;
    this.layoutActionBar = layoutActionBar;
    this.layoutCloseAd = layoutCloseAd;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the root in XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself. Attaching, when
    // requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_statement_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementCenterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and the first null ends the block. With banner present
    // but grpCloseAd missing, id still holds grpCloseAd when the exception message is built.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.grpCloseAd;
      // A ConstraintLayout Group is itself a child View, so it is found by id like any other view.
      Group closeAdGroup = ViewBindings.findChildViewById(rootView, id);
      if (closeAdGroup == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      CxmActionBar layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutCloseAd;
      LinearLayoutCompat layoutCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseAd == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      X5WebViewLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A root of another type fails with
      // ClassCastException rather than the missing-view exception.
      return new FragmentStatementCenterLayoutBinding((ConstraintLayout) rootView, banner,
          closeAdGroup, closeImage, layoutActionBar, layoutCloseAd, webViewLayout);
    }
    // Converts the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
