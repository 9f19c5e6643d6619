/*
 * Binds the basket_mgmt_input_title_single layout: a ConstraintLayout root exposed twice, as
 * rootView and as titleLayout, plus two TextViews found by id. inflate creates the views and
 * delegates to bind. bind checks the two text views in order and throws an exception naming the
 * first id that is absent.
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

public final class BasketMgmtInputTitleSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView title1Text;

  @NonNull
  public final TextView title2Text;

  public BasketMgmtInputTitleSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView title1Text,
      @NonNull TextView title2Text) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.title1Text = title1Text;
    this.title2Text = title2Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketMgmtInputTitleSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketMgmtInputTitleSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is added after inflation when attachToParent is
    // set, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.basket_mgmt_input_title_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketMgmtInputTitleSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type fails with a ClassCastException
      // even if both text views exist.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      id = R.id.tvTitle1;
      TextView title1Text = ViewBindings.findChildViewById(rootView, id);
      if (title1Text == null) {
        break missingId;
      }

      // Reached only when tvTitle1 was found. If tvTitle2 is absent, id still holds R.id.tvTitle2
      // at the break, so the message names it.
      id = R.id.tvTitle2;
      TextView title2Text = ViewBindings.findChildViewById(rootView, id);
      if (title2Text == null) {
        break missingId;
      }

      return new BasketMgmtInputTitleSingleBinding((ConstraintLayout) rootView, titleLayout,
          title1Text, title2Text);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
