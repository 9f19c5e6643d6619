/*
 * Holds direct references to the views of the agent inventory fragment layout, so callers can
 * reach them without repeated id lookups. Either inflate overload builds the tree from
 * R.layout.fragment_agent_inventory_manage_layout and hands its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind checks each required id in a fixed order and wraps
 * three included sub-layouts in their own binding classes. It constructs the instance only after
 * all fifteen lookups succeed, so a returned binding has every field set. The first absent view
 * ends the process with a NullPointerException that names its id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.widget.freeze.MyPullToRefreshRecyclerView;
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class FragmentAgentInventoryManageLayoutBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind casts the passed root to ConstraintLayout, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addBatchButton;

  @NonNull
  public final LinearLayout addBatchLayout;

  /**
   * A nested binding rather than a raw view: bind found the included layout's root under
   * agent_inventory_manage_top_container and passed it to
   * AgentInventoryManageTopLayoutBinding.bind.
   */
  @NonNull
  public final AgentInventoryManageTopLayoutBinding agentInventoryManageTopContainer;

  @NonNull
  public final PullToRefreshRecyclerView batchList;

  @NonNull
  public final ExpandSideBar filterGoodsSideBar;

  @NonNull
  public final RelativeLayout layoutTableHeaderContainer;

  @NonNull
  public final CardView layoutTotalSummaryCostAmount;

  @NonNull
  public final ConstraintLayout listContainer;

  /**
   * This header and listHeaderLayoutWithCost are separate required views; bind fails if either is
   * absent, so both must exist in the layout even if only one is shown at a time.
   */
  @NonNull
  public final GoodsListHeaderBatchInsteadSalesBinding listHeaderLayout;

  @NonNull
  public final GoodsListHeaderBatchWithCostBinding listHeaderLayoutWithCost;

  @NonNull
  public final MyPullToRefreshRecyclerView productList;

  @NonNull
  public final NewSearchView searchLayoutShipper;

  @NonNull
  public final SetvoteLayoutGoodsInventoryBinding settingPaperContainer;

  @NonNull
  public final TextView tvTotalSummaryCostAmount;

  @NonNull
  public final TextView tvTotalSummaryCostTitle;

  /**
   * Only stores the given references; it looks nothing up and checks nothing, so bind is the path
   * that guarantees they belong to one tree.
   */
  public FragmentAgentInventoryManageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addBatchButton, @NonNull LinearLayout addBatchLayout,
      @NonNull AgentInventoryManageTopLayoutBinding agentInventoryManageTopContainer,
      @NonNull PullToRefreshRecyclerView batchList, @NonNull ExpandSideBar filterGoodsSideBar,
      @NonNull RelativeLayout layoutTableHeaderContainer,
      @NonNull CardView layoutTotalSummaryCostAmount, @NonNull ConstraintLayout listContainer,
      @NonNull GoodsListHeaderBatchInsteadSalesBinding listHeaderLayout,
      @NonNull GoodsListHeaderBatchWithCostBinding listHeaderLayoutWithCost,
      @NonNull MyPullToRefreshRecyclerView productList, @NonNull NewSearchView searchLayoutShipper,
      @NonNull SetvoteLayoutGoodsInventoryBinding settingPaperContainer,
      @NonNull TextView tvTotalSummaryCostAmount, @NonNull TextView tvTotalSummaryCostTitle) {
    this.rootView = rootView;
    this.addBatchButton = addBatchButton;
    this.addBatchLayout = addBatchLayout;
    this.agentInventoryManageTopContainer = agentInventoryManageTopContainer;
    this.batchList = batchList;
    this.filterGoodsSideBar = filterGoodsSideBar;
    this.layoutTableHeaderContainer = layoutTableHeaderContainer;
    this.layoutTotalSummaryCostAmount = layoutTotalSummaryCostAmount;
    this.listContainer = listContainer;
    this.listHeaderLayout = listHeaderLayout;
    this.listHeaderLayoutWithCost = listHeaderLayoutWithCost;
    this.productList = productList;
    this.searchLayoutShipper = searchLayoutShipper;
    this.settingPaperContainer = settingPaperContainer;
    this.tvTotalSummaryCostAmount = tvTotalSummaryCostAmount;
    this.tvTotalSummaryCostTitle = tvTotalSummaryCostTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentAgentInventoryManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing attachToParent as true must also pass a non-null parent, because the parent
   * is dereferenced to add the root.
   */
  @NonNull
  public static FragmentAgentInventoryManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false even when attachToParent is true: the parent is used only
    // to build the root's layout params, and attaching is done by hand so that bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_agent_inventory_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and contains all the required ids; the
   * order of lookups below only decides which id is reported when several are missing.
   */
  @NonNull
  public static FragmentAgentInventoryManageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check stores the id it is about to look up before the lookup, so on a break the
    // variable still holds the id of the view that was not found.
    missingId: {
      id = R.id.add_batch_button;
      MaterialButton addBatchButton = ViewBindings.findChildViewById(rootView, id);
      if (addBatchButton == null) {
        break missingId;
      }

      id = R.id.add_batch_layout;
      LinearLayout addBatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBatchLayout == null) {
        break missingId;
      }

      id = R.id.agent_inventory_manage_top_container;
      View agentInventoryManageTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (agentInventoryManageTopContainer == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a null root; a view
      // missing inside the included layout is left to that class.
      AgentInventoryManageTopLayoutBinding binding_agentInventoryManageTopContainer = AgentInventoryManageTopLayoutBinding.bind(agentInventoryManageTopContainer);

      id = R.id.batch_list;
      PullToRefreshRecyclerView batchList = ViewBindings.findChildViewById(rootView, id);
      if (batchList == null) {
        break missingId;
      }

      id = R.id.filter_goods_side_bar;
      ExpandSideBar filterGoodsSideBar = ViewBindings.findChildViewById(rootView, id);
      if (filterGoodsSideBar == null) {
        break missingId;
      }

      id = R.id.layoutTableHeaderContainer;
      RelativeLayout layoutTableHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeaderContainer == null) {
        break missingId;
      }

      id = R.id.layoutTotalSummaryCostAmount;
      CardView layoutTotalSummaryCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalSummaryCostAmount == null) {
        break missingId;
      }

      id = R.id.list_container;
      ConstraintLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.listHeaderLayout;
      View listHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderLayout == null) {
        break missingId;
      }
      // Same pattern as the top container: the lookup yields a plain View, and the typed fields
      // come from the header's own binding class.
      GoodsListHeaderBatchInsteadSalesBinding binding_listHeaderLayout = GoodsListHeaderBatchInsteadSalesBinding.bind(listHeaderLayout);

      id = R.id.listHeaderLayoutWithCost;
      View listHeaderLayoutWithCost = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderLayoutWithCost == null) {
        break missingId;
      }
      GoodsListHeaderBatchWithCostBinding binding_listHeaderLayoutWithCost = GoodsListHeaderBatchWithCostBinding.bind(listHeaderLayoutWithCost);

      id = R.id.product_list;
      MyPullToRefreshRecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.searchLayoutShipper;
      NewSearchView searchLayoutShipper = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutShipper == null) {
        break missingId;
      }

      id = R.id.setting_paper_container;
      View settingPaperContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingPaperContainer == null) {
        break missingId;
      }
      SetvoteLayoutGoodsInventoryBinding binding_settingPaperContainer = SetvoteLayoutGoodsInventoryBinding.bind(settingPaperContainer);

      id = R.id.tvTotalSummaryCostAmount;
      TextView tvTotalSummaryCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSummaryCostAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalSummaryCostTitle;
      TextView tvTotalSummaryCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSummaryCostTitle == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument here is non-null and matches the
      // constructor's non-null contract.
      return new FragmentAgentInventoryManageLayoutBinding((ConstraintLayout) rootView,
          addBatchButton, addBatchLayout, binding_agentInventoryManageTopContainer, batchList,
          filterGoodsSideBar, layoutTableHeaderContainer, layoutTotalSummaryCostAmount, listContainer,
          binding_listHeaderLayout, binding_listHeaderLayoutWithCost, productList, searchLayoutShipper,
          binding_settingPaperContainer, tvTotalSummaryCostAmount, tvTotalSummaryCostTitle);
    }
    // Turns the stored numeric id into its resource name for the message; for example, if
    // add_batch_button is found but add_batch_layout is not, id still holds R.id.add_batch_layout
    // and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
