/*
 * Wraps the views of the dialog_today_agent layout in typed final fields, so callers can reach
 * them without their own id lookups. A caller either inflates the layout through one of the
 * inflate overloads, or passes an existing root to bind. Both paths end in bind, which checks each
 * required view under the root in a fixed order and builds the instance only when every one is
 * present. A missing view stops construction with a NullPointerException that names the view's
 * resource, so a layout/code mismatch surfaces when the dialog is created rather than on first use
 * of a field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogTodayAgentBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutIncome;

  @NonNull
  public final RelativeLayout layoutIncomeIcon;

  @NonNull
  public final ConstraintLayout layoutOutcome;

  @NonNull
  public final RelativeLayout layoutOutcomeIcon;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup, so this field
   * can never be the one reported missing.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ConstraintLayout layoutSummary;

  /**
   * Nested binding for the included header layout, built from the view found under
   * R.id.layoutTableHeader; the header's own views are reached through it.
   */
  @NonNull
  public final DialogRevenueItemHeaderBinding tableHeader;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final TextView tvIncomeAmount;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvOutcomeAmount;

  @NonNull
  public final TextView tvOutcomeTitle;

  @NonNull
  public final TextView tvPrint;

  /**
   * Typed as plain View, so any widget class under R.id.viewClose is accepted.
   */
  @NonNull
  public final View viewClose;

  /**
   * Stores each reference as given, with no null checks; the annotations do not enforce anything
   * at run time, and bind is the path that guarantees every argument was found.
   */
  public DialogTodayAgentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCancel,
      @NonNull ConstraintLayout layoutHeader, @NonNull ConstraintLayout layoutIncome,
      @NonNull RelativeLayout layoutIncomeIcon, @NonNull ConstraintLayout layoutOutcome,
      @NonNull RelativeLayout layoutOutcomeIcon, @NonNull RelativeLayout rootContainer,
      @NonNull ConstraintLayout layoutSummary, @NonNull DialogRevenueItemHeaderBinding tableHeader,
      @NonNull RecyclerView listContent, @NonNull TextView tvIncomeAmount,
      @NonNull TextView tvIncomeTitle, @NonNull TextView tvMainTitle,
      @NonNull TextView tvOutcomeAmount, @NonNull TextView tvOutcomeTitle,
      @NonNull TextView tvPrint, @NonNull View viewClose) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.layoutHeader = layoutHeader;
    this.layoutIncome = layoutIncome;
    this.layoutIncomeIcon = layoutIncomeIcon;
    this.layoutOutcome = layoutOutcome;
    this.layoutOutcomeIcon = layoutOutcomeIcon;
    this.rootContainer = rootContainer;
    this.layoutSummary = layoutSummary;
    this.tableHeader = tableHeader;
    this.listContent = listContent;
    this.tvIncomeAmount = tvIncomeAmount;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvMainTitle = tvMainTitle;
    this.tvOutcomeAmount = tvOutcomeAmount;
    this.tvOutcomeTitle = tvOutcomeTitle;
    this.tvPrint = tvPrint;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTodayAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTodayAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never adds the view itself; the parent is still used for
    // layout params, and the single addView below avoids adding the root twice.
    View root = inflater.inflate(R.layout.dialog_today_agent, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTodayAgentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.img_cancel;
      // findChildViewById returns null when no view under rootView has this id; the result is cast
      // to the declared type, so a view of another class under the id fails with
      // ClassCastException rather than being reported missing.
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutIncome;
      ConstraintLayout layoutIncome = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncome == null) {
        break missingId;
      }

      id = R.id.layoutIncomeIcon;
      RelativeLayout layoutIncomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncomeIcon == null) {
        break missingId;
      }

      id = R.id.layoutOutcome;
      ConstraintLayout layoutOutcome = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutcome == null) {
        break missingId;
      }

      id = R.id.layoutOutcomeIcon;
      RelativeLayout layoutOutcomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutcomeIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the six lookups
      // above have passed and before layoutSummary is checked.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.layoutSummary;
      ConstraintLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layoutTableHeader;
      View layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }
      // Runs only once the include's root was found, so the nested binding never sees null.
      DialogRevenueItemHeaderBinding tableHeader = DialogRevenueItemHeaderBinding.bind(layoutTableHeader);

      id = R.id.list_content;
      RecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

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

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvOutcomeAmount;
      TextView tvOutcomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutcomeAmount == null) {
        break missingId;
      }

      id = R.id.tvOutcomeTitle;
      TextView tvOutcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutcomeTitle == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Reached only when all 16 id lookups succeeded.
      return new DialogTodayAgentBinding((RelativeLayout) rootView, imgCancel, layoutHeader,
          layoutIncome, layoutIncomeIcon, layoutOutcome, layoutOutcomeIcon, rootContainer,
          layoutSummary, tableHeader, listContent, tvIncomeAmount, tvIncomeTitle, tvMainTitle,
          tvOutcomeAmount, tvOutcomeTitle, tvPrint, viewClose);
    }
    // Example: if tvPrint is absent, every earlier lookup passed and id still holds R.id.tvPrint,
    // so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
