/*
 * Binds a header row with four title text views, an image view, a nested ConstraintLayout and
 * seven plain line views. inflate creates the layout and passes the root to bind. bind looks up
 * thirteen children by id beneath the root in a fixed order and stops at the first one missing,
 * throwing a NullPointerException with its resource name. Unlike the row bindings, the root is not
 * also exposed as a separate content field; only getRoot returns it. The line views are typed as
 * View, so callers can only use general View operations on them, such as visibility or layout
 * params.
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

public final class LayoutSettlementOrderHeaderBinding implements ViewBinding {
  /**
   * Root of the header; bind casts to ConstraintLayout only when building the result, after all
   * lookups have passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only image view in the header, and the first id that bind checks.
   */
  @NonNull
  public final ImageView ivSortBySalePrice;

  /**
   * A ConstraintLayout nested inside the root, found by id like the other children rather than
   * cast from the root.
   */
  @NonNull
  public final ConstraintLayout layoutUnitPrice;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * The seven line fields from here down are plain View instances; bind checks only that each
   * exists, not its type beyond View.
   */
  @NonNull
  public final View viewBottomLine1;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewEndLineTitle1;

  @NonNull
  public final View viewEndLineTitle2;

  @NonNull
  public final View viewEndLineTitle3;

  @NonNull
  public final View viewStartLine;

  @NonNull
  public final View viewTopLine;

  /**
   * Fourteen parameters, most typed View or TextView, so a reordered argument still compiles. Keep
   * this order in step with the call at the end of bind.
   */
  public LayoutSettlementOrderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSortBySalePrice, @NonNull ConstraintLayout layoutUnitPrice,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull View viewBottomLine1, @NonNull View viewEndLine,
      @NonNull View viewEndLineTitle1, @NonNull View viewEndLineTitle2,
      @NonNull View viewEndLineTitle3, @NonNull View viewStartLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivSortBySalePrice = ivSortBySalePrice;
    this.layoutUnitPrice = layoutUnitPrice;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.viewBottomLine1 = viewBottomLine1;
    this.viewEndLine = viewEndLine;
    this.viewEndLineTitle1 = viewEndLineTitle1;
    this.viewEndLineTitle2 = viewEndLineTitle2;
    this.viewEndLineTitle3 = viewEndLineTitle3;
    this.viewStartLine = viewStartLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettlementOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettlementOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so the returned view is
    // always this layout's root.
    View root = inflater.inflate(R.layout.layout_settlement_order_header, parent, false);
    if (attachToParent) {
      // Happens before bind, so the header is already in parent even when a missing id then makes
      // bind throw.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Safe to call on an already inflated header root, for example one that was added without this
   * binding. Every child must be present, or no binding is returned.
   */
  @NonNull
  public static LayoutSettlementOrderHeaderBinding bind(@NonNull View rootView) {
    // Each assignment below happens before its lookup, so this names the failing view once control
    // breaks out.
    int id;
    // A break leaves this labeled block for the error path; the return at its end is the only
    // normal exit.
    missingId: {
      id = R.id.ivSortBySalePrice;
      ImageView ivSortBySalePrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSortBySalePrice == null) {
        break missingId;
      }

      id = R.id.layoutUnitPrice;
      ConstraintLayout layoutUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitPrice == null) {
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

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // The bottom, end, start and top line views from here on are fetched as plain View, so any
      // view type with these ids satisfies bind.
      id = R.id.viewBottomLine1;
      View viewBottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine1 == null) {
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

      // Example: if viewEndLineTitle2 is absent, the nine earlier lookups pass, id holds
      // R.id.viewEndLineTitle2, and the exception names it.
      id = R.id.viewEndLineTitle2;
      View viewEndLineTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle2 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle3;
      View viewEndLineTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle3 == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views; the root is then cast to
      // ConstraintLayout.
      return new LayoutSettlementOrderHeaderBinding((ConstraintLayout) rootView, ivSortBySalePrice,
          layoutUnitPrice, tvTitle1, tvTitle2, tvTitle3, tvTitle4, viewBottomLine1, viewEndLine,
          viewEndLineTitle1, viewEndLineTitle2, viewEndLineTitle3, viewStartLine, viewTopLine);
    }
    // Maps the stored integer id back to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; any later ones surface only after
    // that one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
