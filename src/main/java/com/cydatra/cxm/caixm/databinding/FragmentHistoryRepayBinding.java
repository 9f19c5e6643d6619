/*
 * Binds the fragment_history_repay layout, rooted at a LinearLayout, to a pull-to-refresh list and
 * two nested bindings for included header layouts. bind finds each required view by ID under the
 * root, wraps the two includes in their own bindings, and builds this binding only if all three
 * are present; otherwise it throws naming the missing ID.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class FragmentHistoryRepayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both header fields are bindings over included layouts, so their inner views are reached
   * through these objects.
   */
  @NonNull
  public final HandAccHeaderHistoryRepayBinding layoutHeader;

  @NonNull
  public final HandListTableHeaderHistoryRepayBinding layoutTableHeader;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  public FragmentHistoryRepayBinding(@NonNull LinearLayout rootView,
      @NonNull HandAccHeaderHistoryRepayBinding layoutHeader,
      @NonNull HandListTableHeaderHistoryRepayBinding layoutTableHeader,
      @NonNull PullToRefreshRecyclerView listContent) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutTableHeader = layoutTableHeader;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryRepayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryRepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching is done after inflation and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_repay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryRepayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_header;
      // Presence of the include is checked as a plain View before it is passed to the nested bind,
      // so a missing header is reported as layout_header itself.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      HandAccHeaderHistoryRepayBinding binding_layoutHeader = HandAccHeaderHistoryRepayBinding.bind(layoutHeader);

      id = R.id.layout_table_header;
      View layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }
      // Same two-step pattern for the table header: null check on the include, then the nested
      // binding's bind.
      HandListTableHeaderHistoryRepayBinding binding_layoutTableHeader = HandListTableHeaderHistoryRepayBinding.bind(layoutTableHeader);

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups have succeeded.
      return new FragmentHistoryRepayBinding((LinearLayout) rootView, binding_layoutHeader,
          binding_layoutTableHeader, listContent);
    }
    // id holds the last ID looked up, which after a break is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
