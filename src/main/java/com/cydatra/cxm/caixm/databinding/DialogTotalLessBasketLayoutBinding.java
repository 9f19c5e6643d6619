/*
 * Wraps the four child views of the dialog_total_less_basket_layout layout, which has a
 * LinearLayout root, in typed final fields. The inflate overloads and direct calls to bind both
 * end in bind. bind checks basket_list, img_cancel, title_layout and tv_title_num in that order,
 * and either returns the instance or throws a NullPointerException naming the first one absent.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogTotalLessBasketLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView basketList;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitleNum;

  /**
   * Stores references without null checks; bind is the path that ensures each was found.
   */
  public DialogTotalLessBasketLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView basketList, @NonNull ImageView imgCancel,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvTitleNum) {
    this.rootView = rootView;
    this.basketList = basketList;
    this.imgCancel = imgCancel;
    this.titleLayout = titleLayout;
    this.tvTitleNum = tvTitleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTotalLessBasketLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTotalLessBasketLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the parent only supplies layout params and the root is
    // added at most once, below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_total_less_basket_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTotalLessBasketLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.basket_list;
      // A view of another class under this id fails the cast with ClassCastException, not the
      // missing-view error.
      RecyclerView basketList = ViewBindings.findChildViewById(rootView, id);
      if (basketList == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass.
      return new DialogTotalLessBasketLayoutBinding((LinearLayout) rootView, basketList, imgCancel,
          titleLayout, tvTitleNum);
    }
    // Example: if only tv_title_num is absent, the first three checks pass and the message names
    // R.id.tv_title_num's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
