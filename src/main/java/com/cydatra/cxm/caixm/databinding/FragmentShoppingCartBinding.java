/*
 * Gives typed, non-null access to each view with an id in the shopping cart fragment layout, so
 * callers need no lookups of their own. The static inflate overloads build the view tree from
 * R.layout.fragment_shopping_cart and hand its root to bind. bind finds each required child by id,
 * wraps the two included headers in their own bindings, and passes everything to the constructor.
 * The resulting object holds only final references and keeps no other state. If any required view
 * is absent, bind throws rather than returning a partly filled binding.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.ArrowVectorImage;
import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.IconTextView;

/**
 * Fields are assigned once in the constructor and never reassigned, so a binding points at one
 * specific view tree. Inflating again yields a new binding with new views rather than updating
 * this one.
 */
public final class FragmentShoppingCartBinding implements ViewBinding {
  /**
   * The top LinearLayout of the inflated layout, returned by getRoot. bind casts whatever view it
   * is given to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLl;

  @NonNull
  public final TextView btnAddCustomer;

  @NonNull
  public final TextView btnHangOrder;

  @NonNull
  public final TextView btnReceBakset;

  @NonNull
  public final TextView btnSaveSingleCode;

  @NonNull
  public final RecyclerView cashierAlreadyChoosedList;

  @NonNull
  public final TextView cashierChoosedOpenOrder;

  @NonNull
  public final TextView cashierChoosedTotalAmount;

  @NonNull
  public final CheckBox cbSwtTruckWeight;

  @NonNull
  public final ImageView ivAddAdditionalFee;

  @NonNull
  public final ImageView ivAddRemark;

  @NonNull
  public final ImageView ivDeliveredDate;

  @NonNull
  public final ImageView ivEditRemark;

  @NonNull
  public final ImageView ivMoreShadow;

  @NonNull
  public final ImageView ivPlusTab;

  @NonNull
  public final ImageView ivSellerName;

  @NonNull
  public final ArrowVectorImage ivShowSelectUser;

  @NonNull
  public final ImageView ivValueClean;

  @NonNull
  public final ConstraintLayout layoutAddAttr;

  @NonNull
  public final FormContainer layoutAddOrder;

  @NonNull
  public final ConstraintLayout layoutAddOrder2;

  @NonNull
  public final RelativeLayout layoutAdditionalFee;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child. Changes made through either field affect the one view.
   */
  @NonNull
  public final LinearLayout layoutBasicRemark;

  @NonNull
  public final ConstraintLayout layoutCleanDate;

  /**
   * A nested binding rather than a view. Its included layout is found by id and then bound by
   * ChoosedGoodsHeaderCopyOrderBinding.bind, so the views inside it are reached through this
   * object.
   */
  @NonNull
  public final ChoosedGoodsHeaderCopyOrderBinding layoutCopyOrder;

  @NonNull
  public final LinearLayout layoutCopyOrderContainer;

  @NonNull
  public final ConstraintLayout layoutDeliveredDate;

  @NonNull
  public final ConstraintLayout layoutExpandContainer;

  @NonNull
  public final ConstraintLayout layoutMultipleContainer;

  @NonNull
  public final RecyclerView layoutOrderCartList;

  @NonNull
  public final ConstraintLayout layoutRemark;

  @NonNull
  public final LinearLayout layoutRemarkOperator;

  @NonNull
  public final ConstraintLayout layoutSelectCustomer;

  @NonNull
  public final ConstraintLayout layoutSellerName;

  /**
   * Same pattern as layoutCopyOrder, for the included table header, bound through
   * ChoosedGoodsHeaderBinding.bind.
   */
  @NonNull
  public final ChoosedGoodsHeaderBinding layoutTableHeader;

  @NonNull
  public final ConstraintLayout layoutTotalSummary;

  @NonNull
  public final ConstraintLayout llListShoppingCart;

  @NonNull
  public final LinearLayout llOpt;

  @NonNull
  public final ConstraintLayout rlCustomerName;

  @NonNull
  public final HorizontalScrollView scrollTotalSummary;

  @NonNull
  public final LinearLayout truckWeightSwitchLayout;

  @NonNull
  public final TextView tvAdditionalFee;

  @NonNull
  public final TextView tvAdditionalTitle;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDeliveredDate;

  @NonNull
  public final IconTextView tvExpandTab;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvTotalForClick;

  @NonNull
  public final TextView tvTotalSummary;

  @NonNull
  public final View viewSplitLine;

  @NonNull
  public final View viewSplitLine1;

  @NonNull
  public final View viewSplitLine2;

  public FragmentShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLl, @NonNull TextView btnAddCustomer,
      @NonNull TextView btnHangOrder, @NonNull TextView btnReceBakset,
      @NonNull TextView btnSaveSingleCode, @NonNull RecyclerView cashierAlreadyChoosedList,
      @NonNull TextView cashierChoosedOpenOrder, @NonNull TextView cashierChoosedTotalAmount,
      @NonNull CheckBox cbSwtTruckWeight, @NonNull ImageView ivAddAdditionalFee,
      @NonNull ImageView ivAddRemark, @NonNull ImageView ivDeliveredDate,
      @NonNull ImageView ivEditRemark, @NonNull ImageView ivMoreShadow, @NonNull ImageView ivPlusTab,
      @NonNull ImageView ivSellerName, @NonNull ArrowVectorImage ivShowSelectUser,
      @NonNull ImageView ivValueClean, @NonNull ConstraintLayout layoutAddAttr,
      @NonNull FormContainer layoutAddOrder, @NonNull ConstraintLayout layoutAddOrder2,
      @NonNull RelativeLayout layoutAdditionalFee, @NonNull LinearLayout layoutBasicRemark,
      @NonNull ConstraintLayout layoutCleanDate,
      @NonNull ChoosedGoodsHeaderCopyOrderBinding layoutCopyOrder,
      @NonNull LinearLayout layoutCopyOrderContainer,
      @NonNull ConstraintLayout layoutDeliveredDate, @NonNull ConstraintLayout layoutExpandContainer,
      @NonNull ConstraintLayout layoutMultipleContainer,
      @NonNull RecyclerView layoutOrderCartList, @NonNull ConstraintLayout layoutRemark,
      @NonNull LinearLayout layoutRemarkOperator,
      @NonNull ConstraintLayout layoutSelectCustomer, @NonNull ConstraintLayout layoutSellerName,
      @NonNull ChoosedGoodsHeaderBinding layoutTableHeader,
      @NonNull ConstraintLayout layoutTotalSummary, @NonNull ConstraintLayout llListShoppingCart,
      @NonNull LinearLayout llOpt, @NonNull ConstraintLayout rlCustomerName,
      @NonNull HorizontalScrollView scrollTotalSummary,
      @NonNull LinearLayout truckWeightSwitchLayout, @NonNull TextView tvAdditionalFee,
      @NonNull TextView tvAdditionalTitle, @NonNull TextView tvCustomerName,
      @NonNull TextView tvDeliveredDate, @NonNull IconTextView tvExpandTab,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvSellerName, @NonNull TextView tvTotalForClick,
      @NonNull TextView tvTotalSummary, @NonNull View viewSplitLine,
      @NonNull View viewSplitLine1, @NonNull View viewSplitLine2) {
    this.rootView = rootView;
    this.bottomBtnLl = bottomBtnLl;
    this.btnAddCustomer = btnAddCustomer;
    this.btnHangOrder = btnHangOrder;
    this.btnReceBakset = btnReceBakset;
    this.btnSaveSingleCode = btnSaveSingleCode;
    this.cashierAlreadyChoosedList = cashierAlreadyChoosedList;
    this.cashierChoosedOpenOrder = cashierChoosedOpenOrder;
    this.cashierChoosedTotalAmount = cashierChoosedTotalAmount;
    this.cbSwtTruckWeight = cbSwtTruckWeight;
    this.ivAddAdditionalFee = ivAddAdditionalFee;
    this.ivAddRemark = ivAddRemark;
    this.ivDeliveredDate = ivDeliveredDate;
    this.ivEditRemark = ivEditRemark;
    this.ivMoreShadow = ivMoreShadow;
    this.ivPlusTab = ivPlusTab;
    this.ivSellerName = ivSellerName;
    this.ivShowSelectUser = ivShowSelectUser;
    this.ivValueClean = ivValueClean;
    this.layoutAddAttr = layoutAddAttr;
    this.layoutAddOrder = layoutAddOrder;
    this.layoutAddOrder2 = layoutAddOrder2;
    this.layoutAdditionalFee = layoutAdditionalFee;
    this.layoutBasicRemark = layoutBasicRemark;
    this.layoutCleanDate = layoutCleanDate;
    this.layoutCopyOrder = layoutCopyOrder;
    this.layoutCopyOrderContainer = layoutCopyOrderContainer;
    this.layoutDeliveredDate = layoutDeliveredDate;
    this.layoutExpandContainer = layoutExpandContainer;
    this.layoutMultipleContainer = layoutMultipleContainer;
    this.layoutOrderCartList = layoutOrderCartList;
    this.layoutRemark = layoutRemark;
    this.layoutRemarkOperator = layoutRemarkOperator;
    this.layoutSelectCustomer = layoutSelectCustomer;
    this.layoutSellerName = layoutSellerName;
    this.layoutTableHeader = layoutTableHeader;
    this.layoutTotalSummary = layoutTotalSummary;
    this.llListShoppingCart = llListShoppingCart;
    this.llOpt = llOpt;
    this.rlCustomerName = rlCustomerName;
    this.scrollTotalSummary = scrollTotalSummary;
    this.truckWeightSwitchLayout = truckWeightSwitchLayout;
    this.tvAdditionalFee = tvAdditionalFee;
    this.tvAdditionalTitle = tvAdditionalTitle;
    this.tvCustomerName = tvCustomerName;
    this.tvDeliveredDate = tvDeliveredDate;
    this.tvExpandTab = tvExpandTab;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSellerName = tvSellerName;
    this.tvTotalForClick = tvTotalForClick;
    this.tvTotalSummary = tvTotalSummary;
    this.viewSplitLine = viewSplitLine;
    this.viewSplitLine1 = viewSplitLine1;
    this.viewSplitLine2 = viewSplitLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding by returning the root passed to the constructor, which is the same
    // object as layoutBasicRemark.
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With a null parent, the layout_ attributes on the layout's root
    // element are not turned into layout params, and the caller must add the returned root to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout's root rather than the parent. Passing the parent still lets the root's
    // layout params be created for that parent's type.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and that requires parent to be non-null because
      // addView is called on it directly. Attaching after inflation keeps the root itself in hand
      // for bind.
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, so a layout missing any required id fails here
    // with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which is the id the message after the block reports.
    int id;
    // Labelled block used as the single failure exit. Any break skips the return at its end and
    // falls through to the throw below, so the method either returns a complete binding or throws.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is reported. For example, if both bottom_btn_ll and ll_opt were absent, the break
      // happens here with id still set to R.id.bottom_btn_ll, and ll_opt is never checked.
      id = R.id.bottom_btn_ll;
      // findChildViewById searches below rootView and returns null when no view has the id.
      // Because the assignment is typed, a view of some other class under this id fails with
      // ClassCastException instead of producing a null.
      LinearLayout bottomBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLl == null) {
        break missingId;
      }

      id = R.id.btnAddCustomer;
      TextView btnAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomer == null) {
        break missingId;
      }

      id = R.id.btnHangOrder;
      TextView btnHangOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnHangOrder == null) {
        break missingId;
      }

      id = R.id.btnReceBakset;
      TextView btnReceBakset = ViewBindings.findChildViewById(rootView, id);
      if (btnReceBakset == null) {
        break missingId;
      }

      id = R.id.btn_save_single_code;
      TextView btnSaveSingleCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSingleCode == null) {
        break missingId;
      }

      // RecyclerView ids are checked the same way as plain views. Nothing here attaches an adapter
      // or layout manager, so callers must still set those before any items appear.
      id = R.id.cashier_already_choosed_list;
      RecyclerView cashierAlreadyChoosedList = ViewBindings.findChildViewById(rootView, id);
      if (cashierAlreadyChoosedList == null) {
        break missingId;
      }

      id = R.id.cashier_choosed_open_order;
      TextView cashierChoosedOpenOrder = ViewBindings.findChildViewById(rootView, id);
      if (cashierChoosedOpenOrder == null) {
        break missingId;
      }

      id = R.id.cashier_choosed_total_amount;
      TextView cashierChoosedTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashierChoosedTotalAmount == null) {
        break missingId;
      }

      id = R.id.cb_swt_truck_weight;
      CheckBox cbSwtTruckWeight = ViewBindings.findChildViewById(rootView, id);
      if (cbSwtTruckWeight == null) {
        break missingId;
      }

      id = R.id.iv_add_additional_fee;
      ImageView ivAddAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAdditionalFee == null) {
        break missingId;
      }

      id = R.id.iv_add_remark;
      ImageView ivAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRemark == null) {
        break missingId;
      }

      id = R.id.ivDeliveredDate;
      ImageView ivDeliveredDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveredDate == null) {
        break missingId;
      }

      id = R.id.iv_edit_remark;
      ImageView ivEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRemark == null) {
        break missingId;
      }

      id = R.id.ivMoreShadow;
      ImageView ivMoreShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreShadow == null) {
        break missingId;
      }

      id = R.id.ivPlusTab;
      ImageView ivPlusTab = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusTab == null) {
        break missingId;
      }

      id = R.id.ivSellerName;
      ImageView ivSellerName = ViewBindings.findChildViewById(rootView, id);
      if (ivSellerName == null) {
        break missingId;
      }

      id = R.id.iv_show_select_user;
      // ArrowVectorImage and the other custom widget classes are matched by their declared type,
      // just like platform views. The layout must place that class, or a subclass, under this id.
      ArrowVectorImage ivShowSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (ivShowSelectUser == null) {
        break missingId;
      }

      id = R.id.ivValueClean;
      ImageView ivValueClean = ViewBindings.findChildViewById(rootView, id);
      if (ivValueClean == null) {
        break missingId;
      }

      id = R.id.layoutAddAttr;
      ConstraintLayout layoutAddAttr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAttr == null) {
        break missingId;
      }

      id = R.id.layoutAddOrder;
      FormContainer layoutAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddOrder == null) {
        break missingId;
      }

      id = R.id.layoutAddOrder2;
      ConstraintLayout layoutAddOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddOrder2 == null) {
        break missingId;
      }

      id = R.id.layout_additional_fee;
      RelativeLayout layoutAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalFee == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself serves as this view, so this step can
      // never break out. A root that is not a LinearLayout throws ClassCastException at this cast,
      // before the final constructor call casts it again.
      LinearLayout layoutBasicRemark = (LinearLayout) rootView;

      id = R.id.layoutCleanDate;
      ConstraintLayout layoutCleanDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCleanDate == null) {
        break missingId;
      }

      id = R.id.layoutCopyOrder;
      // Looked up as a plain View because the target is an included layout, whose own children are
      // resolved in the next step.
      View layoutCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyOrder == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. Whatever
      // ChoosedGoodsHeaderCopyOrderBinding.bind throws escapes this method directly, since the
      // labelled block only handles breaks and catches nothing.
      ChoosedGoodsHeaderCopyOrderBinding binding_layoutCopyOrder = ChoosedGoodsHeaderCopyOrderBinding.bind(layoutCopyOrder);

      id = R.id.layoutCopyOrderContainer;
      LinearLayout layoutCopyOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyOrderContainer == null) {
        break missingId;
      }

      id = R.id.layoutDeliveredDate;
      ConstraintLayout layoutDeliveredDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveredDate == null) {
        break missingId;
      }

      id = R.id.layoutExpandContainer;
      ConstraintLayout layoutExpandContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandContainer == null) {
        break missingId;
      }

      id = R.id.layoutMultipleContainer;
      ConstraintLayout layoutMultipleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultipleContainer == null) {
        break missingId;
      }

      id = R.id.layoutOrderCartList;
      RecyclerView layoutOrderCartList = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderCartList == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      ConstraintLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.layout_remark_operator;
      LinearLayout layoutRemarkOperator = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarkOperator == null) {
        break missingId;
      }

      id = R.id.layout_select_customer;
      ConstraintLayout layoutSelectCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCustomer == null) {
        break missingId;
      }

      id = R.id.layoutSellerName;
      ConstraintLayout layoutSellerName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellerName == null) {
        break missingId;
      }

      id = R.id.layoutTableHeader;
      View layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }
      // Same two-step handling as layoutCopyOrder: find the include, then bind it. Anything thrown
      // by ChoosedGoodsHeaderBinding.bind is not caught here.
      ChoosedGoodsHeaderBinding binding_layoutTableHeader = ChoosedGoodsHeaderBinding.bind(layoutTableHeader);

      id = R.id.layoutTotalSummary;
      ConstraintLayout layoutTotalSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalSummary == null) {
        break missingId;
      }

      id = R.id.ll_list_shopping_cart;
      ConstraintLayout llListShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (llListShoppingCart == null) {
        break missingId;
      }

      id = R.id.ll_opt;
      LinearLayout llOpt = ViewBindings.findChildViewById(rootView, id);
      if (llOpt == null) {
        break missingId;
      }

      id = R.id.rl_customer_name;
      ConstraintLayout rlCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerName == null) {
        break missingId;
      }

      id = R.id.scrollTotalSummary;
      // The HorizontalScrollView is matched by type only. Whether its content fits or scrolls
      // depends on the layout, not on anything done here.
      HorizontalScrollView scrollTotalSummary = ViewBindings.findChildViewById(rootView, id);
      if (scrollTotalSummary == null) {
        break missingId;
      }

      id = R.id.truck_weight_switch_layout;
      LinearLayout truckWeightSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (truckWeightSwitchLayout == null) {
        break missingId;
      }

      id = R.id.tv_additional_fee;
      TextView tvAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalFee == null) {
        break missingId;
      }

      id = R.id.tv_additional_title;
      TextView tvAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDeliveredDate;
      TextView tvDeliveredDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveredDate == null) {
        break missingId;
      }

      id = R.id.tvExpandTab;
      IconTextView tvExpandTab = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTab == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tvSellerName;
      TextView tvSellerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = R.id.tv_total_for_click;
      TextView tvTotalForClick = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalForClick == null) {
        break missingId;
      }

      id = R.id.tvTotalSummary;
      TextView tvTotalSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSummary == null) {
        break missingId;
      }

      id = R.id.viewSplitLine;
      // The three split lines are typed only as View, so any view class under these ids is
      // accepted and only absence fails.
      View viewSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine == null) {
        break missingId;
      }

      id = R.id.viewSplitLine1;
      View viewSplitLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine1 == null) {
        break missingId;
      }

      id = R.id.viewSplitLine2;
      // This is the last check, so reaching the return below means every required lookup
      // succeeded.
      View viewSplitLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplitLine2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share a type such as
      // TextView, so a swapped pair would still compile but bind fields to the wrong views. The
      // root is cast once more here.
      return new FragmentShoppingCartBinding((LinearLayout) rootView, bottomBtnLl, btnAddCustomer,
          btnHangOrder, btnReceBakset, btnSaveSingleCode, cashierAlreadyChoosedList,
          cashierChoosedOpenOrder, cashierChoosedTotalAmount, cbSwtTruckWeight, ivAddAdditionalFee,
          ivAddRemark, ivDeliveredDate, ivEditRemark, ivMoreShadow, ivPlusTab, ivSellerName,
          ivShowSelectUser, ivValueClean, layoutAddAttr, layoutAddOrder, layoutAddOrder2,
          layoutAdditionalFee, layoutBasicRemark, layoutCleanDate, binding_layoutCopyOrder,
          layoutCopyOrderContainer, layoutDeliveredDate, layoutExpandContainer,
          layoutMultipleContainer, layoutOrderCartList, layoutRemark, layoutRemarkOperator,
          layoutSelectCustomer, layoutSellerName, binding_layoutTableHeader, layoutTotalSummary,
          llListShoppingCart, llOpt, rlCustomerName, scrollTotalSummary, truckWeightSwitchLayout,
          tvAdditionalFee, tvAdditionalTitle, tvCustomerName, tvDeliveredDate, tvExpandTab,
          tvRemark, tvRemarkTitle, tvSellerName, tvTotalForClick, tvTotalSummary, viewSplitLine,
          viewSplitLine1, viewSplitLine2);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.cydatra.cxm.caixm:id/ll_opt". An id with no resource entry makes this line throw
    // Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the resource name resolved above. For example, a layout without R.id.btnHangOrder
    // yields a message ending in id/btnHangOrder, and the caller gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
