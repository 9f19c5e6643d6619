/*
 * Binds main_navigation_view_layout: a ConstraintLayout root holding a logo image, two
 * LinearLayouts and an included tab item. inflate builds the tree and hands it to bind, which
 * resolves the four children in a fixed order and stops at the first missing id. The included tab
 * is resolved in two steps: it is located here as a plain View, then given to
 * MainNavTabItemLayoutBinding.bind, which checks its own children. One call therefore validates
 * both layouts.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class MainNavigationViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout listView;

  /**
   * Nested binding for the included tab item; its views are reached through this object rather
   * than as fields of this class.
   */
  @NonNull
  public final MainNavTabItemLayoutBinding navMineTabLayout;

  public MainNavigationViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout listView, @NonNull MainNavTabItemLayoutBinding navMineTabLayout) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutFooter = layoutFooter;
    this.listView = listView;
    this.navMineTabLayout = navMineTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavigationViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavigationViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_navigation_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavigationViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // This lookup only proves the include's root exists. Its type is not checked until the
      // nested bind casts it to LinearLayout.
      id = R.id.nav_mine_tab_layout;
      View navMineTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (navMineTabLayout == null) {
        break missingId;
      }
      // Failures inside the nested bind propagate unchanged, so the exception may name an id from
      // the tab item layout, such as tab_imageview, rather than one of this layout's ids.
      MainNavTabItemLayoutBinding binding_navMineTabLayout
          = MainNavTabItemLayoutBinding.bind(navMineTabLayout);

      // The root cast assumes the XML root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new MainNavigationViewLayoutBinding((ConstraintLayout) rootView, ivLogo, layoutFooter,
          listView, binding_navMineTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
