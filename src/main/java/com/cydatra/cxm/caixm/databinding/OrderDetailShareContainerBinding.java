/*
 * Gives typed access to the order_detail_share_container layout: a LinearLayout root holding a
 * form layout and a scroll container. Inflating goes through bind, which requires both children to
 * be present under the root. The object itself only stores the three references.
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

/**
 * <P>订单--分享展示的订单详情</p>
 */
public final class OrderDetailShareContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ScrollView scrollContainer;

  public OrderDetailShareContainerBinding(@NonNull LinearLayout rootView,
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
  public static OrderDetailShareContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailShareContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attaching happens below only on
    // request, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.order_detail_share_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailShareContainerBinding bind(@NonNull View rootView) {
    int id;
    // form_layout is checked first. If both children are missing, the error names form_layout.
    missingId: {
      id = R.id.form_layout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after both
      // lookups have passed.
      return new OrderDetailShareContainerBinding((LinearLayout) rootView, formLayout,
          scrollContainer);
    }
    // Only reachable through a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
