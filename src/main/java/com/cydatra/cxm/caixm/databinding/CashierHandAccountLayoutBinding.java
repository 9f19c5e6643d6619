/*
 * Wraps the inflated cashier_hand_account_layout tree and exposes seven children: five text views,
 * a ConstraintLayout area and a Group. The inflate overloads build the tree and pass its root to
 * bind. bind looks up each id in a fixed order and throws with the name of the first one absent,
 * so a built instance never has a missing field. The constructor stores whatever it is given
 * without checks, so bind is the path that ties the fields to one tree.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

/**
 * Binding for cashier_hand_account_layout: last hand-over time, work time (a Group, so hiding
 * it hides the time text), the received amount area and the hand-over and history buttons.
 */
public final class CashierHandAccountLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView handAccButton;

  @NonNull
  public final TextView historyStatButton;

  @NonNull
  public final TextView lastHandTimeText;

  @NonNull
  public final ConstraintLayout realityAmountButton;

  @NonNull
  public final TextView realityCashierAmountText;

  @NonNull
  public final Group workTimeLayout;

  @NonNull
  public final TextView workTimeText;

  public CashierHandAccountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView handAccButton, @NonNull TextView historyStatButton,
      @NonNull TextView lastHandTimeText, @NonNull ConstraintLayout realityAmountButton,
      @NonNull TextView realityCashierAmountText, @NonNull Group workTimeLayout,
      @NonNull TextView workTimeText) {
    this.rootView = rootView;
    this.handAccButton = handAccButton;
    this.historyStatButton = historyStatButton;
    this.lastHandTimeText = lastHandTimeText;
    this.realityAmountButton = realityAmountButton;
    this.realityCashierAmountText = realityCashierAmountText;
    this.workTimeLayout = workTimeLayout;
    this.workTimeText = workTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierHandAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierHandAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives this layout's own root. The parent is only
    // used for layout params unless attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.cashier_hand_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashierHandAccountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the id just tried, which the throw then turns into a resource
    // name. handAccButton is checked first.
    missingId: {
      id = R.id.handAccButton;
      TextView handAccButton = ViewBindings.findChildViewById(rootView, id);
      if (handAccButton == null) {
        break missingId;
      }

      // The field names do not follow the ids: tvGotoHistory is historyStatButton, tvHandAccTime
      // is lastHandTimeText, and layout_receipt_amount is realityAmountButton.
      id = R.id.tvGotoHistory;
      TextView historyStatButton = ViewBindings.findChildViewById(rootView, id);
      if (historyStatButton == null) {
        break missingId;
      }

      id = R.id.tvHandAccTime;
      TextView lastHandTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lastHandTimeText == null) {
        break missingId;
      }

      id = R.id.layout_receipt_amount;
      ConstraintLayout realityAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (realityAmountButton == null) {
        break missingId;
      }

      id = R.id.tv_receipt_amount;
      TextView realityCashierAmountText = ViewBindings.findChildViewById(rootView, id);
      if (realityCashierAmountText == null) {
        break missingId;
      }

      id = R.id.grpWorkTime;
      // A Group is looked up like any other child view. It only affects the views it references
      // inside a ConstraintLayout, which the cast below assumes the root to be.
      Group workTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTimeLayout == null) {
        break missingId;
      }

      id = R.id.tvWorkTime;
      TextView workTimeText = ViewBindings.findChildViewById(rootView, id);
      if (workTimeText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CashierHandAccountLayoutBinding((ConstraintLayout) rootView, handAccButton,
          historyStatButton, lastHandTimeText, realityAmountButton, realityCashierAmountText,
          workTimeLayout, workTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
