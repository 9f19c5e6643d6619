/*
 * Binds the LinearLayout root of the agent_batch_cost_table_header layout with four TextViews and
 * six plain Views found by id. inflate builds the root and hands it to bind, which looks up the
 * ten ids one after another. It stops at the first absent id with a NullPointerException naming
 * it, and only when all ten are found does it build the binding. There is no separate baseLayout
 * field, so the root is reached only through rootView and getRoot.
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

public final class AgentBatchCostTableHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCapitationWayTitle;

  @NonNull
  public final TextView tvSpendHeaderTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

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

  @NonNull
  public final View viewTopLine;

  /**
   * Parameters follow the field order: the four TextViews, then the six Views. The constructor
   * only stores them; lookups and checks are done by bind.
   */
  public AgentBatchCostTableHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCapitationWayTitle, @NonNull TextView tvSpendHeaderTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull View viewBottomLine,
      @NonNull View viewEndLine, @NonNull View viewEndLineTitle1, @NonNull View viewEndLineTitle2,
      @NonNull View viewStartLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.tvCapitationWayTitle = tvCapitationWayTitle;
    this.tvSpendHeaderTitle = tvSpendHeaderTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.viewBottomLine = viewBottomLine;
    this.viewEndLine = viewEndLine;
    this.viewEndLineTitle1 = viewEndLineTitle1;
    this.viewEndLineTitle2 = viewEndLineTitle2;
    this.viewStartLine = viewStartLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentBatchCostTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no parent to generate layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentBatchCostTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params; addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.agent_batch_cost_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentBatchCostTableHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it.
    int id;
    // Lookups run in the order of the declared fields, each one setting id first, so a break
    // always leaves id on the view that failed.
    missingId: {
      id = R.id.tvCapitationWayTitle;
      TextView tvCapitationWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCapitationWayTitle == null) {
        break missingId;
      }

      id = R.id.tvSpendHeaderTitle;
      TextView tvSpendHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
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

      id = R.id.viewStartLine;
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      // Reached only when the nine views before it were all found, so a missing viewTopLine is
      // reported only if nothing earlier is missing.
      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all ten lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new AgentBatchCostTableHeaderBinding((LinearLayout) rootView, tvCapitationWayTitle,
          tvSpendHeaderTitle, tvTitle1, tvTitle2, viewBottomLine, viewEndLine, viewEndLineTitle1,
          viewEndLineTitle2, viewStartLine, viewTopLine);
    }
    // getResourceName turns the int id into its full resource name for the message. For example, a
    // missing tvTitle2 with tvTitle1 present yields a message naming tvTitle2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
