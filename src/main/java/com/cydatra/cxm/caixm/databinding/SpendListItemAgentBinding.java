/*
 * Binds the spend_list_item_agent layout, a ConstraintLayout root with a delete icon and six
 * TextViews for amount, batch, pay method, remark, time and title. bind can be called directly or
 * through either inflate overload. It looks up each child by id in a fixed order and returns a
 * binding with all seven set, or throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class SpendListItemAgentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView batchText;

  @NonNull
  public final TextView payMethodText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public SpendListItemAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView amountText, @NonNull TextView batchText,
      @NonNull TextView payMethodText, @NonNull TextView remarkText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.amountText = amountText;
    this.batchText = batchText;
    this.payMethodText = payMethodText;
    this.remarkText = remarkText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpendListItemAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpendListItemAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and the layout root is
    // returned; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.spend_list_item_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendListItemAgentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the first id not found.
    int id;
    missingId: {
      // Ids differ from field names: deleteIcon is iv_delete, and each text field is tv_ plus its
      // prefix, e.g. payMethodText is found under tv_payMethod.
      id = R.id.iv_delete;
      // The generic lookup is cast to ImageView on assignment, so another view class under
      // iv_delete throws ClassCastException.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView batchText = ViewBindings.findChildViewById(rootView, id);
      if (batchText == null) {
        break missingId;
      }

      id = R.id.tv_payMethod;
      TextView payMethodText = ViewBindings.findChildViewById(rootView, id);
      if (payMethodText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // tv_title is checked last, so it is named only when the six earlier views exist.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new SpendListItemAgentBinding((ConstraintLayout) rootView, deleteIcon, amountText,
          batchText, payMethodText, remarkText, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
