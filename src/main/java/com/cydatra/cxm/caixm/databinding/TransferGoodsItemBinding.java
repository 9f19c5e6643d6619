/*
 * Binds the transfer_goods_item layout, a ConstraintLayout root with four View fields and three
 * TextViews, to typed fields. inflate builds the tree and passes its root to bind. bind resolves
 * the seven children by ID in a fixed order and hands them to the constructor, which only stores
 * them. When any child is missing, no binding is created and a NullPointerException names the
 * first missing ID.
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

public final class TransferGoodsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four line fields are plain Views; nothing here requires a particular widget type for them.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleInfo;

  public TransferGoodsItemBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBottom,
      @NonNull View lineEnd, @NonNull View lineStart, @NonNull View lineTop,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPrice, @NonNull TextView tvSaleInfo) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.lineTop = lineTop;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvSaleInfo = tvSaleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent so the root gets layout parameters of the parent's kind but is not
    // attached. The following check adds it only on request, and then parent cannot be null.
    View root = inflater.inflate(R.layout.transfer_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break that ends this block carries the first
    // failing ID to the message. With lineTop absent, the message names lineTop and the text views
    // are never searched.
    missingId: {
      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineEnd;
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.lineStart;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSaleInfo;
      TextView tvSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleInfo == null) {
        break missingId;
      }

      return new TransferGoodsItemBinding((ConstraintLayout) rootView, lineBottom, lineEnd,
          lineStart, lineTop, tvGoodsName, tvPrice, tvSaleInfo);
    }
    // Resolving the ID to its resource name makes the message read like package:id/lineTop rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
