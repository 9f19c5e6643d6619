/*
 * Gives typed access to the eleven child views of the modify_refund_cost_dialog layout, whose root
 * is a LinearLayout. inflate builds the tree and passes it to bind; bind also accepts a tree the
 * caller inflated some other way. bind looks the children up in a fixed order and constructs the
 * binding only when all are present, otherwise it throws a NullPointerException naming the first
 * missing ID. The instance holds nothing but these final references, set once.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

public final class ModifyRefundCostDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Found under the layoutClose ID and typed only as View, so it exposes no layout-specific
   * methods.
   */
  @NonNull
  public final View closeLayout;

  @NonNull
  public final ConstraintLayout goodsListLayout;

  @NonNull
  public final ConstraintLayout numberInputLayout;

  /**
   * Bound from the number_keyboard_layout ID; the view found must be a NumberKeyboardPanel or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final NumberKeyboardPanel numberKeyboard;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final View topLine;

  /**
   * Holds an ImageView although its ID is tv_cancel, so text methods are not available on it.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final TextView tvSave;

  /**
   * Assigns the references as given without validating them; bind is what ensures each one was
   * found.
   */
  public ModifyRefundCostDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull View closeLayout,
      @NonNull ConstraintLayout goodsListLayout, @NonNull ConstraintLayout numberInputLayout,
      @NonNull NumberKeyboardPanel numberKeyboard, @NonNull RecyclerView productList,
      @NonNull View topLine, @NonNull ImageView tvCancel, @NonNull TextView tvGoodsTitle,
      @NonNull AppCompatTextView tvNext, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.closeLayout = closeLayout;
    this.goodsListLayout = goodsListLayout;
    this.numberInputLayout = numberInputLayout;
    this.numberKeyboard = numberKeyboard;
    this.productList = productList;
    this.topLine = topLine;
    this.tvCancel = tvCancel;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvNext = tvNext;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root without parent-supplied layout
   * params.
   */
  @NonNull
  public static ModifyRefundCostDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyRefundCostDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params, with attachToRoot false, so that
    // the returned view is the dialog root and not the parent; the optional attach follows.
    View root = inflater.inflate(R.layout.modify_refund_cost_dialog, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyRefundCostDialogBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the unresolved ID.
    int id;
    // A break anywhere inside skips construction and reaches the error path; falling through to
    // the return means all eleven views were found.
    missingId: {
      id = R.id.bottom_line;
      // Several IDs here use underscores, such as bottom_line, while the fields use camel case, so
      // the field name alone does not give the ID to search for.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      View closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.layoutGoodsList;
      ConstraintLayout goodsListLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsListLayout == null) {
        break missingId;
      }

      id = R.id.layoutNumberInput;
      ConstraintLayout numberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberInputLayout == null) {
        break missingId;
      }

      id = R.id.number_keyboard_layout;
      NumberKeyboardPanel numberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboard == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with another root type throws ClassCastException
      // here.
      return new ModifyRefundCostDialogBinding((LinearLayout) rootView, bottomLine, closeLayout,
          goodsListLayout, numberInputLayout, numberKeyboard, productList, topLine, tvCancel,
          tvGoodsTitle, tvNext, tvSave);
    }
    // getResourceName gives the package:type/entry name of the first ID that failed, since
    // checking stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
