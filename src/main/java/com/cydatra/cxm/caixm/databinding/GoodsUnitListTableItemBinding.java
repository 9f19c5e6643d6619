/*
 * Gives typed access to the views of the goods_unit_list_table_item layout. Its inflate overloads
 * create the tree and delegate to bind. bind resolves six children, among them the checkEnable
 * CheckBox, and casts the root to LinearLayout. If a child is missing, bind throws a
 * NullPointerException naming the first one absent, so a returned instance has all fields filled.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class GoodsUnitListTableItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and held again as rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by R.id.checkEnable. The element with that id must be a CheckBox, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox checkEnable;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvType;

  /**
   * Keeps the given references as they are. bind passes the root twice, for rootView and for
   * rootLayout.
   */
  public GoodsUnitListTableItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkEnable, @NonNull LinearLayout rootLayout, @NonNull TextView tvFrom,
      @NonNull TextView tvIndex,
      @NonNull TextView tvName, @NonNull TextView tvOperator, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.checkEnable = checkEnable;
    this.rootLayout = rootLayout;
    this.tvFrom = tvFrom;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvOperator = tvOperator;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsUnitListTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsUnitListTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_unit_list_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsUnitListTableItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that a break leaves it on the missing view. When several
    // views are absent, the first in this order wins; for example, checkEnable is reported before
    // tv_from.
    int id;
    // Each lookup breaks out with the id of the first missing view.
    missingId: {
      id = R.id.checkEnable;
      CheckBox checkEnable = ViewBindings.findChildViewById(rootView, id);
      if (checkEnable == null) {
        break missingId;
      }

      // The root is cast and not looked up. A root of another type throws ClassCastException once
      // checkEnable has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new GoodsUnitListTableItemBinding(rootLayout, checkEnable, rootLayout, tvFrom,
          tvIndex, tvName, tvOperator, tvType);
    }
    // Converts the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
