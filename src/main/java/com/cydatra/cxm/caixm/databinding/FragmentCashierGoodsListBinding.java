/*
 * Connects the fragment_cashier_goods_list layout to typed fields. inflate builds the view tree
 * from that resource. bind then looks up fifteen child views by ID and passes them, together with
 * the root cast to LinearLayout, to the constructor. Every field is final and set once in the
 * constructor, so a binding keeps the same views for its whole life. Lookups run in a fixed order
 * and stop at the first ID that isn't found. That ID is then reported in a NullPointerException,
 * so no binding is ever returned with null fields.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar;

import pro.cn.com.common.widget.form.CxmQueueTextView;
import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class FragmentCashierGoodsListBinding implements ViewBinding {
  /**
   * The view that bind received, held as a LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ExpandSideBar filterGoodsSideBar;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView goodsEmptyImage;

  @NonNull
  public final ImageView noticeTipsImage;

  @NonNull
  public final ConstraintLayout contractLayout;

  @NonNull
  public final ConstraintLayout goodsEmptyLayout;

  @NonNull
  public final ConstraintLayout noticeLayout;

  /**
   * Pull-to-refresh list widget found under list_content; nothing in this class configures it, so
   * adapter and refresh setup happen wherever the binding is used.
   */
  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final NewSearchView searchView;

  @NonNull
  public final TextView contractEndText;

  @NonNull
  public final TextView contractRenewDayText;

  @NonNull
  public final TextView contractTitleText;

  @NonNull
  public final TextView gotoRenewText;

  @NonNull
  public final CxmQueueTextView sysTopNoticeText;

  public FragmentCashierGoodsListBinding(@NonNull LinearLayout root,
      @NonNull ExpandSideBar filterGoodsSideBar, @NonNull ImageView closeImage,
      @NonNull ImageView goodsEmptyImage, @NonNull ImageView noticeTipsImage,
      @NonNull ConstraintLayout contractLayout, @NonNull ConstraintLayout goodsEmptyLayout,
      @NonNull ConstraintLayout noticeLayout, @NonNull PullToRefreshRecyclerView listContent,
      @NonNull ConstraintLayout searchLayout, @NonNull NewSearchView searchView,
      @NonNull TextView contractEndText, @NonNull TextView contractRenewDayText,
      @NonNull TextView contractTitleText, @NonNull TextView gotoRenewText,
      @NonNull CxmQueueTextView sysTopNoticeText) {
    this.root = root;
    this.filterGoodsSideBar = filterGoodsSideBar;
    this.closeImage = closeImage;
    this.goodsEmptyImage = goodsEmptyImage;
    this.noticeTipsImage = noticeTipsImage;
    this.contractLayout = contractLayout;
    this.goodsEmptyLayout = goodsEmptyLayout;
    this.noticeLayout = noticeLayout;
    this.listContent = listContent;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.contractEndText = contractEndText;
    this.contractRenewDayText = contractRenewDayText;
    this.contractTitleText = contractTitleText;
    this.gotoRenewText = gotoRenewText;
    this.sysTopNoticeText = sysTopNoticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCashierGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; it has to be added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent still supplies layout params for the root's
    // layout_ attributes, and inflate then returns the inflated root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_cashier_goods_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below, with id still holding the ID that was being searched.
    missingId: {
      id = R.id.filter_goods_side_bar;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID.
      ExpandSideBar filterGoodsSideBar = ViewBindings.findChildViewById(rootView, id);
      if (filterGoodsSideBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_goods_empty;
      ImageView goodsEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsEmptyImage == null) {
        break missingId;
      }

      id = R.id.ivNoticeTips;
      ImageView noticeTipsImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeTipsImage == null) {
        break missingId;
      }

      id = R.id.layout_contract;
      ConstraintLayout contractLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractLayout == null) {
        break missingId;
      }

      id = R.id.layout_goods_empty;
      ConstraintLayout goodsEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsEmptyLayout == null) {
        break missingId;
      }

      id = R.id.layoutNotice;
      ConstraintLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      NewSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_contract_end;
      TextView contractEndText = ViewBindings.findChildViewById(rootView, id);
      if (contractEndText == null) {
        break missingId;
      }

      id = R.id.tv_contract_renew_day;
      TextView contractRenewDayText = ViewBindings.findChildViewById(rootView, id);
      if (contractRenewDayText == null) {
        break missingId;
      }

      id = R.id.tv_contract_title;
      TextView contractTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contractTitleText == null) {
        break missingId;
      }

      id = R.id.tv_goto_renew;
      TextView gotoRenewText = ViewBindings.findChildViewById(rootView, id);
      if (gotoRenewText == null) {
        break missingId;
      }

      id = R.id.tvSysTopNotice;
      CxmQueueTextView sysTopNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (sysTopNoticeText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast assumes rootView is a LinearLayout
      // and throws ClassCastException otherwise.
      return new FragmentCashierGoodsListBinding((LinearLayout) rootView, filterGoodsSideBar,
          closeImage, goodsEmptyImage, noticeTipsImage, contractLayout, goodsEmptyLayout,
          noticeLayout, listContent, searchLayout, searchView, contractEndText,
          contractRenewDayText, contractTitleText, gotoRenewText, sysTopNoticeText);
    }
    // Example: if the side bar and close image are found but iv_goods_empty is not, id equals
    // R.id.iv_goods_empty here, and getResourceName turns it into its package:type/entry name for
    // the message. The label and this local share a name without conflict, because Java keeps
    // labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
