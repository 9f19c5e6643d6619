/*
 * Wraps the dialog_order_detail layout, whose root is a ConstraintLayout, and gives typed access
 * to its fragment container, guideline and mask frame. Both inflate overloads end in bind, and
 * bind ends in the constructor, which stores each view in a final field. bind checks the three
 * child ids in a fixed order and stops at the first one that is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogOrderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final FrameLayout maskLayout;

  public DialogOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Guideline guideLine,
      @NonNull FrameLayout maskLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.guideLine = guideLine;
    this.maskLayout = maskLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // the parent, so bind receives the view it expects. The parent is still passed so the root
    // gets layout params from it. When attachToParent is true, parent must be non-null because it
    // is used directly.
    View root = inflater.inflate(R.layout.dialog_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves the block with id still naming the lookup that failed, so the code below
    // reports that view and skips any later lookups.
    missingId: {
      // The id is fragment_container_layout, but the field is named fragmentContainer.
      id = R.id.fragment_container_layout;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      FrameLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new DialogOrderDetailBinding((ConstraintLayout) rootView, fragmentContainer, guideLine,
          maskLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
