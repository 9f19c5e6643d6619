/*
 * Binds the views of the square_goods_batch_incoming_item layout to typed public fields. The
 * inflate methods build the view tree from that layout and pass its root to bind. bind casts the
 * root to ConstraintLayout, looks up seven child views by id in a fixed order, and hands them all
 * to the constructor. Callers then reach the views through the fields and getRoot. The first
 * lookup that finds nothing ends binding with an exception, so no instance ever holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.form.AutoSizeTextView;

public final class SquareGoodsBatchIncomingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivSelected4resident;

  @NonNull
  public final RelativeLayout layoutSelect;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TagView tvBasket;

  @NonNull
  public final AutoSizeTextView tvGoodsName;

  @NonNull
  public final TextView tvStockInfo;

  /**
   * The constructor only stores what it is given and runs no checks, so a direct caller must pass
   * matching views itself.
   */
  public SquareGoodsBatchIncomingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivSelected,
      @NonNull ImageView ivSelected4resident, @NonNull RelativeLayout layoutSelect,
      @NonNull TagView tagView, @NonNull TagView tvBasket, @NonNull AutoSizeTextView tvGoodsName,
      @NonNull TextView tvStockInfo) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ivSelected = ivSelected;
    this.ivSelected4resident = ivSelected4resident;
    this.layoutSelect = layoutSelect;
    this.tagView = tagView;
    this.tvBasket = tvBasket;
    this.tvGoodsName = tvGoodsName;
    this.tvStockInfo = tvStockInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareGoodsBatchIncomingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareGoodsBatchIncomingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are built for the root, but attach is always false
    // here; the view is added only when asked. attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.square_goods_batch_incoming_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareGoodsBatchIncomingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_selected4resident;
      ImageView ivSelected4resident = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected4resident == null) {
        break missingId;
      }

      id = R.id.layoutSelect;
      RelativeLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvBasket;
      TagView tvBasket = ViewBindings.findChildViewById(rootView, id);
      if (tvBasket == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      AutoSizeTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_stock_info;
      TextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      return new SquareGoodsBatchIncomingItemBinding((ConstraintLayout) rootView, rootLayout,
          ivSelected, ivSelected4resident, layoutSelect, tagView, tvBasket, tvGoodsName,
          tvStockInfo);
    }
    // Example: if iv_selected and iv_selected4resident are found but layoutSelect is not, id still
    // holds R.id.layoutSelect. The message then ends with that resource's name, such as
    // id/layoutSelect, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
