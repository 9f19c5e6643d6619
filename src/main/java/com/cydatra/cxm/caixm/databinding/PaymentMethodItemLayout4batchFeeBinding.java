/*
 * Binds the payment_method_item_layout4batch_fee layout: a ConstraintLayout root with an
 * AppCompatImageView at iv_tag and a TextView at tv_name. inflate builds the tree and hands it to
 * bind. bind checks the two ids in that order and throws, naming the first one absent. If both are
 * present, it returns a binding whose container field is the root view itself.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class PaymentMethodItemLayout4batchFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTag;

  /**
   * Holds the same ConstraintLayout as rootView, because bind casts the root rather than searching
   * for an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvName;

  public PaymentMethodItemLayout4batchFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTag, @NonNull ConstraintLayout container,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.container = container;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemLayout4batchFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemLayout4batchFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument shapes the root's LayoutParams only; attaching happens below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.payment_method_item_layout4batch_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemLayout4batchFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Trace: if iv_tag is found and tv_name is not, id ends as R.id.tv_name and the lookup falls
    // through to the throw; if iv_tag is missing, tv_name is not checked at all.
    missingId: {
      id = R.id.iv_tag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // This cast runs before the tv_name lookup, so a root of another type gives
      // ClassCastException rather than the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new PaymentMethodItemLayout4batchFeeBinding((ConstraintLayout) rootView, ivTag,
          container, tvName);
    }
    // id here always holds iv_tag or tv_name, since only those two lookups assign it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
