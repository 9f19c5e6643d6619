/*
 * Binds the fragment_history layout, rooted at a ConstraintLayout, to its search field, action
 * bar, search container and pull-to-refresh list. inflate produces the tree and passes it to bind,
 * which finds each of the four views by ID, constructs the binding when all are present, and
 * otherwise throws naming the first missing ID.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.SearchView;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This SearchView type comes from the common widget package imported above, not from
   * android.widget.
   */
  @NonNull
  public final SearchView edit;

  @NonNull
  public final CxmActionBar layoutActionBar;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  public FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull SearchView edit,
      @NonNull CxmActionBar layoutActionBar, @NonNull LinearLayout layoutSearch,
      @NonNull PullToRefreshRecyclerView listContent) {
    this.rootView = rootView;
    this.edit = edit;
    this.layoutActionBar = layoutActionBar;
    this.layoutSearch = layoutSearch;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the layout root, not the parent, is returned and handed to
    // bind; attaching happens next and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order: edit, layout_action_bar, layout_search, list_content; the first
      // that is absent is the one reported.
      id = R.id.edit;
      SearchView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      CxmActionBar layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after all four IDs were found; a differently typed
      // root throws ClassCastException here.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, edit, layoutActionBar,
          layoutSearch, listContent);
    }
    // Builds the message from the full resource name of id, which after a break is the ID whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
