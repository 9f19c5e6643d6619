/*
 * Gives typed access to the nine views of the order_form_vertical_top layout, whose root is a
 * LinearLayout. There are one image view and eight text views. Callers create it through inflate,
 * which builds the view tree and passes the root to bind, or through bind directly on an already
 * inflated view. bind looks the children up one by one and stops at the first missing id. The
 * instance just exposes the found views as public final fields and returns the root from getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * <p>订单从上到下 顶部信息</p>
 */
public final class OrderFormVerticalTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the id ivMark. The same id names are used by the two sibling top bindings, but each
   * lookup searches only the view tree passed to its own bind.
   */
  @NonNull
  public final ImageView plateMark;

  @NonNull
  public final TextView buyerCarNo;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final TextView cashTime;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView marketTitle;

  @NonNull
  public final TextView stallName;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView todayNo;

  /**
   * Argument order must match the field order used by bind: image first, then the eight text
   * views.
   */
  public OrderFormVerticalTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView plateMark, @NonNull TextView buyerCarNo, @NonNull TextView buyerName,
      @NonNull TextView cashTime, @NonNull TextView createTime, @NonNull TextView marketTitle,
      @NonNull TextView stallName, @NonNull TextView statusTitle, @NonNull TextView todayNo) {
    this.rootView = rootView;
    this.plateMark = plateMark;
    this.buyerCarNo = buyerCarNo;
    this.buyerName = buyerName;
    this.cashTime = cashTime;
    this.createTime = createTime;
    this.marketTitle = marketTitle;
    this.stallName = stallName;
    this.statusTitle = statusTitle;
    this.todayNo = todayNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static OrderFormVerticalTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFormVerticalTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving attachToRoot false keeps the inflater's return value as the root. With true it would
    // return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.order_form_vertical_top, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFormVerticalTopBinding bind(@NonNull View rootView) {
    int id;
    // Nine sequential lookups. id is overwritten before each one, so after a break it holds the id
    // that failed. For example, if tvCashTime is missing, the error names it and the later ids
    // such as tvCreateTime are never searched.
    missingId: {
      id = R.id.ivMark;
      ImageView plateMark = ViewBindings.findChildViewById(rootView, id);
      if (plateMark == null) {
        break missingId;
      }

      id = R.id.tvBuyerCarNo;
      TextView buyerCarNo = ViewBindings.findChildViewById(rootView, id);
      if (buyerCarNo == null) {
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

      id = R.id.tvMarketTitle;
      TextView marketTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketTitle == null) {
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

      // The LinearLayout cast happens last, so it is checked only once every child has been found.
      return new OrderFormVerticalTopBinding((LinearLayout) rootView, plateMark, buyerCarNo,
          buyerName, cashTime, createTime, marketTitle, stallName, statusTitle, todayNo);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
