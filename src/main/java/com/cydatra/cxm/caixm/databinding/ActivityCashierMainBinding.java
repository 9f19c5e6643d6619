/*
 * Binds the activity_cashier_main layout, whose ConstraintLayout root holds a single
 * FragmentContainerView. inflate builds the tree and passes it to bind, which either returns a
 * binding with both views set or throws, naming the missing container.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ActivityCashierMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mainContainerLayout;

  public ActivityCashierMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mainContainerLayout) {
    this.rootView = rootView;
    this.mainContainerLayout = mainContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashierMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashierMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cashier_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashierMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks with id still at main_container_layout, skipping the return so the
    // throw can name that view.
    missingId: {
      id = R.id.main_container_layout;
      FragmentContainerView mainContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCashierMainBinding((ConstraintLayout) rootView, mainContainerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
