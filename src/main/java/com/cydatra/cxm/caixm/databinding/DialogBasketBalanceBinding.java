/*
 * Gives typed access to the views of the dialog_basket_balance layout, whose top view is a
 * RelativeLayout. inflate builds the tree, and bind looks up seven required children by id. bind
 * returns a binding holding those children and the root, or throws a NullPointerException naming
 * the first child it could not find.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * Fields are final and assigned once, so the binding always refers to the views it was created
 * with.
 */
public final class DialogBasketBalanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView basketList;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * When built by bind this is the same object as root, because bind passes the given view for
   * both; changes through either field affect one view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout layoutSummary;

  @NonNull
  public final RelativeLayout layoutSummaryIcon;

  /**
   * A plain LinearLayoutCompat here, unlike the field of the same name in
   * DialogBasketReceiveBinding, which is a nested binding.
   */
  @NonNull
  public final LinearLayoutCompat layoutTableHeader;

  @NonNull
  public final TextView tvTotalAmount;

  public DialogBasketBalanceBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView basketList, @NonNull ImageView imgCancel,
      @NonNull ConstraintLayout layoutHeader, @NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout layoutSummary, @NonNull RelativeLayout layoutSummaryIcon,
      @NonNull LinearLayoutCompat layoutTableHeader, @NonNull TextView tvTotalAmount) {
    this.root = root;
    this.basketList = basketList;
    this.imgCancel = imgCancel;
    this.layoutHeader = layoutHeader;
    this.rootView = rootView;
    this.layoutSummary = layoutSummary;
    this.layoutSummaryIcon = layoutSummaryIcon;
    this.layoutTableHeader = layoutTableHeader;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBasketBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for the parent leaves the root without parent-derived layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasketBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the view is attached afterward by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_basket_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasketBalanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup leaves the block with id set to the view that failed, and control goes to the
    // error path below.
    missingId: {
      id = R.id.basket_list;
      RecyclerView basketList = ViewBindings.findChildViewById(rootView, id);
      if (basketList == null) {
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

      // This cast runs midway through the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after basket_list, img_cancel and layoutHeader were found, and
      // before the remaining four are checked.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.layoutSummary;
      ConstraintLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layoutSummaryIcon;
      RelativeLayout layoutSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryIcon == null) {
        break missingId;
      }

      id = R.id.layoutTableHeader;
      LinearLayoutCompat layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The cast repeats the one made earlier on the same view, so root and rootView receive one
      // object.
      return new DialogBasketBalanceBinding((RelativeLayout) rootView, basketList, imgCancel,
          layoutHeader, rootView1, layoutSummary, layoutSummaryIcon, layoutTableHeader,
          tvTotalAmount);
    }
    // For example, if every view up to layoutSummaryIcon is found but layoutTableHeader is not,
    // the message ends in ":id/layoutTableHeader".
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this point means the labeled block was left early, so the exception is thrown for
    // exactly one missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
