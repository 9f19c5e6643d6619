/*
 * Wraps the goods_refund_record layout so callers reach its views through typed fields instead of
 * repeated id lookups. inflate builds the view tree and hands the root to bind. bind finds
 * fourteen required children by id, casts the root to ConstraintLayout and stores everything in
 * one immutable instance. Callers that already hold an inflated root can call bind directly. A
 * missing child makes bind throw rather than return a partly filled binding, so every field is
 * non-null once an instance exists.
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

public final class GoodsRefundRecordBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the root to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigned once in the constructor; like every field here it is final and refers to a view
   * inside rootView's tree.
   */
  @NonNull
  public final TextView tvRefundDetail;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  /**
   * The line views are held as plain View, so any widget class with these ids is accepted for
   * them.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewEndLine;

  @NonNull
  public final View viewEndLineTitle1;

  @NonNull
  public final View viewEndLineTitle2;

  @NonNull
  public final View viewEndLineTitle3;

  @NonNull
  public final View viewEndLineTitle4;

  @NonNull
  public final View viewEndLineTitle5;

  @NonNull
  public final View viewStartLine;

  /**
   * Only stores the references and checks nothing itself, so the non-null contract rests on the
   * caller; bind is the path that verifies each view first.
   */
  public GoodsRefundRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRefundDetail, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5,
      @NonNull View viewBottomLine, @NonNull View viewEndLine, @NonNull View viewEndLineTitle1,
      @NonNull View viewEndLineTitle2, @NonNull View viewEndLineTitle3,
      @NonNull View viewEndLineTitle4, @NonNull View viewEndLineTitle5,
      @NonNull View viewStartLine) {
    this.rootView = rootView;
    this.tvRefundDetail = tvRefundDetail;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.viewBottomLine = viewBottomLine;
    this.viewEndLine = viewEndLine;
    this.viewEndLineTitle1 = viewEndLineTitle1;
    this.viewEndLineTitle2 = viewEndLineTitle2;
    this.viewEndLineTitle3 = viewEndLineTitle3;
    this.viewEndLineTitle4 = viewEndLineTitle4;
    this.viewEndLineTitle5 = viewEndLineTitle5;
    this.viewStartLine = viewStartLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static GoodsRefundRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsRefundRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the layout's own root;
    // a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.goods_refund_record, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static GoodsRefundRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvRefundDetail;
      // The result is stored as a TextView, so a view with this id that is not a TextView throws
      // ClassCastException rather than taking the missing-id path.
      TextView tvRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDetail == null) {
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

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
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

      id = R.id.viewEndLineTitle3;
      View viewEndLineTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle3 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle4;
      View viewEndLineTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle4 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle5;
      View viewEndLineTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle5 == null) {
        break missingId;
      }

      id = R.id.viewStartLine;
      View viewStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStartLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so the root cast is checked last, after
      // every child was found.
      return new GoodsRefundRecordBinding((ConstraintLayout) rootView, tvRefundDetail, tvTitle1,
          tvTitle2, tvTitle3, tvTitle4, tvTitle5, viewBottomLine, viewEndLine, viewEndLineTitle1,
          viewEndLineTitle2, viewEndLineTitle3, viewEndLineTitle4, viewEndLineTitle5, viewStartLine);
    }
    // Reached only through a break. The message names the resource, for example "Missing required
    // view with ID: com.cydatra.cxm.caixm:id/tvTitle3".
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id tried, which is the first one found absent: if the six text views
    // and viewBottomLine were found, it holds R.id.viewEndLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
