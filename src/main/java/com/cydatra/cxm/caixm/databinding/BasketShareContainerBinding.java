/*
 * Wraps the basket_share_container layout: a LinearLayout root plus a LinearLayout and a
 * ScrollView found by id. inflate creates the tree and calls bind, which checks form_layout and
 * then scroll_container. bind throws an exception with the name of the first one that is absent.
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

public final class BasketShareContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ScrollView scrollContainer;

  public BasketShareContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formLayout, @NonNull ScrollView scrollContainer) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketShareContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketShareContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching is done below when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.basket_share_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketShareContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // Runs only once form_layout was found. If scroll_container is missing, id equals
      // R.id.scroll_container at the break and the message names it.
      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a LinearLayout raises a
      // ClassCastException only after both lookups succeed.
      return new BasketShareContainerBinding((LinearLayout) rootView, formLayout,
          scrollContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
