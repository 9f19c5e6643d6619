/*
 * Binds the dialog_product_sort layout, rooted at a LinearLayout, to typed references for a
 * category RecyclerView, a ConfirmLayoutV2, a close image, a drag-tips ConstraintLayout and a top
 * notice text. inflate produces the view tree and forwards its root to bind. bind checks the five
 * ids in order and builds the binding only if all are present; otherwise it throws and names the
 * first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.container.ConfirmLayoutV2;

public final class DialogProductSortBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ConfirmLayoutV2 confirmLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutDragTips;

  /**
   * Bound from the id tvSysTopNotice.
   */
  @NonNull
  public final TextView sysTopNotice;

  public DialogProductSortBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull ConfirmLayoutV2 confirmLayout,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutDragTips,
      @NonNull TextView sysTopNotice) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.confirmLayout = confirmLayout;
    this.ivClose = ivClose;
    this.layoutDragTips = layoutDragTips;
    this.sysTopNotice = sysTopNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, so bind gets
    // the view it needs. parent is still passed for layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_product_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductSortBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, if confirmLayout is absent, id holds R.id.confirmLayout at the break.
    // category_list has already been found, and ivClose, layoutDragTips and tvSysTopNotice are
    // never looked up.
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      ConfirmLayoutV2 confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutDragTips;
      ConstraintLayout layoutDragTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutDragTips == null) {
        break missingId;
      }

      id = R.id.tvSysTopNotice;
      TextView sysTopNotice = ViewBindings.findChildViewById(rootView, id);
      if (sysTopNotice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogProductSortBinding((LinearLayout) rootView, categoryList, confirmLayout,
          ivClose, layoutDragTips, sysTopNotice);
    }
    // getResourceName converts the failed int id back to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
