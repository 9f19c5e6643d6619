/*
 * Holds typed references to the views of the goods_refund_cost_list_item_layout layout: an
 * InputWithKeyboard, a TagView and a name TextView under a ConstraintLayout root. inflate creates
 * the tree and calls bind, which looks each child up by id. The binding is built only when all
 * three children are present; otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard;

import pro.cn.com.common.widget.TagView;

public final class GoodsRefundCostListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final InputWithKeyboard priceInput;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView nameText;

  /**
   * Stores the views without checks; bind is the caller that makes sure each is non-null.
   */
  public GoodsRefundCostListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputWithKeyboard priceInput, @NonNull TagView tagView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.priceInput = priceInput;
    this.tagView = tagView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsRefundCostListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsRefundCostListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater returns the item root, not parent; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.goods_refund_cost_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No separate root-container field is kept. rootView is cast to ConstraintLayout only at the
   * return, so a wrong root type surfaces only after all three lookups succeed.
   */
  @NonNull
  public static GoodsRefundCostListItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layoutPrice;
      InputWithKeyboard priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new GoodsRefundCostListItemLayoutBinding((ConstraintLayout) rootView, priceInput,
          tagView, nameText);
    }
    // If tag_view is the first absent child, id holds R.id.tag_view here and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
