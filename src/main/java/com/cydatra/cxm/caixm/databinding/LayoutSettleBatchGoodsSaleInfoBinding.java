/*
 * Binds the batch goods-sale settlement screen. inflate expands
 * layout_settle_batch_goods_sale_info and passes its root to bind, which resolves thirteen child
 * views by id in a fixed order. Two of those views are included sub-layouts; each is handed at
 * once to its own binding class's bind, so the header and summary fields expose nested bindings
 * rather than plain views. The first failed lookup ends the block and raises a
 * NullPointerException naming that id; otherwise every field is non-null and getRoot returns the
 * ConstraintLayout root.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class LayoutSettleBatchGoodsSaleInfoBinding implements ViewBinding {
  /**
   * The ConstraintLayout root; bind casts it only after all lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glCenterBottom;

  /**
   * Found under the id layout_action_bar, so a missing action bar is reported by that resource
   * name and not by this field's name.
   */
  @NonNull
  public final CxmActionBar actionBar;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutGoodsName;

  /**
   * Nested binding for the included header; its text views are reached through it, for example
   * includeHeader.tvBuyerName, and it is built before this object exists.
   */
  @NonNull
  public final LayoutSettleGoodsSaleInfoHeaderBinding includeHeader;

  /**
   * Nested binding built from the view found under layout_include_summary, in the same way as the
   * header.
   */
  @NonNull
  public final LayoutSettleGoodsSaleInfoItemSummaryBinding includeSummary;

  @NonNull
  public final ConstraintLayout layoutOrderEmpty;

  /**
   * Looked up under ptrvGoodsSaleList; nothing in this class configures the list, which is left to
   * whoever holds the binding.
   */
  @NonNull
  public final PullToRefreshRecyclerView ptrvGoodsSaleList;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewTopLine;

  public LayoutSettleBatchGoodsSaleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenterBottom,
      @NonNull CxmActionBar actionBar, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutGoodsName,
      @NonNull LayoutSettleGoodsSaleInfoHeaderBinding includeHeader,
      @NonNull LayoutSettleGoodsSaleInfoItemSummaryBinding includeSummary,
      @NonNull ConstraintLayout layoutOrderEmpty,
      @NonNull PullToRefreshRecyclerView ptrvGoodsSaleList, @NonNull TagView tagView,
      @NonNull TextView tvEmpty, @NonNull TextView tvProductName, @NonNull View viewEndLine,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.glCenterBottom = glCenterBottom;
    this.actionBar = actionBar;
    this.layoutContent = layoutContent;
    this.layoutGoodsName = layoutGoodsName;
    this.includeHeader = includeHeader;
    this.includeSummary = includeSummary;
    this.layoutOrderEmpty = layoutOrderEmpty;
    this.ptrvGoodsSaleList = ptrvGoodsSaleList;
    this.tagView = tagView;
    this.tvEmpty = tvEmpty;
    this.tvProductName = tvProductName;
    this.viewEndLine = viewEndLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettleBatchGoodsSaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container until the root is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettleBatchGoodsSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs;
    // with attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_settle_batch_goods_sale_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettleBatchGoodsSaleInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: if both tv_empty
      // and viewTopLine are missing, the message names tv_empty, because the block exits at the
      // first null.
      id = R.id.gl_center_bottom;
      Guideline glCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (glCenterBottom == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      CxmActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutGoodsName;
      ConstraintLayout layoutGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsName == null) {
        break missingId;
      }

      id = R.id.layout_include_header;
      // The included sub-layout is first found as a plain View under the include's id, and only
      // then turned into its binding.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The header is bound before the remaining outer lookups, so a view missing inside the
      // header raises the header bind's own NullPointerException, naming the inner id, before
      // later outer ids such as tv_empty are checked.
      LayoutSettleGoodsSaleInfoHeaderBinding binding_includeHeader = LayoutSettleGoodsSaleInfoHeaderBinding.bind(includeHeader);

      id = R.id.layout_include_summary;
      View includeSummary = ViewBindings.findChildViewById(rootView, id);
      if (includeSummary == null) {
        break missingId;
      }
      // Same pattern as the header: any exception from the summary's bind propagates from here,
      // ahead of the later outer lookups.
      LayoutSettleGoodsSaleInfoItemSummaryBinding binding_includeSummary = LayoutSettleGoodsSaleInfoItemSummaryBinding.bind(includeSummary);

      id = R.id.layout_order_empty;
      ConstraintLayout layoutOrderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderEmpty == null) {
        break missingId;
      }

      id = R.id.ptrvGoodsSaleList;
      PullToRefreshRecyclerView ptrvGoodsSaleList = ViewBindings.findChildViewById(rootView, id);
      if (ptrvGoodsSaleList == null) {
        break missingId;
      }

      id = R.id.tagView;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.viewEndLine;
      View viewEndLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLine == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has succeeded, so a root of
      // the wrong type is detected last, as a ClassCastException.
      return new LayoutSettleBatchGoodsSaleInfoBinding((ConstraintLayout) rootView, glCenterBottom,
          actionBar, layoutContent, layoutGoodsName, binding_includeHeader, binding_includeSummary,
          layoutOrderEmpty, ptrvGoodsSaleList, tagView, tvEmpty, tvProductName, viewEndLine,
          viewTopLine);
    }
    // Reached only through a break; id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
