/*
 * Holds the child views of the shopping cart pop item layout, whose root is a FormContainer. The
 * inflate overloads build the layout and hand the root to bind. bind looks up the delete icon, the
 * delete area and the title by ID, in that order. If any of them is missing, bind stops at the
 * first one and throws a NullPointerException naming its resource.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormContainer;

public final class ShoppingCartPopItemBinding implements ViewBinding {
  @NonNull
  public final FormContainer rootView;

  @NonNull
  public final FormContainer popItemContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final View layoutDelete;

  @NonNull
  public final TextView tvOrderCartTitle;

  /**
   * rootView and popItemContainer are separate parameters, but bind passes the same root object
   * for both.
   */
  public ShoppingCartPopItemBinding(@NonNull FormContainer rootView,
      @NonNull FormContainer popItemContainer, @NonNull ImageView ivDelete,
      @NonNull View layoutDelete, @NonNull TextView tvOrderCartTitle) {
    this.rootView = rootView;
    this.popItemContainer = popItemContainer;
    this.ivDelete = ivDelete;
    this.layoutDelete = layoutDelete;
    this.tvOrderCartTitle = tvOrderCartTitle;
  }

  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. If attachToParent is true, the view is added
    // afterwards, so a parent must then be given or addView throws.
    View root = inflater.inflate(R.layout.shopping_cart_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartPopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a FormContainer throws ClassCastException here, before any child
      // lookup.
      FormContainer popItemContainer = (FormContainer) rootView;

      // Setting id before the lookup lets the code after the labeled block report which lookup
      // failed.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      View layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tv_order_cart_title;
      TextView tvOrderCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCartTitle == null) {
        break missingId;
      }

      return new ShoppingCartPopItemBinding(popItemContainer, popItemContainer, ivDelete,
          layoutDelete, tvOrderCartTitle);
    }
    // The numeric ID is turned into its resource name, so the message names the layout entry
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
