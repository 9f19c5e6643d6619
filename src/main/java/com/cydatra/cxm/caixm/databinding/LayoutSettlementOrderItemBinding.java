/*
 * Holds direct references to the views of the settlement order item layout, so callers reach them
 * without repeated lookups. inflate builds the tree from R.layout.layout_settlement_order_item and
 * hands its root to bind. bind finds every required child by id, stops at the first one absent,
 * and passes all of them to the constructor. After that the instance only exposes the stored views
 * and does no work of its own.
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
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard;

import pro.cn.com.common.widget.form.TextContainer;

/**
 * Each view field is public and final and is set once by the constructor, so a binding keeps
 * pointing at the same views for its whole life.
 */
public final class LayoutSettlementOrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind stores the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final InputWithKeyboard priceInput;

  @NonNull
  public final TextContainer includeFlag;

  @NonNull
  public final TextContainer refundFlag;

  @NonNull
  public final TextContainer replenishFlag;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title1Sub;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final View bottomLine1;

  @NonNull
  public final View endLine;

  @NonNull
  public final View endLineTitle1;

  @NonNull
  public final View endLineTitle2;

  @NonNull
  public final View endLineTitle3;

  @NonNull
  public final View startLine;

  /**
   * Stores the views as given without checking them; bind is the path that first verifies each one
   * exists.
   */
  public LayoutSettlementOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull InputWithKeyboard priceInput,
      @NonNull TextContainer includeFlag, @NonNull TextContainer refundFlag,
      @NonNull TextContainer replenishFlag, @NonNull TextView title1, @NonNull TextView title1Sub,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull View bottomLine1,
      @NonNull View endLine, @NonNull View endLineTitle1, @NonNull View endLineTitle2,
      @NonNull View endLineTitle3, @NonNull View startLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.priceInput = priceInput;
    this.includeFlag = includeFlag;
    this.refundFlag = refundFlag;
    this.replenishFlag = replenishFlag;
    this.title1 = title1;
    this.title1Sub = title1Sub;
    this.title2 = title2;
    this.title3 = title3;
    this.bottomLine1 = bottomLine1;
    this.endLine = endLine;
    this.endLineTitle1 = endLineTitle1;
    this.endLineTitle2 = endLineTitle2;
    this.endLineTitle3 = endLineTitle3;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettlementOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout parameters for the root, and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettlementOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's layout parameters, while false stops it
    // from attaching the root. Attaching is done separately, so bind always gets the layout's own
    // root rather than the parent. A non-null parent is needed when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_settlement_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettlementOrderItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labelled block is left early it still holds the id
    // that was not found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // findChildViewById searches the root's children. Lookups run in a fixed order and the first
      // absent view ends the search: if tvRefundFlag and tvTitle2 were both missing, only
      // tvRefundFlag is reported.
      id = R.id.layoutPrice;
      InputWithKeyboard priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = R.id.tvIncludeFlag;
      TextContainer includeFlag = ViewBindings.findChildViewById(rootView, id);
      if (includeFlag == null) {
        break missingId;
      }

      id = R.id.tvRefundFlag;
      TextContainer refundFlag = ViewBindings.findChildViewById(rootView, id);
      if (refundFlag == null) {
        break missingId;
      }

      id = R.id.tvReplenishFlag;
      TextContainer replenishFlag = ViewBindings.findChildViewById(rootView, id);
      if (replenishFlag == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tvTitle1Sub;
      TextView title1Sub = ViewBindings.findChildViewById(rootView, id);
      if (title1Sub == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.viewBottomLine1;
      View bottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine1 == null) {
        break missingId;
      }

      id = R.id.viewEndLine;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle1;
      View endLineTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle1 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle2;
      View endLineTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle2 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle3;
      View endLineTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (endLineTitle3 == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // This is reached only when all fourteen child lookups returned a view.
      return new LayoutSettlementOrderItemBinding((ConstraintLayout) rootView, contentLayout,
          priceInput, includeFlag, refundFlag, replenishFlag, title1, title1Sub, title2, title3,
          bottomLine1, endLine, endLineTitle1, endLineTitle2, endLineTitle3, startLine);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry, so the
    // message ends in, say, id/tvTitle1 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
