/*
 * Binds the activity_login_caixm layout: a ConstraintLayout root with a FragmentContainerView,
 * layoutLoginPage, and a TextView, tvVersion. inflate builds the tree, and bind fetches both
 * children in order, returning a complete binding or throwing with the name of the first one
 * absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ActivityLoginCaixmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound through R.id.layoutLoginPage, the same id that ActivityLoginNongkyBinding uses for its
   * login page container.
   */
  @NonNull
  public final FragmentContainerView layoutLoginPage;

  @NonNull
  public final TextView tvVersion;

  public ActivityLoginCaixmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView layoutLoginPage, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layoutLoginPage = layoutLoginPage;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCaixmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCaixmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_caixm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCaixmBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each id is assigned just before its lookup, so if layoutLoginPage is missing the error names
    // it even when tvVersion is missing too.
    missingId: {
      id = R.id.layoutLoginPage;
      FragmentContainerView layoutLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginPage == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when both children exist; the root must also be a ConstraintLayout or the
      // cast throws.
      return new ActivityLoginCaixmBinding((ConstraintLayout) rootView, layoutLoginPage, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
