/*
 * Binds the activity_login_nongky layout, giving typed access to its logo image, slogan and
 * version text, the FragmentContainerView for the login page, and the ShadowLayout around it.
 * inflate creates the tree, and bind resolves the five children in a fixed order. A binding is
 * returned only when every child is present; otherwise a NullPointerException names the first one
 * missing.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.cydatra.cxm.caixm.R;

public final class ActivityLoginNongkyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FragmentContainerView layoutLoginPage;

  /**
   * A ShadowLayout from the com.lihang library; the view under this id must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout layoutLoginPageContainer;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes the views as given; bind checks that each one is present before calling this.
   */
  public ActivityLoginNongkyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull FragmentContainerView layoutLoginPage,
      @NonNull ShadowLayout layoutLoginPageContainer, @NonNull TextView tvSlogan,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutLoginPage = layoutLoginPage;
    this.layoutLoginPageContainer = layoutLoginPageContainer;
    this.tvSlogan = tvSlogan;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNongkyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNongkyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_nongky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNongkyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order is ivLogo, layoutLoginPage, layoutLoginPageContainer, tvSlogan, tvVersion. If
    // tvSlogan and tvVersion are both absent, id stops at tvSlogan and only that name appears in
    // the message.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutLoginPage;
      FragmentContainerView layoutLoginPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginPage == null) {
        break missingId;
      }

      id = R.id.layoutLoginPageContainer;
      // Searched among all descendants of the root, so the container need not be a direct child,
      // and layoutLoginPage may sit inside it.
      ShadowLayout layoutLoginPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginPageContainer == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityLoginNongkyBinding((ConstraintLayout) rootView, ivLogo, layoutLoginPage,
          layoutLoginPageContainer, tvSlogan, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
