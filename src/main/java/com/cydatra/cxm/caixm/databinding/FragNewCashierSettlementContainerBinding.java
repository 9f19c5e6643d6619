/*
 * Binds the frag_new_cashier_settlement_container layout: a LinearLayout root exposed twice, as
 * rootView and as contentLayout, plus one FrameLayout child found by id. inflate defers to bind,
 * which throws a NullPointerException naming layout_container if that child is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragNewCashierSettlementContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the only child looked up by id, so it is the only view whose absence makes bind throw
   * a NullPointerException.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout contentLayout;

  public FragNewCashierSettlementContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNewCashierSettlementContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNewCashierSettlementContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached afterwards when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.frag_new_cashier_settlement_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNewCashierSettlementContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Aliases the root rather than looking up a child; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new FragNewCashierSettlementContainerBinding((LinearLayout) rootView, layoutContainer,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
