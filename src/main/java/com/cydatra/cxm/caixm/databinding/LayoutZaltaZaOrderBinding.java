/*
 * Binds the views of the layout_buyer_share_order layout, whose root is a LinearLayoutCompat,
 * exposing two images, six text views and one plain View alongside the root. inflate loads that
 * resource and passes its root to bind. bind resolves the nine children in order and throws on the
 * first missing one, otherwise building the binding through the constructor.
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

public final class LayoutZaltaZaOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivCredit;

  @NonNull
  public final ImageView ivLuckyBag;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOnlineRepayTips;

  @NonNull
  public final TextView tvOrderCount;

  /**
   * Held only as View, so only generic View operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View viewTopLine;

  /**
   * Stores references only, with no lookups or null checks. Using bind ensures every view passed
   * here exists.
   */
  public LayoutZaltaZaOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivCredit, @NonNull ImageView ivLuckyBag, @NonNull TextView tvAmount,
      @NonNull TextView tvBottom, @NonNull TextView tvBuyerName, @NonNull TextView tvDate,
      @NonNull TextView tvOnlineRepayTips, @NonNull TextView tvOrderCount,
      @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivCredit = ivCredit;
    this.ivLuckyBag = ivLuckyBag;
    this.tvAmount = tvAmount;
    this.tvBottom = tvBottom;
    this.tvBuyerName = tvBuyerName;
    this.tvDate = tvDate;
    this.tvOnlineRepayTips = tvOnlineRepayTips;
    this.tvOrderCount = tvOrderCount;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZaltaZaOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZaltaZaOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which the cast in bind
    // needs. parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_buyer_share_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZaltaZaOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks out with id naming the missing view. The
    // constructor below is then skipped.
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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOnlineRepayTips;
      TextView tvOnlineRepayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineRepayTips == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast. Otherwise ClassCastException is
      // thrown even though all nine children were found.
      return new LayoutZaltaZaOrderBinding((LinearLayoutCompat) rootView, ivCredit, ivLuckyBag,
          tvAmount, tvBottom, tvBuyerName, tvDate, tvOnlineRepayTips, tvOrderCount, viewTopLine);
    }
    // Builds the exception message from the full resource name of the first ID whose view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
