/*
 * Binds the dialog_calculate_setting layout to typed fields: a goods RecyclerView, an
 * ArrowVectorImage for cancel, a back container, a title bar and a submit text. inflate builds the
 * tree and defers to bind. bind resolves the five children in a fixed order and builds the binding
 * only when all of them resolve. The fields are final, so one binding always points at the views
 * of a single inflated tree.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.ArrowVectorImage;

public final class DialogCalculateSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodsListView;

  @NonNull
  public final ArrowVectorImage imgCancel;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvSubmit;

  public DialogCalculateSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goodsListView, @NonNull ArrowVectorImage imgCancel,
      @NonNull LinearLayout layoutBack, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.goodsListView = goodsListView;
    this.imgCancel = imgCancel;
    this.layoutBack = layoutBack;
    this.titleLayout = titleLayout;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalculateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params, so the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalculateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_calculate_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalculateSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks to the throw below. Children are checked in the listed
    // order, and no lookup after the first failure runs.
    missingId: {
      id = R.id.goodsListView;
      RecyclerView goodsListView = ViewBindings.findChildViewById(rootView, id);
      if (goodsListView == null) {
        break missingId;
      }

      // The declared type decides the cast. A view with img_cancel that is not an ArrowVectorImage
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.img_cancel;
      ArrowVectorImage imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogCalculateSettingBinding((LinearLayout) rootView, goodsListView, imgCancel,
          layoutBack, titleLayout, tvSubmit);
    }
    // Turns the int ID into its resource name for the message; a failed tvSubmit lookup, for
    // example, names that entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
