/*
 * Binds the two text views of the agent_batch_total_cost_table_bottom layout, whose root is a
 * LinearLayout, into one object with final fields. inflate creates the view tree and hands it to
 * bind. bind finds each child by id in a fixed order and throws on the first one missing, naming
 * its resource.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class AgentBatchTotalCostTableBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same LinearLayout as rootView; bind stores the root in both fields.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView nameText;

  public AgentBatchTotalCostTableBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull TextView amountText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.amountText = amountText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentBatchTotalCostTableBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentBatchTotalCostTableBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The view is added to parent afterwards only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.agent_batch_total_cost_table_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentBatchTotalCostTableBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast throws ClassCastException, before any lookup runs, when the layout's root is not
      // a LinearLayout.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // amountText is checked before nameText, so when both are absent the error names tv_amount.
      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new AgentBatchTotalCostTableBottomBinding((LinearLayout) rootView, containerLayout,
          amountText, nameText);
    }
    // id still holds the last id tried, which is the one that failed, and getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
