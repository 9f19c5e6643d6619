/*
 * Gives typed access to a fragment layout made of an action bar and a ViewPager2 inside a
 * ConstraintLayout root. inflate creates the views and hands the root to bind. bind finds both
 * children or throws with the name of the one that is missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

public final class FragmentViewPagerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CxmActionBar layoutActionBar;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentViewPagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CxmActionBar layoutActionBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the returned view is the layout root. An actual attach happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups happen. If layout_action_bar is missing, the block breaks at once,
    // view_pager is never searched, and the message names layout_action_bar.
    missingId: {
      id = R.id.layout_action_bar;
      CxmActionBar layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentViewPagerLayoutBinding((ConstraintLayout) rootView, layoutActionBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
