/*
 * Gives typed access to the order_form_vertical_top_with_trade_fee layout, whose root is a
 * RelativeLayout. It has the same image-plus-text header views as the plain vertical top binding,
 * but without buyerCarNo and marketTitle. The inflate methods create the tree and hand it to bind,
 * which resolves seven children in order and throws on the first one missing. The fields are
 * final, so each binding stays tied to the tree it was built from.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * <P>订单顶部和交易费 顶部信息</p>
 */
public final class OrderFormVerticalTopWithTradeFeeBinding implements ViewBinding {
  /**
   * A RelativeLayout here, unlike the LinearLayout roots of the sibling top bindings. Code holding
   * this binding must use RelativeLayout-specific params on the root.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from the id ivMark; the field name differs from the id.
   */
  @NonNull
  public final ImageView plateMark;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final TextView cashTime;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView stallName;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView todayNo;

  public OrderFormVerticalTopWithTradeFeeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView plateMark, @NonNull TextView buyerName, @NonNull TextView cashTime,
      @NonNull TextView createTime, @NonNull TextView stallName, @NonNull TextView statusTitle,
      @NonNull TextView todayNo) {
    this.rootView = rootView;
    this.plateMark = plateMark;
    this.buyerName = buyerName;
    this.cashTime = cashTime;
    this.createTime = createTime;
    this.stallName = stallName;
    this.statusTitle = statusTitle;
    this.todayNo = todayNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: inflates with no parent and does not attach.
   */
  @NonNull
  public static OrderFormVerticalTopWithTradeFeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFormVerticalTopWithTradeFeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this step. Attaching, if requested, is done
    // separately so the root is what gets bound.
    View root = inflater.inflate(R.layout.order_form_vertical_top_with_trade_fee, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFormVerticalTopWithTradeFeeBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, ivMark first and tvTodayNo last. The id in the exception is always the
    // earliest absent one in this sequence.
    missingId: {
      id = R.id.ivMark;
      ImageView plateMark = ViewBindings.findChildViewById(rootView, id);
      if (plateMark == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.tvCashTime;
      TextView cashTime = ViewBindings.findChildViewById(rootView, id);
      if (cashTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.tvStallName;
      TextView stallName = ViewBindings.findChildViewById(rootView, id);
      if (stallName == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayNo;
      TextView todayNo = ViewBindings.findChildViewById(rootView, id);
      if (todayNo == null) {
        break missingId;
      }

      // A root of another class fails this cast with ClassCastException, but only after the seven
      // children are found.
      return new OrderFormVerticalTopWithTradeFeeBinding((RelativeLayout) rootView, plateMark,
          buyerName, cashTime, createTime, stallName, statusTitle, todayNo);
    }
    // Entered only after a break; it turns the stored id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
