/*
 * Connects the fragment_cashier_history_hand_acc layout, a LinearLayout root holding a table
 * header and a pull-to-refresh list. The header is not kept as a raw view. bind passes it to
 * ItemHandAccRecHeadBinding.bind and stores the returned binding, so header views are reached
 * through tableHeader. If layout_table_header or list_content is absent, binding ends in a
 * NullPointerException naming that ID.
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
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyPullToRefreshRecyclerView;

public final class FragmentCashierHistoryHandAccBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ItemHandAccRecHeadBinding tableHeader;

  @NonNull
  public final MyPullToRefreshRecyclerView listContent;

  public FragmentCashierHistoryHandAccBinding(@NonNull LinearLayout root,
      @NonNull ItemHandAccRecHeadBinding tableHeader,
      @NonNull MyPullToRefreshRecyclerView listContent) {
    this.root = root;
    this.tableHeader = tableHeader;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCashierHistoryHandAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierHistoryHandAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cashier_history_hand_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierHistoryHandAccBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_table_header;
      View tableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }
      // Runs only after the header view was found. Any exception from the nested bind propagates
      // out of this method instead of reaching the throw below, and the list lookup is then never
      // tried.
      ItemHandAccRecHeadBinding binding_tableHeader = ItemHandAccRecHeadBinding.bind(tableHeader);

      id = R.id.list_content;
      MyPullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast, matching the type getRoot returns.
      return new FragmentCashierHistoryHandAccBinding((LinearLayout) rootView, binding_tableHeader,
          listContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
