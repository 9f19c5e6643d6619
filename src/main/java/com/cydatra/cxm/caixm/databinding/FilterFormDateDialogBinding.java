/*
 * Binds the filter_form_date_dialog layout, whose only required child is viewAnchor under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which either returns the binding
 * or throws, naming viewAnchor if it is absent.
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

public final class FilterFormDateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewAnchor;

  public FilterFormDateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewAnchor) {
    this.rootView = rootView;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent, so the root is not attached anywhere.
   */
  @NonNull
  public static FilterFormDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFormDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the attachToParent check below decides whether it is added.
    View root = inflater.inflate(R.layout.filter_form_date_dialog, parent, false);
    // Needs a non-null parent when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFormDateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewAnchor;
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FilterFormDateDialogBinding((ConstraintLayout) rootView, viewAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
