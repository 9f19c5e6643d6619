/*
 * Binds the dialog_spend_category_manage_layout views under a LinearLayout root, among them a
 * RecyclerView, a Guideline and one field typed only as View. Inflation through either overload
 * ends in bind, which checks six IDs in sequence and builds the instance only if each is found.
 * The first absent ID ends the search and is reported by name in a NullPointerException. The
 * constructor just copies the views into final fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class DialogSpendCategoryManageLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RecyclerView spendList;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final AppCompatTextView tvAddSpendType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  public DialogSpendCategoryManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCancel, @NonNull RecyclerView spendList, @NonNull Guideline topLine,
      @NonNull AppCompatTextView tvAddSpendType, @NonNull TextView tvTitle,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.spendList = spendList;
    this.topLine = topLine;
    this.tvAddSpendType = tvAddSpendType;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpendCategoryManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpendCategoryManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when asked, and it needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.dialog_spend_category_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpendCategoryManageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, with id
    // still equal to the last ID tried, so the message names exactly the missing view.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.spend_list;
      RecyclerView spendList = ViewBindings.findChildViewById(rootView, id);
      if (spendList == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvAddSpendType;
      AppCompatTextView tvAddSpendType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSpendType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      // Typed as View, so any view type with this ID satisfies the lookup.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Only reached after all six lookups succeeded; a root that is not a LinearLayout makes this
      // cast throw.
      return new DialogSpendCategoryManageLayoutBinding((LinearLayout) rootView, imgCancel,
          spendList, topLine, tvAddSpendType, tvTitle, viewBottomLine);
    }
    // getResourceName maps the integer ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
