/*
 * Holds typed references to the views of the dialog_modify_dock layout so callers reach each one
 * without their own lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each required child by ID in a fixed order, throws as soon as one is absent, and
 * otherwise passes them all to the constructor. The root must be a LinearLayoutCompat because bind
 * casts it. Every reference is final, so a binding stays tied to the one view tree it was made
 * from.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.FormSwitcherIcon;

public final class DialogModifyDockBinding implements ViewBinding {
  /**
   * The same object handed to bind as rootView, not a child found by ID, so bind never looks it
   * up.
   */
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * Bound from R.id.chkAvgWeight; field names differ from the layout IDs, so use the lookups in
   * bind to map one to the other.
   */
  @NonNull
  public final FormSwitcherIcon avgWeightCheck;

  @NonNull
  public final FormSwitcherIcon trunkCheck;

  @NonNull
  public final ImageView checkAllIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final LinearLayout checkAllLayout;

  @NonNull
  public final LinearLayoutCompat closeLayout;

  @NonNull
  public final ConstraintLayout tableHeaderLayout;

  /**
   * Bound from R.id.revList; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView buyerText;

  @NonNull
  public final TextView header1Text;

  @NonNull
  public final TextView header2Text;

  @NonNull
  public final TextView header3Text;

  @NonNull
  public final TextView header4Text;

  @NonNull
  public final TextView memoNoText;

  @NonNull
  public final TextView packStatusTitleText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references as given with no null checks, so building the object directly skips the
   * missing-view check that bind performs.
   */
  public DialogModifyDockBinding(@NonNull LinearLayoutCompat root,
      @NonNull FormSwitcherIcon avgWeightCheck, @NonNull FormSwitcherIcon trunkCheck,
      @NonNull ImageView checkAllIcon, @NonNull ImageView closeIcon,
      @NonNull ConstraintLayout actionLayout, @NonNull LinearLayout checkAllLayout,
      @NonNull LinearLayoutCompat closeLayout, @NonNull ConstraintLayout tableHeaderLayout,
      @NonNull RecyclerView list, @NonNull TextView buyerText, @NonNull TextView header1Text,
      @NonNull TextView header2Text, @NonNull TextView header3Text, @NonNull TextView header4Text,
      @NonNull TextView memoNoText, @NonNull TextView packStatusTitleText,
      @NonNull TextView submitText, @NonNull TextView titleText) {
    this.root = root;
    this.avgWeightCheck = avgWeightCheck;
    this.trunkCheck = trunkCheck;
    this.checkAllIcon = checkAllIcon;
    this.closeIcon = closeIcon;
    this.actionLayout = actionLayout;
    this.checkAllLayout = checkAllLayout;
    this.closeLayout = closeLayout;
    this.tableHeaderLayout = tableHeaderLayout;
    this.list = list;
    this.buyerText = buyerText;
    this.header1Text = header1Text;
    this.header2Text = header2Text;
    this.header3Text = header3Text;
    this.header4Text = header4Text;
    this.memoNoText = memoNoText;
    this.packStatusTitleText = packStatusTitleText;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  /**
   * Returns the narrowed LinearLayoutCompat type rather than plain View, which still satisfies
   * ViewBinding and spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static DialogModifyDockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the root's layout
    // attributes, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_modify_dock, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogModifyDockBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside means all views were found.
    missingId: {
      id = R.id.chkAvgWeight;
      // Returns null when no view under rootView has this ID; a view with this ID but of another
      // type fails at this typed assignment instead.
      FormSwitcherIcon avgWeightCheck = ViewBindings.findChildViewById(rootView, id);
      if (avgWeightCheck == null) {
        break missingId;
      }

      id = R.id.chkTrunk;
      FormSwitcherIcon trunkCheck = ViewBindings.findChildViewById(rootView, id);
      if (trunkCheck == null) {
        break missingId;
      }

      id = R.id.ivCheckAll;
      ImageView checkAllIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkAllIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.layoutCheckAll;
      LinearLayout checkAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkAllLayout == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      LinearLayoutCompat closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.layoutTableHeader;
      ConstraintLayout tableHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableHeaderLayout == null) {
        break missingId;
      }

      id = R.id.revList;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvBuyer;
      TextView buyerText = ViewBindings.findChildViewById(rootView, id);
      if (buyerText == null) {
        break missingId;
      }

      id = R.id.tvHeader1;
      TextView header1Text = ViewBindings.findChildViewById(rootView, id);
      if (header1Text == null) {
        break missingId;
      }

      id = R.id.tvHeader2;
      TextView header2Text = ViewBindings.findChildViewById(rootView, id);
      if (header2Text == null) {
        break missingId;
      }

      id = R.id.tvHeader3;
      TextView header3Text = ViewBindings.findChildViewById(rootView, id);
      if (header3Text == null) {
        break missingId;
      }

      id = R.id.tvHeader4;
      TextView header4Text = ViewBindings.findChildViewById(rootView, id);
      if (header4Text == null) {
        break missingId;
      }

      id = R.id.tvMemoNo;
      TextView memoNoText = ViewBindings.findChildViewById(rootView, id);
      if (memoNoText == null) {
        break missingId;
      }

      id = R.id.tvPackStatusTitle;
      TextView packStatusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (packStatusTitleText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here, even after every child lookup has passed.
      return new DialogModifyDockBinding((LinearLayoutCompat) rootView, avgWeightCheck, trunkCheck,
          checkAllIcon, closeIcon, actionLayout, checkAllLayout, closeLayout, tableHeaderLayout,
          list, buyerText, header1Text, header2Text, header3Text, header4Text, memoNoText,
          packStatusTitleText, submitText, titleText);
    }
    // Turns the int ID into its resource name for the message, so it names only the first view
    // missing in lookup order; later checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so code that handles a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
