/*
 * Gives typed access to the views of the dialog_basket_setting_item layout, a RelativeLayout row
 * with a name/price text and a select image and text. inflate hands the new root to bind. bind
 * resolves three children by id and throws with the resource name of the first one missing.
 * itemLayout is the root view itself, not a separate child.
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

public final class DialogBasketSettingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView basketNamePrice;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvSelect;

  public DialogBasketSettingItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView basketNamePrice, @NonNull RelativeLayout itemLayout,
      @NonNull ImageView ivSelect, @NonNull TextView tvSelect) {
    this.root = root;
    this.basketNamePrice = basketNamePrice;
    this.itemLayout = itemLayout;
    this.ivSelect = ivSelect;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBasketSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row's layout_* attributes are not applied; a
    // RecyclerView-style caller would normally use the three-argument form with its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasketSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the parent's LayoutParams;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_basket_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasketSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.basket_name_price;
      TextView basketNamePrice = ViewBindings.findChildViewById(rootView, id);
      if (basketNamePrice == null) {
        break missingId;
      }

      // The root doubles as itemLayout, so no lookup or null check is made for it, and it cannot
      // be the cause of the missing-view error.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as itemLayout, so both fields hold the
      // same RelativeLayout.
      return new DialogBasketSettingItemBinding((RelativeLayout) rootView, basketNamePrice,
          itemLayout, ivSelect, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
