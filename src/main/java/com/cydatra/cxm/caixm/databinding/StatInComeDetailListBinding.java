/*
 * Binds the stat_in_come_detail_list layout, a screen holding fifteen named child views that
 * include a PullToRefreshRecyclerView list and a Barrier. The inflate methods inflate the layout
 * and hand the root to bind. bind casts the root to ConstraintLayout and checks each id in turn,
 * and only when all fifteen are found does it call the constructor. A single missing view aborts
 * the whole bind with an exception that names it, so callers can rely on every field being
 * non-null.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class StatInComeDetailListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind passes the one cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout clIncomeTitle;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final TextView dividerIncome;

  @NonNull
  public final TextView emptyIncome;

  @NonNull
  public final Barrier incomeBarrier;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final LinearLayout rlMemoNo;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvMemoNo;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameter order must match the call in bind. Many neighbouring parameters share a type,
   * such as the TextViews, so swapping two of them still compiles but binds the wrong views.
   */
  public StatInComeDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout clIncomeTitle,
      @NonNull ConstraintLayout clList, @NonNull TextView dividerIncome,
      @NonNull TextView emptyIncome, @NonNull Barrier incomeBarrier,
      @NonNull PullToRefreshRecyclerView listContent, @NonNull RelativeLayout rlAmount,
      @NonNull LinearLayout rlMemoNo, @NonNull RelativeLayout rlTime, @NonNull TextView tvAmount,
      @NonNull TextView tvIncome, @NonNull TextView tvIncomeTitle, @NonNull TextView tvMemoNo,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.clIncomeTitle = clIncomeTitle;
    this.clList = clList;
    this.dividerIncome = dividerIncome;
    this.emptyIncome = emptyIncome;
    this.incomeBarrier = incomeBarrier;
    this.listContent = listContent;
    this.rlAmount = rlAmount;
    this.rlMemoNo = rlMemoNo;
    this.rlTime = rlTime;
    this.tvAmount = tvAmount;
    this.tvIncome = tvIncome;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvMemoNo = tvMemoNo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatInComeDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attach, and the root's layout_ attributes are left
    // without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatInComeDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stat_in_come_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatInComeDetailListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast happens before the lookups, so a wrong root type fails with
      // ClassCastException rather than with a missing-id message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is kept up to date before every lookup; the error path after the block relies on it
      // holding the last id tried.
      id = R.id.cl_income_title;
      LinearLayout clIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (clIncomeTitle == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.divider_income;
      TextView dividerIncome = ViewBindings.findChildViewById(rootView, id);
      if (dividerIncome == null) {
        break missingId;
      }

      id = R.id.empty_income;
      TextView emptyIncome = ViewBindings.findChildViewById(rootView, id);
      if (emptyIncome == null) {
        break missingId;
      }

      id = R.id.income_barrier;
      // A Barrier is a View and is found like any other child, so it must carry this id in the
      // layout.
      Barrier incomeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (incomeBarrier == null) {
        break missingId;
      }

      id = R.id.list_content;
      // The type comes from the assignment; a view with this id of another class throws
      // ClassCastException here.
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rl_memo_no;
      // The declared type is LinearLayout, so the view with id rl_memo_no must be a LinearLayout
      // despite the rl prefix, or the assignment throws ClassCastException.
      LinearLayout rlMemoNo = ViewBindings.findChildViewById(rootView, id);
      if (rlMemoNo == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_title;
      TextView tvIncomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_memo_no;
      TextView tvMemoNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new StatInComeDetailListBinding((ConstraintLayout) rootView, rootLayout,
          clIncomeTitle, clList, dividerIncome, emptyIncome, incomeBarrier, listContent, rlAmount,
          rlMemoNo, rlTime, tvAmount, tvIncome, tvIncomeTitle, tvMemoNo, tvTime);
    }
    // Example: if the first eleven lookups succeed and tv_income_title is absent, id holds
    // R.id.tv_income_title, and the thrown message ends with id/tv_income_title; tv_memo_no and
    // tv_time are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
