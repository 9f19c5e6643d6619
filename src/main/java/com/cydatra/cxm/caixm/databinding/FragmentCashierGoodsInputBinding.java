/*
 * Inflates the fragment_cashier_goods_input layout and holds a typed, final reference to each of
 * its required child views. Both inflate overloads end in bind, and bind passes every view it
 * finds to the constructor. bind looks up each child by resource id, in a fixed order. If any
 * lookup comes back null, it stops at that first gap and throws a NullPointerException naming the
 * id. Nothing here changes after construction, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.supercashier.view.GoodsInputView;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

import pro.cn.com.common.widget.form.CxmTextView;
import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.FormSwitcherIcon;
import pro.cn.com.common.widget.form.TextContainer;

public final class FragmentCashierGoodsInputBinding implements ViewBinding {

  /**
   * Same object that was passed to bind, cast to RelativeLayout there; getRoot hands back exactly
   * this view, so the layout's top-level element has to stay a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FormSwitcherIcon chkAvgWeight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEyeCostUnitPrice;

  /**
   * Looked up with R.id.iv_fold, not an id spelled like this field, so searching the layout for
   * the field name will not find it.
   */
  @NonNull
  public final ImageView ivFold;

  /**
   * Looked up with R.id.layoutBTScaleContainer, whose capitalisation differs from this field's
   * name.
   */
  @NonNull
  public final RelativeLayout layoutBtScaleContainer;

  @NonNull
  public final FormContainer layoutBtScaleError;

  @NonNull
  public final FormContainer layoutBtScaleShow;

  @NonNull
  public final LinearLayout layoutBtnList;

  @NonNull
  public final ConstraintLayout layoutButtonSure;

  @NonNull
  public final View layoutCalculatorMask;

  @NonNull
  public final ConstraintLayout layoutChooseGoodsName;

  @NonNull
  public final ConstraintLayout layoutCostUnitPrice;

  @NonNull
  public final View layoutEyeClick;

  /**
   * Field name and id differ: bind fills this from R.id.layout_goods_input.
   */
  @NonNull
  public final GoodsInputView goodsInputView;

  @NonNull
  public final View layoutGotoShoppingCart;

  @NonNull
  public final ConstraintLayout layoutHeaderInfo;

  @NonNull
  public final RelativeLayout layoutInputCheckInfo;

  @NonNull
  public final LinearLayout layoutInputRoot;

  @NonNull
  public final ConstraintLayout layoutLastPrice;

  @NonNull
  public final View layoutMorePriceClick;

  /**
   * Filled from R.id.layout_number_input, so the layout element carries that id, not one matching
   * this field name.
   */
  @NonNull
  public final NumberKeyboardPanel numberInputPanel;

  @NonNull
  public final ConstraintLayout layoutRemarkContainer;

  /**
   * Filled from R.id.layout_sale_type; the XML element has to be a HorizontalScrollView or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final HorizontalScrollView saleTypeScroll;

  @NonNull
  public final ConstraintLayout layoutTopAmount;

  @NonNull
  public final RelativeLayout layoutTrunkWeightInfo;

  /**
   * Filled from R.id.scroolGoodsInput; renaming either the id or this field needs the matching
   * lookup in bind changed too.
   */
  @NonNull
  public final ScrollView goodsInputScroll;

  @NonNull
  public final AppCompatTextView tvAddInput;

  @NonNull
  public final TextView tvAvgWeight;

  @NonNull
  public final TextContainer tvBtScale;

  @NonNull
  public final TextContainer tvBtScale2;

  @NonNull
  public final TextContainer tvBtScaleRead;

  @NonNull
  public final CxmTextView tvBtScaleWeight;

  @NonNull
  public final CxmTextView tvBtScaleWeightUnit;

  /**
   * Filled from R.id.tvBtScaleWeightWraning, spelled as it stands in the layout resources, which
   * this field name does not match.
   */
  @NonNull
  public final CxmTextView tvBtScaleWeightWarning;

  @NonNull
  public final AppCompatTextView tvCommit;

  @NonNull
  public final TextView tvCostUnitPrice;

  @NonNull
  public final TextView tvCostUnitPriceTitle;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvInputCheckInfo;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLastPriceTitle;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvNoGoodsTip;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSummaryAmount;

  @NonNull
  public final TextView tvTrunkWeightInfo;

  public FragmentCashierGoodsInputBinding(@NonNull RelativeLayout rootView,
      @NonNull FormSwitcherIcon chkAvgWeight, @NonNull ImageView ivArrow, @NonNull ImageView ivEye,
      @NonNull ImageView ivEyeCostUnitPrice, @NonNull ImageView ivFold,
      @NonNull RelativeLayout layoutBtScaleContainer, @NonNull FormContainer layoutBtScaleError,
      @NonNull FormContainer layoutBtScaleShow, @NonNull LinearLayout layoutBtnList,
      @NonNull ConstraintLayout layoutButtonSure, @NonNull View layoutCalculatorMask,
      @NonNull ConstraintLayout layoutChooseGoodsName, @NonNull ConstraintLayout layoutCostUnitPrice,
      @NonNull View layoutEyeClick, @NonNull GoodsInputView goodsInputView,
      @NonNull View layoutGotoShoppingCart, @NonNull ConstraintLayout layoutHeaderInfo,
      @NonNull RelativeLayout layoutInputCheckInfo, @NonNull LinearLayout layoutInputRoot,
      @NonNull ConstraintLayout layoutLastPrice, @NonNull View layoutMorePriceClick,
      @NonNull NumberKeyboardPanel numberInputPanel,
      @NonNull ConstraintLayout layoutRemarkContainer,
      @NonNull HorizontalScrollView saleTypeScroll,
      @NonNull ConstraintLayout layoutTopAmount, @NonNull RelativeLayout layoutTrunkWeightInfo,
      @NonNull ScrollView goodsInputScroll, @NonNull AppCompatTextView tvAddInput,
      @NonNull TextView tvAvgWeight, @NonNull TextContainer tvBtScale,
      @NonNull TextContainer tvBtScale2, @NonNull TextContainer tvBtScaleRead,
      @NonNull CxmTextView tvBtScaleWeight, @NonNull CxmTextView tvBtScaleWeightUnit,
      @NonNull CxmTextView tvBtScaleWeightWarning, @NonNull AppCompatTextView tvCommit,
      @NonNull TextView tvCostUnitPrice, @NonNull TextView tvCostUnitPriceTitle,
      @NonNull TextView tvGoodsName, @NonNull TextView tvInputCheckInfo,
      @NonNull TextView tvLastPrice, @NonNull TextView tvLastPriceTitle,
      @NonNull AppCompatTextView tvNext, @NonNull TextView tvNoGoodsTip,
      @NonNull TextView tvRemark, @NonNull TextView tvSummaryAmount,
      @NonNull TextView tvTrunkWeightInfo) {
    // The root parameter is named rootView but lands in rootLayout, the field getRoot reads.
    this.rootLayout = rootView;
    this.chkAvgWeight = chkAvgWeight;
    this.ivArrow = ivArrow;
    this.ivEye = ivEye;
    this.ivEyeCostUnitPrice = ivEyeCostUnitPrice;
    this.ivFold = ivFold;
    this.layoutBtScaleContainer = layoutBtScaleContainer;
    this.layoutBtScaleError = layoutBtScaleError;
    this.layoutBtScaleShow = layoutBtScaleShow;
    this.layoutBtnList = layoutBtnList;
    this.layoutButtonSure = layoutButtonSure;
    this.layoutCalculatorMask = layoutCalculatorMask;
    this.layoutChooseGoodsName = layoutChooseGoodsName;
    this.layoutCostUnitPrice = layoutCostUnitPrice;
    this.layoutEyeClick = layoutEyeClick;
    this.goodsInputView = goodsInputView;
    this.layoutGotoShoppingCart = layoutGotoShoppingCart;
    this.layoutHeaderInfo = layoutHeaderInfo;
    this.layoutInputCheckInfo = layoutInputCheckInfo;
    this.layoutInputRoot = layoutInputRoot;
    this.layoutLastPrice = layoutLastPrice;
    this.layoutMorePriceClick = layoutMorePriceClick;
    this.numberInputPanel = numberInputPanel;
    this.layoutRemarkContainer = layoutRemarkContainer;
    this.saleTypeScroll = saleTypeScroll;
    this.layoutTopAmount = layoutTopAmount;
    this.layoutTrunkWeightInfo = layoutTrunkWeightInfo;
    this.goodsInputScroll = goodsInputScroll;
    this.tvAddInput = tvAddInput;
    this.tvAvgWeight = tvAvgWeight;
    this.tvBtScale = tvBtScale;
    this.tvBtScale2 = tvBtScale2;
    this.tvBtScaleRead = tvBtScaleRead;
    this.tvBtScaleWeight = tvBtScaleWeight;
    this.tvBtScaleWeightUnit = tvBtScaleWeightUnit;
    this.tvBtScaleWeightWarning = tvBtScaleWeightWarning;
    this.tvCommit = tvCommit;
    this.tvCostUnitPrice = tvCostUnitPrice;
    this.tvCostUnitPriceTitle = tvCostUnitPriceTitle;
    this.tvGoodsName = tvGoodsName;
    this.tvInputCheckInfo = tvInputCheckInfo;
    this.tvLastPrice = tvLastPrice;
    this.tvLastPriceTitle = tvLastPriceTitle;
    this.tvNext = tvNext;
    this.tvNoGoodsTip = tvNoGoodsTip;
    this.tvRemark = tvRemark;
    this.tvSummaryAmount = tvSummaryAmount;
    this.tvTrunkWeightInfo = tvTrunkWeightInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root rather than looking it up, so each call gives the same
    // RelativeLayout instance that bind received.
    return rootLayout;
  }

  @NonNull
  public static FragmentCashierGoodsInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflater has no parent to build layout params
    // from. The root's layout_* attributes then have no effect until a container assigns params of
    // its own.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it directly. With attachToParent false, parent may be null, and when present it only
   * supplies layout params for the inflated root.
   */
  @NonNull
  public static FragmentCashierGoodsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. LayoutInflater returns the
    // parent instead of the inflated view when it attaches itself, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_cashier_goods_input, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, as a separate addView. The root therefore joins
      // the parent before bind runs, and a lookup failure afterwards leaves that view already
      // added.
      parent.addView(root);
    }
    // Any missing child surfaces here as the NullPointerException thrown by bind, even for callers
    // that used inflate.
    return bind(root);
  }

  /**
   * Builds a binding from an already-inflated tree, for example a view the fragment framework
   * created. Every lookup must succeed for a binding to be returned. A child whose XML type does
   * not match its declared local type fails with a ClassCastException at that assignment, because
   * the generic result is cast to the local variable's type.
   */
  @NonNull
  public static FragmentCashierGoodsInputBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, for the error message below.
    int id;
    // Labeled block used as a single exit for failures. Each break jumps past the return to the
    // throw, and only a run with no break reaches the constructor call.
    missingId: {
      // Each step assigns id before the lookup, in this fixed order. For example, if chkAvgWeight
      // and the next four views are found but layoutBTScaleContainer is absent, the break leaves
      // id equal to R.id.layoutBTScaleContainer. Later ids are never checked, so only the first
      // missing view is reported.
      id = R.id.chkAvgWeight;
      // ViewBindings.findChildViewById searches beneath rootView, so a view with this id elsewhere
      // in the window is not found.
      FormSwitcherIcon chkAvgWeight = ViewBindings.findChildViewById(rootView, id);
      if (chkAvgWeight == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivEyeCostUnitPrice;
      ImageView ivEyeCostUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeCostUnitPrice == null) {
        break missingId;
      }

      // Snake-case id mapped to a camel-case local, a pattern repeated for several lookups below.
      id = R.id.iv_fold;
      ImageView ivFold = ViewBindings.findChildViewById(rootView, id);
      if (ivFold == null) {
        break missingId;
      }

      id = R.id.layoutBTScaleContainer;
      RelativeLayout layoutBtScaleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtScaleContainer == null) {
        break missingId;
      }

      id = R.id.layoutBtScaleError;
      FormContainer layoutBtScaleError = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtScaleError == null) {
        break missingId;
      }

      id = R.id.layoutBtScaleShow;
      FormContainer layoutBtScaleShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtScaleShow == null) {
        break missingId;
      }

      id = R.id.layout_btn_list;
      LinearLayout layoutBtnList = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnList == null) {
        break missingId;
      }

      id = R.id.layout_button_sure;
      ConstraintLayout layoutButtonSure = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonSure == null) {
        break missingId;
      }

      id = R.id.layoutCalculatorMask;
      View layoutCalculatorMask = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalculatorMask == null) {
        break missingId;
      }

      id = R.id.layout_choose_goods_name;
      ConstraintLayout layoutChooseGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseGoodsName == null) {
        break missingId;
      }

      id = R.id.layoutCostUnitPrice;
      ConstraintLayout layoutCostUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCostUnitPrice == null) {
        break missingId;
      }

      id = R.id.layoutEyeClick;
      View layoutEyeClick = ViewBindings.findChildViewById(rootView, id);
      if (layoutEyeClick == null) {
        break missingId;
      }

      // Result is typed as GoodsInputView, so the XML element with this id has to be that custom
      // view or a subclass.
      id = R.id.layout_goods_input;
      GoodsInputView goodsInputView = ViewBindings.findChildViewById(rootView, id);
      if (goodsInputView == null) {
        break missingId;
      }

      id = R.id.layoutGotoShoppingCart;
      View layoutGotoShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutGotoShoppingCart == null) {
        break missingId;
      }

      id = R.id.layoutHeaderInfo;
      ConstraintLayout layoutHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderInfo == null) {
        break missingId;
      }

      id = R.id.layoutInputCheckInfo;
      RelativeLayout layoutInputCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCheckInfo == null) {
        break missingId;
      }

      id = R.id.layoutInputRoot;
      LinearLayout layoutInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputRoot == null) {
        break missingId;
      }

      id = R.id.layoutLastPrice;
      ConstraintLayout layoutLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastPrice == null) {
        break missingId;
      }

      id = R.id.layoutMorePriceClick;
      View layoutMorePriceClick = ViewBindings.findChildViewById(rootView, id);
      if (layoutMorePriceClick == null) {
        break missingId;
      }

      // Typed as NumberKeyboardPanel from the keyboard library; an element of another type under
      // this id breaks bind with a cast error.
      id = R.id.layout_number_input;
      NumberKeyboardPanel numberInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (numberInputPanel == null) {
        break missingId;
      }

      id = R.id.layoutRemarkContainer;
      ConstraintLayout layoutRemarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarkContainer == null) {
        break missingId;
      }

      id = R.id.layout_sale_type;
      HorizontalScrollView saleTypeScroll = ViewBindings.findChildViewById(rootView, id);
      if (saleTypeScroll == null) {
        break missingId;
      }

      id = R.id.layoutTopAmount;
      ConstraintLayout layoutTopAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopAmount == null) {
        break missingId;
      }

      id = R.id.layoutTrunkWeightInfo;
      RelativeLayout layoutTrunkWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrunkWeightInfo == null) {
        break missingId;
      }

      // This id's spelling is what the layout resources define; the local and the field use a
      // different name.
      id = R.id.scroolGoodsInput;
      ScrollView goodsInputScroll = ViewBindings.findChildViewById(rootView, id);
      if (goodsInputScroll == null) {
        break missingId;
      }

      id = R.id.tvAddInput;
      AppCompatTextView tvAddInput = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInput == null) {
        break missingId;
      }

      id = R.id.tvAvgWeight;
      TextView tvAvgWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWeight == null) {
        break missingId;
      }

      id = R.id.tvBtScale;
      TextContainer tvBtScale = ViewBindings.findChildViewById(rootView, id);
      if (tvBtScale == null) {
        break missingId;
      }

      id = R.id.tvBtScale2;
      TextContainer tvBtScale2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtScale2 == null) {
        break missingId;
      }

      id = R.id.tvBtScaleRead;
      TextContainer tvBtScaleRead = ViewBindings.findChildViewById(rootView, id);
      if (tvBtScaleRead == null) {
        break missingId;
      }

      id = R.id.tvBtScaleWeight;
      CxmTextView tvBtScaleWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBtScaleWeight == null) {
        break missingId;
      }

      id = R.id.tvBtScaleWeightUnit;
      CxmTextView tvBtScaleWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtScaleWeightUnit == null) {
        break missingId;
      }

      // Id spelling follows the layout resources, while the local and field use a different
      // spelling, so search by id when tracing where this view is declared.
      id = R.id.tvBtScaleWeightWraning;
      CxmTextView tvBtScaleWeightWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvBtScaleWeightWarning == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      AppCompatTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvCostUnitPrice;
      TextView tvCostUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCostUnitPrice == null) {
        break missingId;
      }

      id = R.id.tvCostUnitPriceTitle;
      TextView tvCostUnitPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostUnitPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvInputCheckInfo;
      TextView tvInputCheckInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCheckInfo == null) {
        break missingId;
      }

      id = R.id.tvLastPrice;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tvLastPriceTitle;
      TextView tvLastPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_no_goods_tip;
      TextView tvNoGoodsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGoodsTip == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_summary_amount;
      TextView tvSummaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryAmount == null) {
        break missingId;
      }

      // Last lookup in the order; a null here still reports this id, because id was set just
      // above.
      id = R.id.tvTrunkWeightInfo;
      TextView tvTrunkWeightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTrunkWeightInfo == null) {
        break missingId;
      }

      // Reached only when all 47 lookups succeeded. The cast makes the layout root's type a hard
      // requirement: passing any view that is not a RelativeLayout throws a ClassCastException
      // here, after all lookups have already run. The argument order mirrors the constructor's
      // parameter list exactly.
      return new FragmentCashierGoodsInputBinding((RelativeLayout) rootView, chkAvgWeight, ivArrow,
          ivEye, ivEyeCostUnitPrice, ivFold, layoutBtScaleContainer, layoutBtScaleError,
          layoutBtScaleShow, layoutBtnList, layoutButtonSure, layoutCalculatorMask,
          layoutChooseGoodsName, layoutCostUnitPrice, layoutEyeClick, goodsInputView,
          layoutGotoShoppingCart, layoutHeaderInfo, layoutInputCheckInfo, layoutInputRoot,
          layoutLastPrice, layoutMorePriceClick, numberInputPanel, layoutRemarkContainer,
          saleTypeScroll, layoutTopAmount, layoutTrunkWeightInfo, goodsInputScroll, tvAddInput,
          tvAvgWeight, tvBtScale, tvBtScale2, tvBtScaleRead, tvBtScaleWeight, tvBtScaleWeightUnit,
          tvBtScaleWeightWarning, tvCommit, tvCostUnitPrice, tvCostUnitPriceTitle, tvGoodsName,
          tvInputCheckInfo, tvLastPrice, tvLastPriceTitle, tvNext, tvNoGoodsTip, tvRemark,
          tvSummaryAmount, tvTrunkWeightInfo);
    }
    // Reached only through a break, with id still set to the first missing view's id.
    // getResourceName gives the full package:type/entry name, which is clearer in a crash log than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that resource name, so a caller sees which view
    // the layout lacked instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
