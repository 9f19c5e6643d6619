/*
 * Binds checkout_paymethod4horizontal, whose root is a HorizontalScrollView holding one required
 * LinearLayout container. inflate builds the tree and calls bind, which finds the container by ID
 * and throws if it is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CheckoutPaymethod4horizontalBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView root;

  @NonNull
  public final LinearLayout payMethodListContainer;

  public CheckoutPaymethod4horizontalBinding(@NonNull HorizontalScrollView root,
      @NonNull LinearLayout payMethodListContainer) {
    this.root = root;
    this.payMethodListContainer = payMethodListContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return root;
  }

  @NonNull
  public static CheckoutPaymethod4horizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymethod4horizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the addView below does the attaching, while parent, if given, still
    // supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_paymethod4horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymethod4horizontalBinding bind(@NonNull View rootView) {
    // With only one view to find, the lookup throws directly instead of using a labeled break; the
    // message carries the resource name of the missing ID.
    int id = R.id.layoutPayMethodListContainer;
    LinearLayout payMethodListContainer = ViewBindings.findChildViewById(rootView, id);
    if (payMethodListContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the root view to be a HorizontalScrollView; any other class throws
    // ClassCastException.
    return new CheckoutPaymethod4horizontalBinding((HorizontalScrollView) rootView, payMethodListContainer);
  }
}
