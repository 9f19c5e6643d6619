/*
 * Binds the dialog_goods_sort layout, whose root must be a ConfirmLayoutV2, to four typed child
 * references. inflate creates the layout and delegates to bind. bind looks up each child by id in
 * order and throws naming the first one missing, so every instance it returns has all fields set.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.container.ConfirmLayoutV2;

/**
 * @note 商品排序的弹窗
 * @note dialog_goods_sort.xml
 */
public final class DialogGoodsSortBinding implements ViewBinding {
  /**
   * The cast root returned by getRoot; bind fails with ClassCastException if the layout root is
   * any other view type.
   */
  @NonNull
  public final ConfirmLayoutV2 rootLayout;

  /**
   * Bound from id category_list.
   */
  @NonNull
  public final RecyclerView categoryList;

  /**
   * 关闭按钮
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutDragTips;

  @NonNull
  public final TextView tvSysTopNotice;

  public DialogGoodsSortBinding(@NonNull ConfirmLayoutV2 rootLayout,
      @NonNull RecyclerView categoryList, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layoutDragTips, @NonNull TextView tvSysTopNotice) {
    this.rootLayout = rootLayout;
    this.categoryList = categoryList;
    this.ivClose = ivClose;
    this.layoutDragTips = layoutDragTips;
    this.tvSysTopNotice = tvSysTopNotice;
  }

  @Override
  @NonNull
  public ConfirmLayoutV2 getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogGoodsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; the parent only supplies layout params,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_goods_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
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
      TextView tvSysTopNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSysTopNotice == null) {
        break missingId;
      }

      // The cast happens only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new DialogGoodsSortBinding((ConfirmLayoutV2) rootView, categoryList, ivClose,
          layoutDragTips, tvSysTopNotice);
    }
    // For example, with layoutDragTips missing, id still holds R.id.layoutDragTips, so the message
    // names id/layoutDragTips and tvSysTopNotice is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
