/*
 * Binds the views of the dialog_create_spend_category_layout resource to typed fields. inflate
 * builds the view tree and hands its root to bind. bind looks up three required child views by ID
 * and passes them, with the root, to the constructor. A missing child stops bind with a
 * NullPointerException that names the first ID it could not find, so callers get either a fully
 * populated instance or none.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.NewClearEditText;
import pro.cn.com.common.widget.container.ConfirmLayout;

public final class DialogCreateSpendCategoryLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final NewClearEditText etSpend;

  @NonNull
  public final ConfirmLayout layoutRoot;

  @NonNull
  public final TextView tvTag;

  public DialogCreateSpendCategoryLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NewClearEditText etSpend, @NonNull ConfirmLayout layoutRoot,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.etSpend = etSpend;
    this.layoutRoot = layoutRoot;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateSpendCategoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateSpendCategoryLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because attaching is left to addView.
    // Calling with attachToParent true and a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_create_spend_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateSpendCategoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves the first missing one for the
    // message. For example, with et_spend found but layoutRoot absent, tv_tag is never searched
    // and the message ends in package:id/layoutRoot.
    missingId: {
      id = R.id.et_spend;
      NewClearEditText etSpend = ViewBindings.findChildViewById(rootView, id);
      if (etSpend == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      ConfirmLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new DialogCreateSpendCategoryLayoutBinding((LinearLayoutCompat) rootView, etSpend,
          layoutRoot, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
