/*
 * Binds the dialog_ad_layout layout to final fields: a ConstraintLayout root holding an ImageView,
 * a LinearLayoutCompat and an X5WebViewLayout. inflate creates the tree, and bind resolves the
 * three children by ID. bind returns a binding only when all three are present; otherwise it
 * throws a NullPointerException with the missing ID's name.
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

public final class DialogAdLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayoutCompat closeLayout;

  /**
   * Bound from web_view_layout. Because the field is typed X5WebViewLayout, a view of another
   * class under that ID fails with ClassCastException in bind.
   */
  @NonNull
  public final X5WebViewLayout webViewLayout;

  public DialogAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull LinearLayoutCompat closeLayout, @NonNull X5WebViewLayout webViewLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.closeLayout = closeLayout;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdLayoutBinding bind(@NonNull View rootView) {
    // Lookups run in the order ivClose, layoutClose, web_view_layout. If both ivClose and
    // layoutClose were missing, the error would name ivClose, since the first failure breaks out
    // of the block.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayoutCompat closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.web_view_layout;
      X5WebViewLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      return new DialogAdLayoutBinding((ConstraintLayout) rootView, closeImage, closeLayout,
          webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
