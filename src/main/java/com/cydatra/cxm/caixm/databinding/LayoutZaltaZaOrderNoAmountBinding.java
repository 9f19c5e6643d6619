/*
 * Wraps the order layout that is inflated from the buyer share no-amount resource. It holds three
 * images, three texts and two divider views under a LinearLayoutCompat root. inflate builds the
 * tree and hands the root to bind. bind resolves all eight children by id in a fixed order, and
 * either returns a binding with every field set or throws a NullPointerException that names the
 * first missing id.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class LayoutZaltaZaOrderNoAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivLuckyBag;

  @NonNull
  public final ImageView ivTxtCredit;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvOnlineRepayTips;

  /**
   * The two line fields are typed as plain View, so any view class carrying these ids satisfies
   * bind.
   */
  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final View viewTopLine;

  public LayoutZaltaZaOrderNoAmountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCredit, @NonNull ImageView ivLuckyBag, @NonNull ImageView ivTxtCredit,
      @NonNull TextView tvBottom, @NonNull TextView tvBuyerName,
      @NonNull TextView tvOnlineRepayTips, @NonNull View viewMiddleLine,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivCredit = ivCredit;
    this.ivLuckyBag = ivLuckyBag;
    this.ivTxtCredit = ivTxtCredit;
    this.tvBottom = tvBottom;
    this.tvBuyerName = tvBuyerName;
    this.tvOnlineRepayTips = tvOnlineRepayTips;
    this.viewMiddleLine = viewMiddleLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZaltaZaOrderNoAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZaltaZaOrderNoAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even with a parent, so that inflate returns the new root rather than
    // the parent. attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_buyer_share_order_no_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZaltaZaOrderNoAmountBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view when one is not found.
    int id;
    // Images are checked first, then texts, then lines. If ivLuckyBag and viewTopLine are both
    // absent, the exception names ivLuckyBag.
    missingId: {
      id = R.id.ivCredit;
      ImageView ivCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.ivLuckyBag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.ivTxtCredit;
      ImageView ivTxtCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtCredit == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvBuyerName;
      TextView tvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = R.id.tvOnlineRepayTips;
      TextView tvOnlineRepayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineRepayTips == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // All eight views have been found by this point. The root must be a LinearLayoutCompat, or
      // the cast throws ClassCastException.
      return new LayoutZaltaZaOrderNoAmountBinding((LinearLayoutCompat) rootView, ivCredit,
          ivLuckyBag, ivTxtCredit, tvBottom, tvBuyerName, tvOnlineRepayTips, viewMiddleLine,
          viewTopLine);
    }
    // id still holds the failed lookup, so the resource name identifies exactly which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
