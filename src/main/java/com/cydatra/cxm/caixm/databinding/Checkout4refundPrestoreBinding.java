/*
 * Binds the checkout4refund_prestore layout to typed fields: a LinearLayout root and twenty child
 * views. These include an EditText, a MultilineEditText, an InputSpace and a ConfirmLayoutV2
 * alongside stock layouts, TextViews and plain Views. inflate builds the view tree and calls bind.
 * bind resolves each child by ID in order, and it throws with the resource name of the first one
 * it cannot find. The constructor only stores what bind found.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.cydatra.cxm.caixm.base.view.form.InputSpace;

import pro.cn.com.common.widget.MultilineEditText;
import pro.cn.com.common.widget.container.ConfirmLayoutV2;

public final class Checkout4refundPrestoreBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so getRoot can return this type without a
   * further check.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final ImageView prestoreIcon;

  @NonNull
  public final ConstraintLayout buyerLayout;

  /**
   * Bound as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View gotoPrestoreDetailsLayout;

  /**
   * Here R.id.layoutPaymethod is a ConstraintLayout, while checkout4refund binds the same ID as a
   * RecyclerView. The binding class for the layout decides the type, not the ID.
   */
  @NonNull
  public final ConstraintLayout payMethodLayout;

  @NonNull
  public final RecyclerView payMethodList;

  /**
   * Found under R.id.layoutRoot, yet it is a descendant located by findChildViewById and is
   * separate from the root field.
   */
  @NonNull
  public final ConfirmLayoutV2 confirmLayout;

  @NonNull
  public final InputSpace inputSpace;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final MultilineEditText remark;

  @NonNull
  public final TextView remarkTitle;

  @NonNull
  public final TextView shouldRefundAmountTitle;

  @NonNull
  public final TextView yuan;

  @NonNull
  public final View line1;

  @NonNull
  public final View middleLine;

  /**
   * Parameters follow the exact order bind passes them. Adding a view means changing the field
   * list, this signature and bind together.
   */
  public Checkout4refundPrestoreBinding(@NonNull LinearLayout root,
      @NonNull EditText inputAmount, @NonNull ImageView prestoreIcon,
      @NonNull ConstraintLayout buyerLayout, @NonNull View gotoPrestoreDetailsLayout,
      @NonNull ConstraintLayout payMethodLayout, @NonNull RecyclerView payMethodList,
      @NonNull ConfirmLayoutV2 confirmLayout, @NonNull InputSpace inputSpace,
      @NonNull ConstraintLayout tabLayout, @NonNull TextView buyerName, @NonNull TextView nameTitle,
      @NonNull TextView recharge, @NonNull TextView refund, @NonNull TextView refundAmount,
      @NonNull MultilineEditText remark, @NonNull TextView remarkTitle,
      @NonNull TextView shouldRefundAmountTitle, @NonNull TextView yuan, @NonNull View line1,
      @NonNull View middleLine) {
    this.root = root;
    this.inputAmount = inputAmount;
    this.prestoreIcon = prestoreIcon;
    this.buyerLayout = buyerLayout;
    this.gotoPrestoreDetailsLayout = gotoPrestoreDetailsLayout;
    this.payMethodLayout = payMethodLayout;
    this.payMethodList = payMethodList;
    this.confirmLayout = confirmLayout;
    this.inputSpace = inputSpace;
    this.tabLayout = tabLayout;
    this.buyerName = buyerName;
    this.nameTitle = nameTitle;
    this.recharge = recharge;
    this.refund = refund;
    this.refundAmount = refundAmount;
    this.remark = remark;
    this.remarkTitle = remarkTitle;
    this.shouldRefundAmountTitle = shouldRefundAmountTitle;
    this.yuan = yuan;
    this.line1 = line1;
    this.middleLine = middleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static Checkout4refundPrestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Checkout4refundPrestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the explicit addView below does the attaching, while a non-null parent
    // still supplies layout params. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.checkout4refund_prestore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Checkout4refundPrestoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so a break carries the missing view's ID out of the block. For
    // example, if etInputAmount and ivPrestore are found but layoutBuyer is not, the throw reports
    // R.id.layoutBuyer, and no later lookups run.
    missingId: {
      id = R.id.etInputAmount;
      // The generic lookup result is cast to EditText on assignment, so an XML element of an
      // unrelated class fails here with ClassCastException instead of a null check.
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.ivPrestore;
      ImageView prestoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (prestoreIcon == null) {
        break missingId;
      }

      id = R.id.layoutBuyer;
      ConstraintLayout buyerLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerLayout == null) {
        break missingId;
      }

      id = R.id.layoutGotoPrestoreDetails;
      View gotoPrestoreDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gotoPrestoreDetailsLayout == null) {
        break missingId;
      }

      id = R.id.layoutPaymethod;
      ConstraintLayout payMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (payMethodLayout == null) {
        break missingId;
      }

      id = R.id.layoutPaymethodList;
      RecyclerView payMethodList = ViewBindings.findChildViewById(rootView, id);
      if (payMethodList == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConfirmLayoutV2 confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.layoutSpace;
      InputSpace inputSpace = ViewBindings.findChildViewById(rootView, id);
      if (inputSpace == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.tvNameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.tvRefund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.tvRefundAmount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      MultilineEditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tvRemarkTitle;
      TextView remarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (remarkTitle == null) {
        break missingId;
      }

      id = R.id.tvShouldRefundAmountTitle;
      TextView shouldRefundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (shouldRefundAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvYuan;
      TextView yuan = ViewBindings.findChildViewById(rootView, id);
      if (yuan == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.viewMiddle;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      // Runs only after all twenty lookups succeeded, so every @NonNull argument is a real view.
      return new Checkout4refundPrestoreBinding((LinearLayout) rootView, inputAmount, prestoreIcon,
          buyerLayout, gotoPrestoreDetailsLayout, payMethodLayout, payMethodList, confirmLayout,
          inputSpace, tabLayout, buyerName, nameTitle, recharge, refund, refundAmount, remark,
          remarkTitle, shouldRefundAmountTitle, yuan, line1, middleLine);
    }
    // getResourceName gives package:id/entry, making the message name the XML ID that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
