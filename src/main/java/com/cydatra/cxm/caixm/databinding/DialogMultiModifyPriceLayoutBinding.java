/*
 * Holds typed references to the dialog_multi_modify_price_layout views: a search field, a product
 * RecyclerView, a number keyboard panel, line and spacer views, text labels and a nested
 * empty-page binding. inflate builds the tree and passes it to bind, which looks up each child by
 * ID in a fixed order and throws naming the first one absent. The empty-page view is not stored
 * directly: once found, it is wrapped by CommonEmptyPageBinding.bind, and the field keeps that
 * nested binding. Every reference is final and set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class DialogMultiModifyPriceLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NewSearchView searchView;

  @NonNull
  public final ImageView cancelImage;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * topLineView, middleLineView, bottomSpaceView and closeView.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View bottomSpaceView;

  /**
   * A binding rather than a view, built from the view found under R.id.layoutEmpty.
   */
  @NonNull
  public final CommonEmptyPageBinding emptyPageBinding;

  @NonNull
  public final LinearLayout numberLayout;

  /**
   * Bound from R.id.layout_number_input, not R.id.layoutNumber, which belongs to the separate
   * LinearLayout numberLayout.
   */
  @NonNull
  public final NumberKeyboardPanel numberKeyboard;

  @NonNull
  public final View topLineView;

  @NonNull
  public final View middleLineView;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView categoryText;

  /**
   * Typed as AppCompatTextView, unlike the other labels, so the view under R.id.tvNext must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView nextText;

  @NonNull
  public final TextView salePriceTitleText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View closeView;

  /**
   * Stores the references as given with no null checks; bind is what guarantees each one was
   * found.
   */
  public DialogMultiModifyPriceLayoutBinding(@NonNull LinearLayout root,
      @NonNull NewSearchView searchView, @NonNull ImageView cancelImage,
      @NonNull View bottomLineView, @NonNull View bottomSpaceView,
      @NonNull CommonEmptyPageBinding emptyPageBinding, @NonNull LinearLayout numberLayout,
      @NonNull NumberKeyboardPanel numberKeyboard, @NonNull View topLineView,
      @NonNull View middleLineView, @NonNull RecyclerView productList,
      @NonNull TextView categoryText, @NonNull AppCompatTextView nextText,
      @NonNull TextView salePriceTitleText, @NonNull TextView saveText,
      @NonNull TextView titleText, @NonNull View closeView) {
    this.root = root;
    this.searchView = searchView;
    this.cancelImage = cancelImage;
    this.bottomLineView = bottomLineView;
    this.bottomSpaceView = bottomSpaceView;
    this.emptyPageBinding = emptyPageBinding;
    this.numberLayout = numberLayout;
    this.numberKeyboard = numberKeyboard;
    this.topLineView = topLineView;
    this.middleLineView = middleLineView;
    this.productList = productList;
    this.categoryText = categoryText;
    this.nextText = nextText;
    this.salePriceTitleText = salePriceTitleText;
    this.saveText = saveText;
    this.titleText = titleText;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMultiModifyPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiModifyPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, but attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_multi_modify_price_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiModifyPriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id naming the missing view; falling
    // through to the return means all were found.
    missingId: {
      id = R.id.etSearch;
      NewSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.layoutBottomLine;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.layoutBottomSpace;
      View bottomSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpaceView == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      // Looked up as a plain View because only the nested binding needs its type; this null check
      // runs first, so a missing layoutEmpty is reported under its own ID.
      View emptyPageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind ends this bind
      // before the later views are checked.
      CommonEmptyPageBinding emptyPageBinding = CommonEmptyPageBinding.bind(emptyPageView);

      id = R.id.layoutNumber;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.layout_number_input;
      NumberKeyboardPanel numberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboard == null) {
        break missingId;
      }

      id = R.id.layoutTopLine;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.middle_line;
      View middleLineView = ViewBindings.findChildViewById(rootView, id);
      if (middleLineView == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tvSalePriceTitle;
      TextView salePriceTitleText = ViewBindings.findChildViewById(rootView, id);
      if (salePriceTitleText == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewClose;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here after all lookups have passed.
      return new DialogMultiModifyPriceLayoutBinding((LinearLayout) rootView, searchView,
          cancelImage, bottomLineView, bottomSpaceView, emptyPageBinding, numberLayout,
          numberKeyboard, topLineView, middleLineView, productList, categoryText, nextText,
          salePriceTitleText, saveText, titleText, closeView);
    }
    // Resolves the failing ID to its resource name, so the message names only the first view
    // missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
