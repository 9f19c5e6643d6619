/*
 * Binds the checkout4refund layout to typed fields: a LinearLayout root plus twenty-three child
 * views, including three ConstraintLayout Groups, two inner ConstraintLayouts, a RecyclerView,
 * several TextViews and four plain Views. inflate creates the tree and delegates to bind. bind
 * looks up every child in a fixed order and stops at the first one that is absent. The constructor
 * just keeps the references; after construction nothing in the class reads or changes them.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class Checkout4refundBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * A visibility change on any of these Groups applies to all views the Group references, so
   * related labels and values can be toggled together.
   */
  @NonNull
  public final Group deductionGroup;

  @NonNull
  public final Group refundGroup;

  @NonNull
  public final Group shouldRefundGroup;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final ConstraintLayout buyerLayout;

  /**
   * Typed as plain View, so only View methods such as visibility or click listeners are available
   * without a cast.
   */
  @NonNull
  public final View closeLayout;

  /**
   * Found under R.id.layoutPaymethod but bound as a RecyclerView. If the XML element with that ID
   * is another class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView payMethodList;

  @NonNull
  public final TextView buyerCreditAmount;

  @NonNull
  public final TextView buyerName;

  @NonNull
  public final TextView buyerTitle;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView deductionAmount;

  @NonNull
  public final TextView deductionAmountTitle;

  @NonNull
  public final TextView refundAmount;

  @NonNull
  public final TextView refundAmountTitle;

  @NonNull
  public final TextView shouldRefundAmount;

  @NonNull
  public final TextView shouldRefundAmountTitle;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View; bind only requires that these four views exist, not that they are any
   * particular subclass.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View buyerLine;

  /**
   * Takes twenty-four references in the same order bind produces them. A new view needs a field, a
   * parameter here and a lookup in bind, all in step.
   */
  public Checkout4refundBinding(@NonNull LinearLayout root, @NonNull Group deductionGroup,
      @NonNull Group refundGroup, @NonNull Group shouldRefundGroup, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout amountLayout, @NonNull ConstraintLayout buyerLayout,
      @NonNull View closeLayout, @NonNull RecyclerView payMethodList,
      @NonNull TextView buyerCreditAmount, @NonNull TextView buyerName,
      @NonNull TextView buyerTitle, @NonNull TextView commit, @NonNull TextView deductionAmount,
      @NonNull TextView deductionAmountTitle, @NonNull TextView refundAmount,
      @NonNull TextView refundAmountTitle, @NonNull TextView shouldRefundAmount,
      @NonNull TextView shouldRefundAmountTitle, @NonNull TextView title, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View buyerLine) {
    this.root = root;
    this.deductionGroup = deductionGroup;
    this.refundGroup = refundGroup;
    this.shouldRefundGroup = shouldRefundGroup;
    this.closeIcon = closeIcon;
    this.amountLayout = amountLayout;
    this.buyerLayout = buyerLayout;
    this.closeLayout = closeLayout;
    this.payMethodList = payMethodList;
    this.buyerCreditAmount = buyerCreditAmount;
    this.buyerName = buyerName;
    this.buyerTitle = buyerTitle;
    this.commit = commit;
    this.deductionAmount = deductionAmount;
    this.deductionAmountTitle = deductionAmountTitle;
    this.refundAmount = refundAmount;
    this.refundAmountTitle = refundAmountTitle;
    this.shouldRefundAmount = shouldRefundAmount;
    this.shouldRefundAmountTitle = shouldRefundAmountTitle;
    this.title = title;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.buyerLine = buyerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static Checkout4refundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Checkout4refundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the explicit addView below does that. This way parent
    // still supplies layout params even when attachToParent is false. A true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.checkout4refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Checkout4refundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set. The twenty-three checks run top to bottom: if only viewLineBuyer is absent, the first
    // twenty-two lookups succeed and id holds R.id.viewLineBuyer at the throw.
    missingId: {
      id = R.id.groupDeduction;
      // findChildViewById is generic and searches the views below rootView. The result is cast to
      // the declared type on assignment, so a class mismatch throws here rather than returning
      // null.
      Group deductionGroup = ViewBindings.findChildViewById(rootView, id);
      if (deductionGroup == null) {
        break missingId;
      }

      id = R.id.groupRefund;
      Group refundGroup = ViewBindings.findChildViewById(rootView, id);
      if (refundGroup == null) {
        break missingId;
      }

      id = R.id.groupShouldRefund;
      Group shouldRefundGroup = ViewBindings.findChildViewById(rootView, id);
      if (shouldRefundGroup == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.layoutAmount;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.layoutBuyer;
      ConstraintLayout buyerLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerLayout == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      View closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.layoutPaymethod;
      RecyclerView payMethodList = ViewBindings.findChildViewById(rootView, id);
      if (payMethodList == null) {
        break missingId;
      }

      id = R.id.tvBuyerCreditAmount;
      TextView buyerCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (buyerCreditAmount == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      TextView buyerName = ViewBindings.findChildViewById(rootView, id);
      if (buyerName == null) {
        break missingId;
      }

      id = R.id.tvBuyerTitle;
      TextView buyerTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyerTitle == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.tvDeductionAmount;
      TextView deductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (deductionAmount == null) {
        break missingId;
      }

      id = R.id.tvDeductionAmountTitle;
      TextView deductionAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deductionAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvRefundAmount;
      TextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.tvRefundAmountTitle;
      TextView refundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvShouldRefundAmount;
      TextView shouldRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (shouldRefundAmount == null) {
        break missingId;
      }

      id = R.id.tvShouldRefundAmountTitle;
      TextView shouldRefundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (shouldRefundAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.viewLineBuyer;
      View buyerLine = ViewBindings.findChildViewById(rootView, id);
      if (buyerLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which makes the @NonNull fields hold.
      return new Checkout4refundBinding((LinearLayout) rootView, deductionGroup, refundGroup,
          shouldRefundGroup, closeIcon, amountLayout, buyerLayout, closeLayout, payMethodList,
          buyerCreditAmount, buyerName, buyerTitle, commit, deductionAmount, deductionAmountTitle,
          refundAmount, refundAmountTitle, shouldRefundAmount, shouldRefundAmountTitle, title,
          line1, line2, line3, buyerLine);
    }
    // The resource name, not the integer ID, goes into the message, so the failure points to the
    // exact XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
