/*
 * Binds the frag_new_cashier_settlement_commit layout, whose ConstraintLayout root holds an action
 * bar and two included sections for content and header. The inflate overloads build the view tree
 * and pass it to bind. bind resolves the action bar, then the content include, then the header
 * include, and wraps each include in its own binding. A missing id ends the lookup at that point
 * and is named in a NullPointerException.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

public final class FragNewCashierSettlementCommitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CxmActionBar layoutActionBar;

  @NonNull
  public final SettleCommitContentBinding layoutContent;

  @NonNull
  public final SettleCommitHeaderBinding layoutHeader;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  public FragNewCashierSettlementCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CxmActionBar layoutActionBar, @NonNull SettleCommitContentBinding layoutContent,
      @NonNull SettleCommitHeaderBinding layoutHeader, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragNewCashierSettlementCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragNewCashierSettlementCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.frag_new_cashier_settlement_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragNewCashierSettlementCommitBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the id whose lookup failed, which the exception message then names.
    missingId: {
      id = R.id.layout_action_bar;
      CxmActionBar layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // Binding the include here means an id missing inside the content section throws from
      // SettleCommitContentBinding.bind before the header is looked up.
      SettleCommitContentBinding settleCommitContent = SettleCommitContentBinding.bind(layoutContent);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      SettleCommitHeaderBinding settleCommitHeader = SettleCommitHeaderBinding.bind(layoutHeader);

      // No lookup is done for the container; the root view itself serves, so this cast fails with
      // ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new FragNewCashierSettlementCommitBinding((ConstraintLayout) rootView, layoutActionBar,
          settleCommitContent, settleCommitHeader, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
