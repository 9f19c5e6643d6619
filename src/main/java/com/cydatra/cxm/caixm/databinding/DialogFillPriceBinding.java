/*
 * Holds typed references to the views of the dialog_fill_price layout, so callers avoid repeated
 * id lookups. Callers get an instance from inflate, which builds the layout and hands its root to
 * bind, or they call bind directly on a root inflated elsewhere. bind looks up each required child
 * by id in a fixed order. It either returns a fully populated instance or throws, naming the first
 * id it could not find. All fields are final and set once in the constructor, so they keep
 * pointing at the views found at bind time.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.supercashier.home.FillPriceScrollview;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

/**
 * 填写售价弹窗
 * @note dialog_fill_price.xml
 */
public final class DialogFillPriceBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind gets it by casting the view it was
   * given, not by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Bound from id fillPriceScrollview. The generic lookup result is cast to FillPriceScrollview at
   * the assignment in bind, so a view of another type under that id throws ClassCastException
   * there.
   */
  @NonNull
  public final FillPriceScrollview fillPriceScrollview;

  /**
   * 上一个商品
   */
  @NonNull
  public final TextView ivBeforeDock;

  /**
   * 关闭图标
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * 下一个商品
   */
  @NonNull
  public final TextView ivNextDock;

  /**
   * Typed as plain View and bound from id layoutClose, so callers get only View methods without a
   * further cast.
   */
  @NonNull
  public final View layoutClose;

  /**
   * 内容布局
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * 商品列表
   */
  @NonNull
  public final RelativeLayout layoutGoodsList;

  /**
   * 数字布局
   */
  @NonNull
  public final LinearLayout layoutNumber;

  /**
   * 数字键盘
   */
  @NonNull
  public final NumberKeyboardPanel layoutNumberInput;

  /**
   * Bound from id line_fill_price, which is distinct from lv_fill_price behind lvFillPrice;
   * swapping the two ids in the layout silently swaps these fields.
   */
  @NonNull
  public final LinearLayout lineFillPrice;

  /**
   * 同步调价布局
   */
  @NonNull
  public final LinearLayout lvFillPrice;

  /**
   * 同步调价
   */
  @NonNull
  public final RelativeLayout relaSynPrice;

  /**
   * 同步调整开关
   */
  @NonNull
  public final Switch switchFillPrice;

  /**
   * 采购商名称
   */
  @NonNull
  public final TextView tvBuyerName;

  /**
   * 填写售卖价标题
   */
  @NonNull
  public final TextView tvFillPriceTitle;

  /**
   * 数字4
   */
  @NonNull
  public final TextView tvFour;

  /**
   * Bound from id tv_last.
   */
  @NonNull
  public final TextView tvLast;

  /**
   * Declared as AppCompatTextView rather than TextView, so the view under id tvNext must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvNext;

  /**
   * 数字1
   */
  @NonNull
  public final TextView tvOne;

  /**
   * 数字.
   */
  @NonNull
  public final TextView tvPoint;

  /**
   * 保存售价
   */
  @NonNull
  public final TextView tvSave;

  /**
   * 数字3
   */
  @NonNull
  public final TextView tvThree;

  /**
   * 数字2
   */
  @NonNull
  public final TextView tvTwo;

  public DialogFillPriceBinding(@NonNull LinearLayout rootLayout,
      @NonNull FillPriceScrollview fillPriceScrollview, @NonNull TextView ivBeforeDock,
      @NonNull ImageView ivClose, @NonNull TextView ivNextDock, @NonNull View layoutClose,
      @NonNull ConstraintLayout layoutContent, @NonNull RelativeLayout layoutGoodsList,
      @NonNull LinearLayout layoutNumber, @NonNull NumberKeyboardPanel layoutNumberInput,
      @NonNull LinearLayout lineFillPrice, @NonNull LinearLayout lvFillPrice,
      @NonNull RelativeLayout relaSynPrice, @NonNull Switch switchFillPrice,
      @NonNull TextView tvBuyerName, @NonNull TextView tvFillPriceTitle, @NonNull TextView tvFour,
      @NonNull TextView tvLast, @NonNull AppCompatTextView tvNext, @NonNull TextView tvOne,
      @NonNull TextView tvPoint, @NonNull TextView tvSave, @NonNull TextView tvThree,
      @NonNull TextView tvTwo) {
    this.rootLayout = rootLayout;
    this.fillPriceScrollview = fillPriceScrollview;
    this.ivBeforeDock = ivBeforeDock;
    this.ivClose = ivClose;
    this.ivNextDock = ivNextDock;
    this.layoutClose = layoutClose;
    this.layoutContent = layoutContent;
    this.layoutGoodsList = layoutGoodsList;
    this.layoutNumber = layoutNumber;
    this.layoutNumberInput = layoutNumberInput;
    this.lineFillPrice = lineFillPrice;
    this.lvFillPrice = lvFillPrice;
    this.relaSynPrice = relaSynPrice;
    this.switchFillPrice = switchFillPrice;
    this.tvBuyerName = tvBuyerName;
    this.tvFillPriceTitle = tvFillPriceTitle;
    this.tvFour = tvFour;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvOne = tvOne;
    this.tvPoint = tvPoint;
    this.tvSave = tvSave;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout that bind cast from its argument;
   * this is the view callers attach or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater cannot give the root layout params derived from a parent, and
   * nothing is attached.
   */
  @NonNull
  public static DialogFillPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFillPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the inflater returns the layout's own root, not
    // the parent. The parent is still passed so the root receives layout params that match it.
    View root = inflater.inflate(R.layout.dialog_fill_price, parent, false);
    // Attaching is done by hand after inflation; a true flag needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFillPriceBinding bind(@NonNull View rootView) {
    // id always holds the id tried last. When a lookup fails, break leaves the labelled block with
    // id still naming the missing view, and the code after the block turns it into the error
    // message.
    int id;
    missingId: {
      id = R.id.fillPriceScrollview;
      // findChildViewById searches beneath rootView and returns null when no child has the id; the
      // generic result is cast to the declared type at this assignment.
      FillPriceScrollview fillPriceScrollview = ViewBindings.findChildViewById(rootView, id);
      if (fillPriceScrollview == null) {
        break missingId;
      }

      id = R.id.iv_before_dock;
      TextView ivBeforeDock = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeDock == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next_dock;
      TextView ivNextDock = ViewBindings.findChildViewById(rootView, id);
      if (ivNextDock == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      View layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutGoodsList;
      RelativeLayout layoutGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsList == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_number_input;
      NumberKeyboardPanel layoutNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberInput == null) {
        break missingId;
      }

      id = R.id.line_fill_price;
      LinearLayout lineFillPrice = ViewBindings.findChildViewById(rootView, id);
      if (lineFillPrice == null) {
        break missingId;
      }

      id = R.id.lv_fill_price;
      LinearLayout lvFillPrice = ViewBindings.findChildViewById(rootView, id);
      if (lvFillPrice == null) {
        break missingId;
      }

      id = R.id.relaSynPrice;
      RelativeLayout relaSynPrice = ViewBindings.findChildViewById(rootView, id);
      if (relaSynPrice == null) {
        break missingId;
      }

      id = R.id.switch_fill_price;
      Switch switchFillPrice = ViewBindings.findChildViewById(rootView, id);
      if (switchFillPrice == null) {
        break missingId;
      }

      id = R.id.tv_buyer_name;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tv_fill_price_title;
      TextView tvFillPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFillPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. rootView must itself be a LinearLayout, or
      // this cast throws ClassCastException.
      return new DialogFillPriceBinding((LinearLayout) rootView, fillPriceScrollview, ivBeforeDock,
          ivClose, ivNextDock, layoutClose, layoutContent, layoutGoodsList, layoutNumber,
          layoutNumberInput, lineFillPrice, lvFillPrice, relaSynPrice, switchFillPrice, tvBuyerName,
          tvFillPriceTitle, tvFour, tvLast, tvNext, tvOne, tvPoint, tvSave, tvThree, tvTwo);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, if every
    // view up to tv_three exists but tv_two does not, id still equals R.id.tv_two and the message
    // ends with id/tv_two. Only the first missing id is reported, since the lookups stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partially bound instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
