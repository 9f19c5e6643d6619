/*
 * Binds the common_order_filter_type layout, a LinearLayout root with one required text view,
 * tvOrderTypeSpinner. inflate inflates the layout and calls bind. bind finds that view by id,
 * casts the root and builds the binding, or throws a NullPointerException naming the id when the
 * view is absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class CommonOrderFilterTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView, so the view under this id must be a TextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tvOrderTypeSpinner;

  public CommonOrderFilterTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderTypeSpinner) {
    this.rootView = rootView;
    this.tvOrderTypeSpinner = tvOrderTypeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonOrderFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonOrderFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; addView below attaches when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.common_order_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonOrderFilterTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      id = R.id.tvOrderTypeSpinner;
      TextView tvOrderTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeSpinner == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a tree whose root is not a
      // LinearLayout.
      return new CommonOrderFilterTypeBinding((LinearLayout) rootView, tvOrderTypeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
