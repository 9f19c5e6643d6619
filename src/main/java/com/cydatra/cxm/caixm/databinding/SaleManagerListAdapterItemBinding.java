/*
 * Binds the views of the sale_manager_list_adapter_item layout into one object with typed final
 * fields. The layout is a RelativeLayout row with a checkbox and a name label. A caller either
 * inflates the layout through an inflate overload, which hands the new view to bind, or passes a
 * root inflated elsewhere straight to bind. bind looks up each required child by id and throws
 * NullPointerException naming the first one it cannot find, so a returned binding has every field
 * set.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SaleManagerListAdapterItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbToggleButton;

  /**
   * Not looked up by id: bind fills it with the root cast to RelativeLayout, so it is the same
   * object as rootView.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView tvSaleManagerName;

  public SaleManagerListAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbToggleButton, @NonNull RelativeLayout containerLayout,
      @NonNull TextView tvSaleManagerName) {
    this.rootView = rootView;
    this.cbToggleButton = cbToggleButton;
    this.containerLayout = containerLayout;
    this.tvSaleManagerName = tvSaleManagerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleManagerListAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleManagerListAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params suited to it, but attach stays false so
    // inflate returns the layout's own root and not parent, which bind needs; attaching is done by
    // addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sale_manager_list_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleManagerListAdapterItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.cb_toggle_button;
      CheckBox cbToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (cbToggleButton == null) {
        break missingId;
      }

      // A cast, not a lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tv_sale_manager_name;
      TextView tvSaleManagerName = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleManagerName == null) {
        break missingId;
      }

      return new SaleManagerListAdapterItemBinding((RelativeLayout) rootView, cbToggleButton,
          containerLayout, tvSaleManagerName);
    }
    // id still holds the id whose lookup failed, so a missing tv_sale_manager_name reports a name
    // of the form package:id/tv_sale_manager_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
