/*
 * Wraps the views of the dialog_total_cash4noduty layout in typed final fields for a dialog with a
 * LinearLayout root. A caller either inflates the layout through the inflate overloads or hands an
 * existing root to bind. Both routes end in bind, which looks up each required view in a fixed
 * order. It either builds the instance or throws a NullPointerException naming the first view it
 * could not find. The fields, their types and the lookup order match DialogTotalCashBinding; only
 * the layout resource differs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogTotalCash4nodutyBinding implements ViewBinding {
  /**
   * Returned by getRoot; filled by casting the view given to bind, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Both dividers are bound as TextView, so the layout must use TextView or a subclass under these
   * ids.
   */
  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView divider2;

  /**
   * Guidelines are looked up like any other view; removing either from the layout makes bind throw
   * even though neither draws anything.
   */
  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl0;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView ivAdditionalInfo;

  @NonNull
  public final ImageView ivShowDetail;

  @NonNull
  public final ConstraintLayout layoutAdditionalFee;

  @NonNull
  public final LinearLayout layoutAdditionalInfo;

  /**
   * Declared as plain View, so any widget under R.id.layoutShowDetail satisfies the lookup.
   */
  @NonNull
  public final View layoutShowDetail;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcv0;

  @NonNull
  public final TextView tvAdditionalAmount;

  @NonNull
  public final TextView tvAdditionalTitle;

  @NonNull
  public final TextView tvTotalCashMoney;

  @NonNull
  public final TextView tvTotalCashTitle;

  /**
   * Assigns the references unchecked; the annotations are not enforced at run time, and only bind
   * guarantees every argument was actually found.
   */
  public DialogTotalCash4nodutyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView divider, @NonNull TextView divider2,
      @NonNull Guideline gl, @NonNull Guideline gl0, @NonNull ImageView imgCancel,
      @NonNull ImageView ivAdditionalInfo, @NonNull ImageView ivShowDetail,
      @NonNull ConstraintLayout layoutAdditionalFee, @NonNull LinearLayout layoutAdditionalInfo,
      @NonNull View layoutShowDetail, @NonNull RecyclerView rcv, @NonNull RecyclerView rcv0,
      @NonNull TextView tvAdditionalAmount, @NonNull TextView tvAdditionalTitle,
      @NonNull TextView tvTotalCashMoney, @NonNull TextView tvTotalCashTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.gl = gl;
    this.gl0 = gl0;
    this.imgCancel = imgCancel;
    this.ivAdditionalInfo = ivAdditionalInfo;
    this.ivShowDetail = ivShowDetail;
    this.layoutAdditionalFee = layoutAdditionalFee;
    this.layoutAdditionalInfo = layoutAdditionalInfo;
    this.layoutShowDetail = layoutShowDetail;
    this.rcv = rcv;
    this.rcv0 = rcv0;
    this.tvAdditionalAmount = tvAdditionalAmount;
    this.tvAdditionalTitle = tvAdditionalTitle;
    this.tvTotalCashMoney = tvTotalCashMoney;
    this.tvTotalCashTitle = tvTotalCashTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTotalCash4nodutyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTotalCash4nodutyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done once below.
    View root = inflater.inflate(R.layout.dialog_total_cash4noduty, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTotalCash4nodutyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.content_layout;
      // Returns null if no descendant of rootView carries the id; the generic result is cast to
      // LinearLayout, so a different widget class here throws ClassCastException instead of the
      // missing-view error.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      TextView divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.gl;
      // The Guideline class must also match; a plain View under R.id.gl fails the cast.
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.gl0;
      Guideline gl0 = ViewBindings.findChildViewById(rootView, id);
      if (gl0 == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ivAdditionalInfo;
      ImageView ivAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.ivShowDetail;
      ImageView ivShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDetail == null) {
        break missingId;
      }

      id = R.id.layoutAdditionalFee;
      ConstraintLayout layoutAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalFee == null) {
        break missingId;
      }

      id = R.id.layoutAdditionalInfo;
      LinearLayout layoutAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.layoutShowDetail;
      View layoutShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowDetail == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcv0;
      RecyclerView rcv0 = ViewBindings.findChildViewById(rootView, id);
      if (rcv0 == null) {
        break missingId;
      }

      id = R.id.tvAdditionalAmount;
      TextView tvAdditionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalAmount == null) {
        break missingId;
      }

      id = R.id.tvAdditionalTitle;
      TextView tvAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_cash_money;
      TextView tvTotalCashMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCashMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_cash_title;
      TextView tvTotalCashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCashTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all 17 lookups; a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      return new DialogTotalCash4nodutyBinding((LinearLayout) rootView, contentLayout, divider,
          divider2, gl, gl0, imgCancel, ivAdditionalInfo, ivShowDetail, layoutAdditionalFee,
          layoutAdditionalInfo, layoutShowDetail, rcv, rcv0, tvAdditionalAmount, tvAdditionalTitle,
          tvTotalCashMoney, tvTotalCashTitle);
    }
    // Example: with tv_total_cash_title absent, id still holds R.id.tv_total_cash_title, so the
    // message names that resource in full form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
