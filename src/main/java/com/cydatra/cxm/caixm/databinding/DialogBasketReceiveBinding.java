/*
 * Gives typed access to the views of the dialog_basket_receive layout under a LinearLayout root.
 * bind checks twelve ids in a fixed order, and the first lookup that yields null ends it with a
 * NullPointerException naming that id. The child with id layoutTableHeader is handed to
 * DialogBasketReceiveItemHeaderBinding.bind in the middle of that order. That nested bind applies
 * its own checks to the header's text and line views. The result reaches both this dialog's
 * widgets and, through the nested binding, the header's views.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.EllipsizeTextView;
import pro.cn.com.common.widget.form.IconTextView;
import pro.cn.com.common.widget.form.TextContainer;

/**
 * <p>Description: 篮子收款</p>
 */
public final class DialogBasketReceiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView basketList;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final View layoutSpace;

  @NonNull
  public final ConstraintLayout layoutSummary;

  /**
   * A nested binding, so header views are reached as layoutTableHeader.tvAmount and so on, and its
   * getRoot returns the header view that bind found here.
   */
  @NonNull
  public final DialogBasketReceiveItemHeaderBinding layoutTableHeader;

  /**
   * EllipsizeTextView, IconTextView and TextContainer are library widgets; each id must name a
   * view of that class, or the assignment in bind throws ClassCastException.
   */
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

  public DialogBasketReceiveBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView basketList, @NonNull NestedScrollView contentScrollView,
      @NonNull ImageView imgCancel, @NonNull ConstraintLayout layoutHeader,
      @NonNull View layoutSpace, @NonNull ConstraintLayout layoutSummary,
      @NonNull DialogBasketReceiveItemHeaderBinding layoutTableHeader,
      @NonNull EllipsizeTextView tvBasketList, @NonNull IconTextView tvExpand,
      @NonNull IconTextView tvFold, @NonNull TextContainer tvPrint,
      @NonNull TextView tvTotalAmount) {
    this.root = root;
    this.basketList = basketList;
    this.contentScrollView = contentScrollView;
    this.imgCancel = imgCancel;
    this.layoutHeader = layoutHeader;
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
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBasketReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasketReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what gets bound; attaching, when asked for,
    // is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_basket_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasketReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming the missing view; falling through to the return
    // means all twelve ids were found.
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
      // Found as a plain View and passed to the header's bind, which needs a ConstraintLayout with
      // layout_line1 to layout_line4, tv_amount, tv_buyer_name, tv_details and tv_time. A missing
      // one there throws, naming the header's id, before tvBasketList and the later ids are
      // checked.
      View layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }
      DialogBasketReceiveItemHeaderBinding layoutTableHeaderBinding = DialogBasketReceiveItemHeaderBinding.bind(layoutTableHeader);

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

      // The root cast comes after every lookup and the nested bind, so a wrong root type is only
      // seen once all children are known to exist.
      return new DialogBasketReceiveBinding((LinearLayout) rootView, basketList, contentScrollView,
          imgCancel, layoutHeader, layoutSpace, layoutSummary, layoutTableHeaderBinding,
          tvBasketList, tvExpand, tvFold, tvPrint, tvTotalAmount);
    }
    // For example, if only tvPrint is absent, every earlier lookup and the header bind succeed, id
    // holds R.id.tvPrint, and the message ends in ":id/tvPrint".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException names the first missing id in lookup order, even if later ids are
    // also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
