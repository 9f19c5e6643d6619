/*
 * Binds the ConstraintLayout root of the agent_batch_cost_table_bottom layout, three TextViews and
 * five plain Views found by id. Callers go through inflate, which inflates the layout and passes
 * the root to bind, or they call bind on a root they inflated themselves. bind casts the root,
 * then looks up each id in turn and throws a NullPointerException naming the first missing one, so
 * a returned binding holds no null view. rootView and baseLayout both refer to the root.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class AgentBatchCostTableBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind fills it from the cast root, not from an id.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  /**
   * Looked up by R.id.tv_amount. Field and id names differ here, as they do for nameText (tv_name)
   * and remarkText (tvRemark).
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewEndLineTitle1;

  @NonNull
  public final View viewEndLineTitle2;

  @NonNull
  public final View viewStartLine;

  /**
   * Stores the references as given, with no lookups or checks; bind is the path that checks each
   * one.
   */
  public AgentBatchCostTableBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseLayout, @NonNull TextView amountText,
      @NonNull TextView nameText, @NonNull TextView remarkText, @NonNull View viewBottomLine,
      @NonNull View viewEndLine, @NonNull View viewEndLineTitle1, @NonNull View viewEndLineTitle2,
      @NonNull View viewStartLine) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.amountText = amountText;
    this.nameText = nameText;
    this.remarkText = remarkText;
    this.viewBottomLine = viewBottomLine;
    this.viewEndLine = viewEndLine;
    this.viewEndLineTitle1 = viewEndLineTitle1;
    this.viewEndLineTitle2 = viewEndLineTitle2;
    this.viewStartLine = viewStartLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentBatchCostTableBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentBatchCostTableBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.agent_batch_cost_table_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentBatchCostTableBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    missingId: {
      // The cast comes before any id is set, so a root that is not a ConstraintLayout fails at
      // once with ClassCastException. In that case the missing-id message is never reached, so the
      // unassigned id is never read.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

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

      id = R.id.tvRemark;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.viewEndLine;
      View viewEndLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLine == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle1;
      View viewEndLineTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle1 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle2;
      View viewEndLineTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle2 == null) {
        break missingId;
      }

      // This is the last lookup; if every earlier view exists but this one is missing, the message
      // names viewStartLine.
      id = R.id.viewStartLine;
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      return new AgentBatchCostTableBottomBinding((ConstraintLayout) rootView, baseLayout,
          amountText, nameText, remarkText, viewBottomLine, viewEndLine, viewEndLineTitle1,
          viewEndLineTitle2, viewStartLine);
    }
    // Only the first missing id in lookup order is named. For example, if tv_name and viewEndLine
    // are both missing, tv_name is reported and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
