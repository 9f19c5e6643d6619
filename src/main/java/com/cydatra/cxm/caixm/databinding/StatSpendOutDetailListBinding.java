/*
 * Binds the stat_spend_out_detail_list layout, which holds a PullToRefreshRecyclerView, a Barrier
 * and several text views, to typed fields. The inflate methods inflate the layout and call bind.
 * bind casts the root to ConstraintLayout and then looks up eight children by id in declaration
 * order. Binding either finishes with every field filled or stops at the first id that is not
 * found, throwing an exception that carries that id's resource name.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class StatSpendOutDetailListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView dividerOutput;

  @NonNull
  public final TextView emptyOutput;

  @NonNull
  public final PullToRefreshRecyclerView listContent2;

  @NonNull
  public final Barrier outputBarrier;

  @NonNull
  public final TextView tvIncomeAmount;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView tvOutputTitle;

  /**
   * Arguments are matched by position. Many of them are TextViews, so any change to the order must
   * be made in both this constructor and the call in bind.
   */
  public StatSpendOutDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView dividerOutput,
      @NonNull TextView emptyOutput, @NonNull PullToRefreshRecyclerView listContent2,
      @NonNull Barrier outputBarrier, @NonNull TextView tvIncomeAmount,
      @NonNull TextView tvIncomeTitle, @NonNull TextView tvOutput,
      @NonNull TextView tvOutputTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.dividerOutput = dividerOutput;
    this.emptyOutput = emptyOutput;
    this.listContent2 = listContent2;
    this.outputBarrier = outputBarrier;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvOutput = tvOutput;
    this.tvOutputTitle = tvOutputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatSpendOutDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are built and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatSpendOutDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.stat_spend_out_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatSpendOutDetailListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // id is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.divider_output;
      TextView dividerOutput = ViewBindings.findChildViewById(rootView, id);
      if (dividerOutput == null) {
        break missingId;
      }

      id = R.id.empty_output;
      TextView emptyOutput = ViewBindings.findChildViewById(rootView, id);
      if (emptyOutput == null) {
        break missingId;
      }

      // Assigning the result to PullToRefreshRecyclerView casts it, so a view of another class
      // with this id throws ClassCastException.
      id = R.id.list_content2;
      PullToRefreshRecyclerView listContent2 = ViewBindings.findChildViewById(rootView, id);
      if (listContent2 == null) {
        break missingId;
      }

      id = R.id.output_barrier;
      Barrier outputBarrier = ViewBindings.findChildViewById(rootView, id);
      if (outputBarrier == null) {
        break missingId;
      }

      // The ids tvIncomeAmount and tvIncomeTitle are camelCase while the others here are
      // snake_case; each must match its layout id exactly.
      id = R.id.tvIncomeAmount;
      TextView tvIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeAmount == null) {
        break missingId;
      }

      id = R.id.tvIncomeTitle;
      TextView tvIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_output;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      id = R.id.tv_output_title;
      TextView tvOutputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputTitle == null) {
        break missingId;
      }

      return new StatSpendOutDetailListBinding((ConstraintLayout) rootView, rootLayout,
          dividerOutput, emptyOutput, listContent2, outputBarrier, tvIncomeAmount, tvIncomeTitle,
          tvOutput, tvOutputTitle);
    }
    // Example: if the first seven views exist but tv_output_title does not, id still holds
    // R.id.tv_output_title, and the thrown NullPointerException's message ends with
    // id/tv_output_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
