/*
 * Binds the activity_login_stub layout, exposing its ConstraintLayout root and one descendant with
 * id root as a plain View, innerRoot. bind looks up that descendant and throws, naming it, if it
 * is absent.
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

public final class ActivityLoginStubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers must cast it to use subclass methods; its id is R.id.root even
   * though the field is named innerRoot.
   */
  @NonNull
  public final View innerRoot;

  public ActivityLoginStubBinding(@NonNull ConstraintLayout rootView, @NonNull View innerRoot) {
    this.rootView = rootView;
    this.innerRoot = innerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginStubBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.root;
      // The search covers the root's descendants but not the root, so an id of root placed only on
      // the outer ConstraintLayout would not satisfy it.
      View innerRoot = ViewBindings.findChildViewById(rootView, id);
      if (innerRoot == null) {
        break missingId;
      }

      return new ActivityLoginStubBinding((ConstraintLayout) rootView, innerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
