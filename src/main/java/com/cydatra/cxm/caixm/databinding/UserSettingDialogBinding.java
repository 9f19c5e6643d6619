/*
 * Binds the user_setting_dialog layout, a ConstraintLayout root containing an ImageView, a
 * LinearLayoutCompat, a plain View and a WebView, to typed fields. inflate creates the view tree,
 * and bind looks up each of the four children by ID. It returns the binding only when all four are
 * present and otherwise throws with the first missing ID's name.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class UserSettingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat layoutClose;

  @NonNull
  public final View viewSpace;

  /**
   * The WebView is only stored and exposed here; nothing in this binding loads content into it or
   * manages its lifecycle.
   */
  @NonNull
  public final WebView webViewLayout;

  public UserSettingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayoutCompat layoutClose, @NonNull View viewSpace,
      @NonNull WebView webViewLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutClose = layoutClose;
    this.viewSpace = viewSpace;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. When attachToParent is true the root
    // is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.user_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run ivClose, layoutClose, viewSpace, web_view_layout. With ivClose found but
    // layoutClose missing, the break leaves id on layoutClose and the message names it.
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

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      WebView webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new UserSettingDialogBinding((ConstraintLayout) rootView, ivClose, layoutClose,
          viewSpace, webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
