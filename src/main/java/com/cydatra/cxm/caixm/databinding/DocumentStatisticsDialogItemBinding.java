/*
 * Binds document_statistics_dialog_item, whose root LinearLayout holds a HandOverAccountGridView,
 * a MultilineEditText and a header TextView. bind checks those three children in order and throws
 * on the first one missing. The root is exposed twice, as rootView and rootContainer, which are
 * the same object.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.supercashier.view.HandOverAccountGridView;

import pro.cn.com.common.widget.MultilineEditText;

public final class DocumentStatisticsDialogItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HandOverAccountGridView billStatisticsList;

  @NonNull
  public final MultilineEditText etRemark;

  @NonNull
  public final TextView itemHeader2;

  /**
   * Always the same instance as rootView; bind gets it by casting the root.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public DocumentStatisticsDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull HandOverAccountGridView billStatisticsList,
      @NonNull LinearLayout rootContainer,
      @NonNull MultilineEditText etRemark,
      @NonNull TextView itemHeader2) {
    this.rootView = rootView;
    this.billStatisticsList = billStatisticsList;
    this.rootContainer = rootContainer;
    this.etRemark = etRemark;
    this.itemHeader2 = itemHeader2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentStatisticsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentStatisticsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params. Attaching is done below by addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.document_statistics_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentStatisticsDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bill_statistics_list;
      HandOverAccountGridView billStatisticsList = ViewBindings.findChildViewById(rootView, id);
      if (billStatisticsList == null) {
        break missingId;
      }

      // findChildViewById never matches the root's own id, so the container comes from a cast of
      // the root instead. This throws a ClassCastException if the root is not a LinearLayout.
      final LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.etRemark;
      MultilineEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.item_header_2;
      TextView itemHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader2 == null) {
        break missingId;
      }

      return new DocumentStatisticsDialogItemBinding((LinearLayout) rootView, billStatisticsList,
          rootContainer, etRemark, itemHeader2);
    }
    // If bill_statistics_list is present but etRemark is absent, id holds R.id.etRemark at this
    // point. The exception then names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
