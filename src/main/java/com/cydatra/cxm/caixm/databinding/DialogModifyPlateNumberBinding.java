/*
 * Wraps the dialog_modify_plate_number layout. inflate builds the view tree and passes it to bind,
 * which finds the five required children by ID and throws on the first one absent. Otherwise bind
 * stores them as final references alongside the LinearLayout root.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.NewClearEditText;

public final class DialogModifyPlateNumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound from R.id.et_plate_number.
   */
  @NonNull
  public final NewClearEditText plateNumberInput;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView savePlateNumberText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the references with no null checks; only bind guarantees they all exist.
   */
  public DialogModifyPlateNumberBinding(@NonNull LinearLayout root,
      @NonNull NewClearEditText plateNumberInput, @NonNull ImageView cancelImage,
      @NonNull RelativeLayout titleLayout, @NonNull TextView savePlateNumberText,
      @NonNull TextView titleText) {
    this.root = root;
    this.plateNumberInput = plateNumberInput;
    this.cancelImage = cancelImage;
    this.titleLayout = titleLayout;
    this.savePlateNumberText = savePlateNumberText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogModifyPlateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyPlateNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching happens only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_modify_plate_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyPlateNumberBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this block with id still holding the failed lookup's ID;
    // reaching the return means every lookup found a view.
    missingId: {
      id = R.id.et_plate_number;
      NewClearEditText plateNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (plateNumberInput == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_save_plate_number;
      TextView savePlateNumberText = ViewBindings.findChildViewById(rootView, id);
      if (savePlateNumberText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a layout with another root type fails here even when
      // every child was found.
      return new DialogModifyPlateNumberBinding((LinearLayout) rootView, plateNumberInput,
          cancelImage, titleLayout, savePlateNumberText, titleText);
    }
    // Resolves the ID to its resource name for the message; only the first missing view in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
