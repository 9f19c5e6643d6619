/*
 * Binds the layout_lcd_only layout, a LinearLayout root with a single ImageView found by the
 * iv_qrcode id. inflate builds the tree and hands it to bind, which returns the binding or throws
 * if that child is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutLcdOnlyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView qrcodeImage;

  public LayoutLcdOnlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrcodeImage) {
    this.rootView = rootView;
    this.qrcodeImage = qrcodeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLcdOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLcdOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching. When attachToParent is true the root is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_lcd_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLcdOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child was found, so a wrong root type
      // shows up here as ClassCastException.
      return new LayoutLcdOnlyBinding((LinearLayout) rootView, qrcodeImage);
    }
    // Here id can only be iv_qrcode, since that is the one lookup that can break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
