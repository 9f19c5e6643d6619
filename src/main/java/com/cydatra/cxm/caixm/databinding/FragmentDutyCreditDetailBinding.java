/*
 * Binds the fragment_duty_credit_detail layout, whose LinearLayout root holds two included
 * sections and a pull-to-refresh list. bind finds each included section's top view and hands it to
 * that section's own binding class. Callers therefore reach the section's inner views through
 * layoutHeader and layoutTableHeader rather than through this class. Both inflate paths end in
 * bind, which throws, naming the first of its three ids it cannot find.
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

public final class FragmentDutyCreditDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built for the included header, not the included view itself.
   */
  @NonNull
  public final HandAccHeaderDutyCreditBinding layoutHeader;

  @NonNull
  public final HandListTableHeaderDutyCreditBinding layoutTableHeader;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  public FragmentDutyCreditDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HandAccHeaderDutyCreditBinding layoutHeader,
      @NonNull HandListTableHeaderDutyCreditBinding layoutTableHeader,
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
  public static FragmentDutyCreditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDutyCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_duty_credit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDutyCreditDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every break leaves the block with id set to the lookup that failed; the return inside is the
    // only successful exit.
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The included view is bound right after it is found and before the next lookup, so any
      // failure inside the nested bind surfaces before list_content is even looked up.
      HandAccHeaderDutyCreditBinding binding_layoutHeader = HandAccHeaderDutyCreditBinding.bind(layoutHeader);

      id = R.id.layout_table_header;
      View layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }
      HandListTableHeaderDutyCreditBinding binding_layoutTableHeader = HandListTableHeaderDutyCreditBinding.bind(layoutTableHeader);

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a prior check, so the layout's root element must
      // be a LinearLayout.
      return new FragmentDutyCreditDetailBinding((LinearLayout) rootView, binding_layoutHeader,
          binding_layoutTableHeader, listContent);
    }
    // Converts the failed id to its resource name, for example one ending in
    // id/layout_table_header if only the second lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
