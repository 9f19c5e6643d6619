/*
 * Binds the spend_detail_dialog layout: a LinearLayout root with a close icon, a bottom CardView,
 * a divider, three RecyclerViews, a NestedScrollView, a TextContainer and two title TextViews.
 * Both inflate overloads end in bind. bind finds all ten children by id in a fixed order and
 * returns a binding with each one set, or throws naming the first id it could not find. bind only
 * locates the views; it sets no adapter, layout manager or listener on any of them.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.TextContainer;

public final class SpendDetailDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CardView bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView basicInfoList;

  @NonNull
  public final RecyclerView filesList;

  @NonNull
  public final RecyclerView subList;

  @NonNull
  public final NestedScrollView bodyScrollView;

  @NonNull
  public final TextContainer deleteContainer;

  @NonNull
  public final TextView tableTitleText;

  @NonNull
  public final TextView titleText;

  public SpendDetailDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull CardView bottomLayout, @NonNull View divider, @NonNull RecyclerView basicInfoList,
      @NonNull RecyclerView filesList, @NonNull RecyclerView subList,
      @NonNull NestedScrollView bodyScrollView, @NonNull TextContainer deleteContainer,
      @NonNull TextView tableTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.basicInfoList = basicInfoList;
    this.filesList = filesList;
    this.subList = subList;
    this.bodyScrollView = bodyScrollView;
    this.deleteContainer = deleteContainer;
    this.tableTitleText = tableTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpendDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpendDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.spend_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpendDetailDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Each lookup searches the whole subtree below rootView, so how deeply a view is nested in
      // the layout does not affect whether it is found.
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      CardView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The divider field is the view with id line.
      id = R.id.line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.listBasicInfo;
      RecyclerView basicInfoList = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoList == null) {
        break missingId;
      }

      id = R.id.listFiles;
      RecyclerView filesList = ViewBindings.findChildViewById(rootView, id);
      if (filesList == null) {
        break missingId;
      }

      id = R.id.listSubList;
      RecyclerView subList = ViewBindings.findChildViewById(rootView, id);
      if (subList == null) {
        break missingId;
      }

      id = R.id.scrollViewBody;
      NestedScrollView bodyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bodyScrollView == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      // Assigning to TextContainer casts the result, so a view of another class under tvDelete
      // throws ClassCastException rather than breaking out.
      TextContainer deleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = R.id.tvTableTitle;
      TextView tableTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tableTitleText == null) {
        break missingId;
      }

      // Checked last, so tvTitle is reported only when the nine views before it were all found.
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SpendDetailDialogBinding((LinearLayout) rootView, closeIcon, bottomLayout, divider,
          basicInfoList, filesList, subList, bodyScrollView, deleteContainer, tableTitleText,
          titleText);
    }
    // Converts the numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
