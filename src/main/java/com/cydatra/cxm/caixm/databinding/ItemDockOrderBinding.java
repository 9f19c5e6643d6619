/*
 * Holds a direct reference to each view in the item_dock_order layout, so callers use fields
 * instead of looking views up by id. The inflate methods build the layout from its resource and
 * pass the root to bind. bind finds each required child by id, in a fixed order, and hands them
 * all to the constructor; the first missing child stops binding with an exception that names its
 * id. Every field is final and is set only by the constructor, so one binding always points into a
 * single inflated tree.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.supercashier.home.dock.DockItemTag;

import pro.cn.com.common.widget.TagView;

public final class ItemDockOrderBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; rootLayout refers to this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomPlaceHolder;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final ConstraintLayout clBuyer;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clNo;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView dividerBottom;

  @NonNull
  public final TextView dividerBottomFinal;

  /**
   * A Barrier from ConstraintLayout only positions other views against the edge of a group and
   * draws nothing, but bind still requires its id to resolve.
   */
  @NonNull
  public final Barrier fakerDividerBottom;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgSelectUser;

  @NonNull
  public final LinearLayout layoutGoodsDetail;

  @NonNull
  public final View layoutModifyDock;

  @NonNull
  public final View layoutShowDetail;

  /**
   * bind does not look this up as a child: it is the root view itself, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TagView tagBoot;

  @NonNull
  public final TagView tagPack;

  @NonNull
  public final TagView tagPrepare;

  @NonNull
  public final TextView tvBuyerNameByTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteUnsupportHint;

  /**
   * Typed as DockItemTag rather than TextView, so the view with id tv_goods_detail must be of that
   * class or bind fails when casting it.
   */
  @NonNull
  public final DockItemTag tvGoodsDetail;

  @NonNull
  public final TextView tvGoodsMoney;

  @NonNull
  public final TextView tvModifyDock;

  @NonNull
  public final TextView tvNewCountMsg;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSalesmanName;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final TextView tvTradeTime;

  @NonNull
  public final View viewSplitLine;

  /**
   * Stores each argument as given, with no checks; bind is the path that ensures every view was
   * found, so a direct caller must itself pass non-null views from one tree.
   */
  public ItemDockOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomPlaceHolder, @NonNull TextView buyerName,
      @NonNull ConstraintLayout clBuyer, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clNo, @NonNull TextView divider, @NonNull TextView dividerBottom,
      @NonNull TextView dividerBottomFinal, @NonNull Barrier fakerDividerBottom,
      @NonNull ImageView imgSelect, @NonNull ImageView imgSelectUser,
      @NonNull LinearLayout layoutGoodsDetail, @NonNull View layoutModifyDock,
      @NonNull View layoutShowDetail, @NonNull ConstraintLayout rootLayout,
      @NonNull TagView tagBoot, @NonNull TagView tagPack, @NonNull TagView tagPrepare,
      @NonNull TextView tvBuyerNameByTime, @NonNull TextView tvDelete,
      @NonNull TextView tvDeleteUnsupportHint, @NonNull DockItemTag tvGoodsDetail,
      @NonNull TextView tvGoodsMoney, @NonNull TextView tvModifyDock,
      @NonNull TextView tvNewCountMsg, @NonNull TextView tvNo, @NonNull TextView tvRemark,
      @NonNull TextView tvSalesmanName, @NonNull TextView tvShowDetail,
      @NonNull TextView tvTradeTime, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.bottomPlaceHolder = bottomPlaceHolder;
    this.buyerName = buyerName;
    this.clBuyer = clBuyer;
    this.clContent = clContent;
    this.clNo = clNo;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.dividerBottomFinal = dividerBottomFinal;
    this.fakerDividerBottom = fakerDividerBottom;
    this.imgSelect = imgSelect;
    this.imgSelectUser = imgSelectUser;
    this.layoutGoodsDetail = layoutGoodsDetail;
    this.layoutModifyDock = layoutModifyDock;
    this.layoutShowDetail = layoutShowDetail;
    this.rootLayout = rootLayout;
    this.tagBoot = tagBoot;
    this.tagPack = tagPack;
    this.tagPrepare = tagPrepare;
    this.tvBuyerNameByTime = tvBuyerNameByTime;
    this.tvDelete = tvDelete;
    this.tvDeleteUnsupportHint = tvDeleteUnsupportHint;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvGoodsMoney = tvGoodsMoney;
    this.tvModifyDock = tvModifyDock;
    this.tvNewCountMsg = tvNewCountMsg;
    this.tvNo = tvNo;
    this.tvRemark = tvRemark;
    this.tvSalesmanName = tvSalesmanName;
    this.tvShowDetail = tvShowDetail;
    this.tvTradeTime = tvTradeTime;
    this.viewSplitLine = viewSplitLine;
  }

  /**
   * Returns the same ConstraintLayout as rootLayout; the covariant return type spares callers a
   * cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDockOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller must set them before adding the root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams of the
    // parent's type; attaching is left to addView below, so the returned binding always wraps the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.item_dock_order, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDockOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Ids are checked in this order, so if both bottomPlaceHolder and tv_no are missing, the
      // message names only bottomPlaceHolder.
      id = R.id.bottomPlaceHolder;
      // findChildViewById returns null rather than throwing when no descendant has the id; its
      // generic result is cast to the variable's type, so a view of another class with this id
      // throws ClassCastException here.
      TextView bottomPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaceHolder == null) {
        break missingId;
      }

      id = R.id.buyer_name;
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.cl_buyer;
      ConstraintLayout clBuyer = ViewBindings.findChildViewById(rootView, id);
      if (clBuyer == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_no;
      ConstraintLayout clNo = ViewBindings.findChildViewById(rootView, id);
      if (clNo == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      TextView dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_bottom_final;
      TextView dividerBottomFinal = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomFinal == null) {
        break missingId;
      }

      id = R.id.faker_divider_bottom;
      Barrier fakerDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (fakerDividerBottom == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.img_select_user;
      ImageView imgSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectUser == null) {
        break missingId;
      }

      id = R.id.layout_goods_detail;
      LinearLayout layoutGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsDetail == null) {
        break missingId;
      }

      id = R.id.layoutModifyDock;
      View layoutModifyDock = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyDock == null) {
        break missingId;
      }

      id = R.id.layoutShowDetail;
      View layoutShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowDetail == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every earlier child was found, and the lookups after it then never run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tag_boot;
      TagView tagBoot = ViewBindings.findChildViewById(rootView, id);
      if (tagBoot == null) {
        break missingId;
      }

      id = R.id.tagPack;
      TagView tagPack = ViewBindings.findChildViewById(rootView, id);
      if (tagPack == null) {
        break missingId;
      }

      id = R.id.tag_prepare;
      TagView tagPrepare = ViewBindings.findChildViewById(rootView, id);
      if (tagPrepare == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name_by_time;
      TextView tvBuyerNameByTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerNameByTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete_unsupport_hint;
      TextView tvDeleteUnsupportHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUnsupportHint == null) {
        break missingId;
      }

      id = R.id.tv_goods_detail;
      DockItemTag tvGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetail == null) {
        break missingId;
      }

      id = R.id.tv_goods_money;
      TextView tvGoodsMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsMoney == null) {
        break missingId;
      }

      id = R.id.tvModifyDock;
      TextView tvModifyDock = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyDock == null) {
        break missingId;
      }

      id = R.id.tv_new_count_msg;
      TextView tvNewCountMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCountMsg == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_salesman_name;
      TextView tvSalesmanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanName == null) {
        break missingId;
      }

      id = R.id.tvShowDetail;
      TextView tvShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetail == null) {
        break missingId;
      }

      id = R.id.tv_trade_time;
      TextView tvTradeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeTime == null) {
        break missingId;
      }

      id = R.id.viewSplitLine;
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root is cast again and ends up in both rootView
      // and rootLayout as one object.
      return new ItemDockOrderBinding((ConstraintLayout) rootView, bottomPlaceHolder, buyerName,
          clBuyer, clContent, clNo, divider, dividerBottom, dividerBottomFinal, fakerDividerBottom,
          imgSelect, imgSelectUser, layoutGoodsDetail, layoutModifyDock, layoutShowDetail,
          rootLayout, tagBoot, tagPack, tagPrepare, tvBuyerNameByTime, tvDelete,
          tvDeleteUnsupportHint, tvGoodsDetail, tvGoodsMoney, tvModifyDock, tvNewCountMsg, tvNo,
          tvRemark, tvSalesmanName, tvShowDetail, tvTradeTime, viewSplitLine);
    }
    // Runs only after a break; it turns the numeric id into its full resource name, in
    // package:type/entry form, so the message is readable. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view at bind time with an unchecked exception, so no field of a returned
    // binding is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
