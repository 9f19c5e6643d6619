/*
 * Wraps a layout whose root is a lone ImageView. inflate builds R.layout.item_ad_image and bind
 * casts that root, so rootView and adImage are the same object and there is no child lookup that
 * can fail.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydatra.cxm.caixm.R;

public final class ItemAdImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView adImage;

  public ItemAdImageBinding(@NonNull ImageView rootView, @NonNull ImageView adImage) {
    this.rootView = rootView;
    this.adImage = adImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ad_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdImageBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds; without this check a null root would yield a binding
    // whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the image.
    ImageView adImage = (ImageView) rootView;

    // A root that is not an ImageView has already failed at the cast above with
    // ClassCastException.
    return new ItemAdImageBinding((ImageView) rootView, adImage);
  }
}
