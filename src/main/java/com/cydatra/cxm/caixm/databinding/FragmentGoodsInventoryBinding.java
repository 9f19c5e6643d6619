/*
 * Binds the fragment_goods_inventory layout: a ConstraintLayout root holding a CxmActionBar and a
 * FragmentContainerView that can host a child fragment. Both inflate methods end in bind. bind
 * looks up the two ids in order and either returns a binding holding both views or throws, naming
 * the id that was missing.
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
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

/**
 * Implements ViewBinding, with getRoot narrowed to ConstraintLayout so callers get the root
 * without a cast.
 */
public final class FragmentGoodsInventoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CxmActionBar layoutActionBar;

  @NonNull
  public final FragmentContainerView layoutContentContainer;

  public FragmentGoodsInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CxmActionBar layoutActionBar,
      @NonNull FragmentContainerView layoutContentContainer) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.layoutContentContainer = layoutContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by the addView below,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_goods_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id naming it; the return at the block's end is the only way
    // to obtain a binding.
    missingId: {
      id = R.id.layout_action_bar;
      CxmActionBar layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      // Checked after the action bar, so if both views are absent the error names
      // layout_action_bar.
      id = R.id.layout_content_container;
      FragmentContainerView layoutContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentContainer == null) {
        break missingId;
      }

      // The unchecked cast means the layout's root element must be a ConstraintLayout, or this
      // line throws ClassCastException.
      return new FragmentGoodsInventoryBinding((ConstraintLayout) rootView, layoutActionBar,
          layoutContentContainer);
    }
    // Turns the failed id into its resource name, for example one ending in
    // id/layout_content_container, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
