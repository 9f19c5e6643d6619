/*
 * Binds the dialog_prestore_item_body layout. inflate loads the layout and passes its
 * ConstraintLayout root to bind, which looks up five text views by id and hands them to the
 * constructor together with the root. bind either returns a binding that holds all five views in
 * final fields or throws before creating one.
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

public final class DialogPrestoreItemBodyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  public DialogPrestoreItemBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvCreateName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCreateName = tvCreateName;
    this.tvCreateTime = tvCreateTime;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrestoreItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrestoreItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is what bind needs. The view is added by hand afterwards, so parent must be non-null
    // whenever attachToParent is true. Passing parent still lets the root take layout params from
    // it.
    View root = inflater.inflate(R.layout.dialog_prestore_item_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrestoreItemBodyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order, tvAmount through tvTitle. For example, if tvCreateTime is
    // absent, id holds R.id.tvCreateTime at the break, the message names that resource, and
    // tvRemark and tvTitle are never checked.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCreateName;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new DialogPrestoreItemBodyBinding((ConstraintLayout) rootView, tvAmount, tvCreateName,
          tvCreateTime, tvRemark, tvTitle);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the
    // exception shows a readable id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
