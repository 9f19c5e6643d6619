/*
 * Gives code references to the views of the price_batch_update layout, whose root is a
 * LinearLayout. inflate loads the layout and passes its root to bind, which runs fourteen id
 * lookups in a fixed order. The views at layoutEmpty and layoutOrderHeader are wrapped in their
 * own nested bindings, and all results go to the constructor. Any failed lookup ends bind with an
 * exception naming that id, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.keyboard.ui.NumberKeyboardPanel;

import pro.cn.com.common.widget.form.TextContainer;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class PriceBatchUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * categoryList and productList are separate RecyclerViews found by their own ids.
   */
  @NonNull
  public final RecyclerView categoryList;

  /**
   * Filled from the view with id etSearch, typed as NewSearchView; the field name differs from the
   * id.
   */
  @NonNull
  public final NewSearchView searchView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutActionBar;

  @NonNull
  public final CardView layoutBottomAction;

  /**
   * A nested CommonEmptyPageBinding over the view with id layoutEmpty, which is a different class
   * from the empty-state binding used by the prestore dialog binding.
   */
  @NonNull
  public final CommonEmptyPageBinding layoutEmpty;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final NumberKeyboardPanel layoutNumberInput;

  /**
   * A nested binding over the view with id layoutOrderHeader; its fields give access to that part
   * of the layout.
   */
  @NonNull
  public final LayoutPriceBatchUpdateHeaderBinding layoutOrderHeader;

  @NonNull
  public final RecyclerView productList;

  /**
   * tvCancel, tvNext and tvSave are typed as TextContainer, not TextView, despite the tv prefix.
   */
  @NonNull
  public final TextContainer tvCancel;

  @NonNull
  public final TextContainer tvNext;

  @NonNull
  public final TextContainer tvSave;

  @NonNull
  public final TextView tvTitle;

  public PriceBatchUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull NewSearchView searchView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutActionBar,
      @NonNull CardView layoutBottomAction, @NonNull CommonEmptyPageBinding layoutEmpty,
      @NonNull LinearLayout layoutNumber, @NonNull NumberKeyboardPanel layoutNumberInput,
      @NonNull LayoutPriceBatchUpdateHeaderBinding layoutOrderHeader,
      @NonNull RecyclerView productList, @NonNull TextContainer tvCancel,
      @NonNull TextContainer tvNext, @NonNull TextContainer tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.searchView = searchView;
    this.ivClose = ivClose;
    this.layoutActionBar = layoutActionBar;
    this.layoutBottomAction = layoutBottomAction;
    this.layoutEmpty = layoutEmpty;
    this.layoutNumber = layoutNumber;
    this.layoutNumberInput = layoutNumberInput;
    this.layoutOrderHeader = layoutOrderHeader;
    this.productList = productList;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceBatchUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without layout params from a container and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceBatchUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.price_batch_update, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBatchUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so after a break it names the failed view; later ids
    // are never checked.
    missingId: {
      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.etSearch;
      NewSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      ConstraintLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutBottomAction;
      CardView layoutBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAction == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so any failure inside it
      // happens before productList and the later views are looked up.
      CommonEmptyPageBinding binding_layoutEmpty = CommonEmptyPageBinding.bind(layoutEmpty);

      id = R.id.layoutNumber;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_number_input;
      NumberKeyboardPanel layoutNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberInput == null) {
        break missingId;
      }

      id = R.id.layoutOrderHeader;
      View layoutOrderHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderHeader == null) {
        break missingId;
      }
      // Same pattern as layoutEmpty: the raw view is kept only long enough to build its nested
      // binding.
      LayoutPriceBatchUpdateHeaderBinding binding_layoutOrderHeader = LayoutPriceBatchUpdateHeaderBinding.bind(layoutOrderHeader);

      id = R.id.productList;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextContainer tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextContainer tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextContainer tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // though all lookups succeeded.
      return new PriceBatchUpdateBinding((LinearLayout) rootView, categoryList, searchView, ivClose,
          layoutActionBar, layoutBottomAction, binding_layoutEmpty, layoutNumber,
          layoutNumberInput, binding_layoutOrderHeader, productList, tvCancel, tvNext, tvSave,
          tvTitle);
    }
    // For example, if tvSave is missing, id holds R.id.tvSave here and the message ends in
    // id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
