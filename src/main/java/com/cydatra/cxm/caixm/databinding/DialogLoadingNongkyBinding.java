/*
 * Same shape as DialogLoadingCaixmBinding, but bound to dialog_loading_nongky: a ConstraintLayout
 * root holding a GifImageView and a TextView. inflate builds the tree and passes it to bind, which
 * returns a holder only when both children are found by id.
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

import pl.droidsonroids.gif.GifImageView;

public final class DialogLoadingNongkyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GifImageView progressBar1;

  @NonNull
  public final TextView waitName;

  public DialogLoadingNongkyBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView progressBar1, @NonNull TextView waitName) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.waitName = waitName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingNongkyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingNongkyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below, so a null parent is accepted only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_loading_nongky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingNongkyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order matters only for the error text, because the first null lookup ends the search.
      id = R.id.progressBar1;
      GifImageView progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.waitName;
      TextView waitName = ViewBindings.findChildViewById(rootView, id);
      if (waitName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new DialogLoadingNongkyBinding((ConstraintLayout) rootView, progressBar1, waitName);
    }
    // Reaching this point means a lookup returned null; the id it used is turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
