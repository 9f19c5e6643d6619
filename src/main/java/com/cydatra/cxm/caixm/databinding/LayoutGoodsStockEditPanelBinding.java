/*
 * Binds layout_goods_stock_edit_panel, a ConstraintLayout with a remark row, a GoodsStockInputView
 * and an included keyboard. The keyboard is exposed not as a view but as its own
 * LayoutKeyboardWithConfirmBinding, made by passing the found view to that class's bind, so its
 * inner views are reached through layoutStockKeyboard. bind checks layoutRemark,
 * layout_stock_input, layout_stock_keyboard and tvStockRemark in that order. It builds the holder
 * only when all four resolve.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.goodsinventory.presenter.GoodsStockInputView;

public final class LayoutGoodsStockEditPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutRemark;

  /**
   * Typed as the app's own GoodsStockInputView, so the view under layout_stock_input must be that
   * class or a subclass.
   */
  @NonNull
  public final GoodsStockInputView layoutStockInput;

  /**
   * A binding rather than a view, so the keyboard's root is reached through
   * layoutStockKeyboard.getRoot() and not through a separate field.
   */
  @NonNull
  public final LayoutKeyboardWithConfirmBinding layoutStockKeyboard;

  @NonNull
  public final TextView tvStockRemark;

  public LayoutGoodsStockEditPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutRemark, @NonNull GoodsStockInputView layoutStockInput,
      @NonNull LayoutKeyboardWithConfirmBinding layoutStockKeyboard,
      @NonNull TextView tvStockRemark) {
    this.rootView = rootView;
    this.layoutRemark = layoutRemark;
    this.layoutStockInput = layoutStockInput;
    this.layoutStockKeyboard = layoutStockKeyboard;
    this.tvStockRemark = tvStockRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsStockEditPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsStockEditPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_goods_stock_edit_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsStockEditPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutRemark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.layout_stock_input;
      GoodsStockInputView layoutStockInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockInput == null) {
        break missingId;
      }

      id = R.id.layout_stock_keyboard;
      // Looked up as a plain View, because only the nested bind below uses it and that bind
      // decides how its root is typed.
      View layoutStockKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockKeyboard == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method directly, without passing through
      // the missingId block below. Because it runs before tvStockRemark is looked up, a problem
      // inside the keyboard is reported ahead of a missing tvStockRemark.
      LayoutKeyboardWithConfirmBinding binding_layoutStockKeyboard = LayoutKeyboardWithConfirmBinding.bind(layoutStockKeyboard);

      id = R.id.tvStockRemark;
      TextView tvStockRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRemark == null) {
        break missingId;
      }

      return new LayoutGoodsStockEditPanelBinding((ConstraintLayout) rootView, layoutRemark,
          layoutStockInput, binding_layoutStockKeyboard, tvStockRemark);
    }
    // Only ids checked in this method reach this point, so the message never names a view inside
    // the keyboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
