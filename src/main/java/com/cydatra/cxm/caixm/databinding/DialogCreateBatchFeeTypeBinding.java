/*
 * Binds the dialog_create_batch_fee_type layout: inflate builds the tree from its
 * LinearLayoutCompat root, and bind finds an edit field, a ConfirmLayout and a tag text by id,
 * then wraps them with the root. If any of the three is absent, bind throws instead of returning a
 * binding.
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

public final class DialogCreateBatchFeeTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final NewClearEditText etSpend;

  @NonNull
  public final ConfirmLayout layoutRoot;

  @NonNull
  public final TextView tvTag;

  public DialogCreateBatchFeeTypeBinding(@NonNull LinearLayoutCompat rootView,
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
  public static DialogCreateBatchFeeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateBatchFeeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; attaching with a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_create_batch_fee_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateBatchFeeTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are tried in order et_spend, layoutRoot, tv_tag, and id keeps the one being tried,
    // so with both et_spend and tv_tag absent the exception names et_spend.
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

      // The root is cast only after all three children were found; a root of another class throws
      // ClassCastException.
      return new DialogCreateBatchFeeTypeBinding((LinearLayoutCompat) rootView, etSpend, layoutRoot,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
