/*
 * Wraps the checkout_paymethod layout, whose root is a ScrollView, and exposes the one
 * LinearLayout inside it as layoutPayMethodListContainer. Callers either inflate, which creates
 * the view tree and passes it to bind, or call bind directly on a tree already built from that
 * layout. Every field is resolved in bind.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CheckoutPaymethodBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout layoutPayMethodListContainer;

  public CheckoutPaymethodBinding(@NonNull ScrollView root,
      @NonNull LinearLayout layoutPayMethodListContainer) {
    this.root = root;
    this.layoutPayMethodListContainer = layoutPayMethodListContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static CheckoutPaymethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPaymethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The add is done below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.checkout_paymethod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPaymethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutPayMethodListContainer;
      LinearLayout layoutPayMethodListContainer = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout lacks the container, and control jumps past the labelled
      // block to the exception with id still set to this container's ID.
      if (layoutPayMethodListContainer == null) {
        break missingId;
      }

      return new CheckoutPaymethodBinding((ScrollView) rootView, layoutPayMethodListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
