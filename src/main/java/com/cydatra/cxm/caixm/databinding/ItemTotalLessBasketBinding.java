/*
 * Binds the basket item layout to a LinearLayout root and two text views for the basket name and
 * the basket number. inflate builds the views from the layout resource, optionally adds them to a
 * parent, and hands the root to bind. bind finds both text views by ID, name first, and throws a
 * NullPointerException naming whichever ID is missing first.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ItemTotalLessBasketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBasketName;

  @NonNull
  public final TextView tvBasketNum;

  public ItemTotalLessBasketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBasketName, @NonNull TextView tvBasketNum) {
    this.rootView = rootView;
    this.tvBasketName = tvBasketName;
    this.tvBasketNum = tvBasketNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalLessBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalLessBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the item root, not the parent, is passed to bind. Attaching
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_total_less_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalLessBasketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id records the ID under search; if this lookup fails, the number lookup is skipped and
      // this ID is reported.
      id = R.id.tv_basket_name;
      TextView tvBasketName = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketName == null) {
        break missingId;
      }

      id = R.id.tv_basket_num;
      TextView tvBasketNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketNum == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A non-LinearLayout root throws
      // ClassCastException here.
      return new ItemTotalLessBasketBinding((LinearLayout) rootView, tvBasketName, tvBasketNum);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
