/*
 * Gives typed access to the views of the dialog_basket_spend layout, a RelativeLayout holding a
 * scrollable basket list, header, summary, expand/fold and print controls, and a total. inflate
 * passes the new root to bind, which resolves each child by id in a fixed order. The table header
 * is bound separately through DialogBasketSpendItemHeaderBinding, so its own six views must also
 * be present. layoutR is the root view itself. The first view not found, checked in order, is
 * named in a NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.EllipsizeTextView;
import pro.cn.com.common.widget.form.IconTextView;
import pro.cn.com.common.widget.form.TextContainer;

public final class DialogBasketSpendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView basketList;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RelativeLayout layoutR;

  @NonNull
  public final View layoutSpace;

  @NonNull
  public final ConstraintLayout layoutSummary;

  /**
   * Holds a nested binding, not a View; its getRoot gives the header ConstraintLayout and its
   * fields give the header's columns.
   */
  @NonNull
  public final DialogBasketSpendItemHeaderBinding layoutTableHeader;

  @NonNull
  public final EllipsizeTextView tvBasketList;

  @NonNull
  public final IconTextView tvExpand;

  @NonNull
  public final IconTextView tvFold;

  @NonNull
  public final TextContainer tvPrint;

  @NonNull
  public final TextView tvTotalAmount;

  public DialogBasketSpendBinding(@NonNull RelativeLayout root, @NonNull RecyclerView basketList,
      @NonNull NestedScrollView contentScrollView, @NonNull ImageView imgCancel,
      @NonNull ConstraintLayout layoutHeader, @NonNull RelativeLayout layoutR,
      @NonNull View layoutSpace, @NonNull ConstraintLayout layoutSummary,
      @NonNull DialogBasketSpendItemHeaderBinding layoutTableHeader,
      @NonNull EllipsizeTextView tvBasketList, @NonNull IconTextView tvExpand,
      @NonNull IconTextView tvFold, @NonNull TextContainer tvPrint,
      @NonNull TextView tvTotalAmount) {
    this.root = root;
    this.basketList = basketList;
    this.contentScrollView = contentScrollView;
    this.imgCancel = imgCancel;
    this.layoutHeader = layoutHeader;
    this.layoutR = layoutR;
    this.layoutSpace = layoutSpace;
    this.layoutSummary = layoutSummary;
    this.layoutTableHeader = layoutTableHeader;
    this.tvBasketList = tvBasketList;
    this.tvExpand = tvExpand;
    this.tvFold = tvFold;
    this.tvPrint = tvPrint;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBasketSpendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasketSpendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; adding happens below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_basket_spend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasketSpendBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it identifies the view that was not found; later
    // lookups are skipped.
    int id;
    missingId: {
      id = R.id.basket_list;
      RecyclerView basketList = ViewBindings.findChildViewById(rootView, id);
      if (basketList == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root stands in for layoutR, so it needs no search or null check; root and layoutR end
      // up as the same RelativeLayout.
      RelativeLayout layoutR = (RelativeLayout) rootView;

      id = R.id.layoutSpace;
      View layoutSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpace == null) {
        break missingId;
      }

      id = R.id.layoutSummary;
      ConstraintLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layoutTableHeader;
      // Fetched as a plain View because it is only a container to hand to the nested bind.
      View layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }
      // The nested bind does its own lookups; a view missing inside the header throws from there,
      // naming the header's id rather than any id in this method. Its lookups run before
      // tvBasketList and the later views are checked.
      DialogBasketSpendItemHeaderBinding binding_layoutTableHeader = DialogBasketSpendItemHeaderBinding.bind(layoutTableHeader);

      id = R.id.tvBasketList;
      EllipsizeTextView tvBasketList = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketList == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      IconTextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvFold;
      IconTextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextContainer tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout; the same object is
      // passed again as layoutR.
      return new DialogBasketSpendBinding((RelativeLayout) rootView, basketList, contentScrollView,
          imgCancel, layoutHeader, layoutR, layoutSpace, layoutSummary,
          binding_layoutTableHeader, tvBasketList, tvExpand, tvFold, tvPrint, tvTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the resource id whose lookup came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
