/*
 * Gives typed access to the views of the dialog_set_bill_employees_layout layout. Inflating hands
 * the root to bind, which finds seven required children by id one at a time. bind then gives them,
 * with the root, to the constructor, which keeps them in final fields. If any id is absent, bind
 * throws a NullPointerException naming the first one missing.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogSetBillEmployeesLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * This list uses the id rcv_content, while the bill batch dialog binding names its list
   * list_content, so shared code cannot reach both through one field name.
   */
  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Saves each argument as is; the views are known to be non-null only when bind is the caller.
   */
  public DialogSetBillEmployeesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectAll, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView rcvContent, @NonNull LinearLayout selectAllLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.layoutHeader = layoutHeader;
    this.rcvContent = rcvContent;
    this.selectAllLayout = selectAllLayout;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetBillEmployeesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, so no container supplies layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetBillEmployeesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's root for bind; a non-null
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_set_bill_employees_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as parent is used directly; the view is
      // added before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetBillEmployeesLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id holds the lookup in progress. For example, if tv_commit is absent, the block exits with
    // id equal to R.id.tv_commit, and tv_select_all is never searched for.
    missingId: {
      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only if all seven views exist; the cast needs the layout's root element to be a
      // ConstraintLayout.
      return new DialogSetBillEmployeesLayoutBinding((ConstraintLayout) rootView, ivSelectAll,
          layoutHeader, rcvContent, selectAllLayout, tvCancel, tvCommit, tvSelectAll);
    }
    // Converts the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
