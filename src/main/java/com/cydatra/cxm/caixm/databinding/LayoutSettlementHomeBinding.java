/*
 * Binds the home settlement screen layout: a ConstraintLayout root holding an action bar and a
 * frame container. inflate creates the layout and bind looks up both children by id beneath the
 * root. bind throws a NullPointerException naming the first missing id. The container is a plain
 * FrameLayout, so the content placed in it is supplied by whatever code uses this binding.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

public final class LayoutSettlementHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CxmActionBar layoutActionBar;

  @NonNull
  public final FrameLayout layoutContainer;

  public LayoutSettlementHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CxmActionBar layoutActionBar, @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettlementHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when asked; bind therefore
   * always sees the layout's own root.
   */
  @NonNull
  public static LayoutSettlementHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settlement_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettlementHomeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a failed lookup can be named after the break.
    int id;
    missingId: {
      id = R.id.layout_action_bar;
      // Looked up first: if the action bar is missing, the container is never checked and the
      // error names layout_action_bar.
      CxmActionBar layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups succeed; a differently
      // typed root throws ClassCastException at this point.
      return new LayoutSettlementHomeBinding((ConstraintLayout) rootView, layoutActionBar,
          layoutContainer);
    }
    // Converts the missing id to its resource name for a readable error instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
