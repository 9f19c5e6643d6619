/*
 * Binds the dialog_product_details layout, rooted at a LinearLayout, to typed references for its
 * list, scroll, header and bottom areas, tags, form and text containers, and two included summary
 * sections. inflate hands the root to bind, which checks twenty ids in a fixed order. For the two
 * summary sections, bind finds the included root view and passes it to that section's own binding
 * class. The result therefore nests ProductDetailBottomBuyerSummaryBinding and
 * ProductDetailBottomDrpSummaryBinding alongside plain views. A missing id stops bind with an
 * exception that names it, and no binding is created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.TextContainer;

public final class DialogProductDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Holds a nested binding rather than a view. Its root is the view found under
   * R.id.layoutBuyerSummary.
   */
  @NonNull
  public final ProductDetailBottomBuyerSummaryBinding buyerSummary;

  @NonNull
  public final ProductDetailBottomDrpSummaryBinding drpSummary;

  @NonNull
  public final NestedScrollView goodsScroll;

  @NonNull
  public final ConstraintLayout layoutHeader;

  /**
   * Bound from the id layoutRoot, which is a child of the layout, not the LinearLayout kept in
   * rootView.
   */
  @NonNull
  public final FormContainer formContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TagView tagBasket;

  @NonNull
  public final TextView categoryInfo;

  @NonNull
  public final TextContainer copyText;

  @NonNull
  public final TextContainer deleteText;

  @NonNull
  public final TextContainer disableText;

  @NonNull
  public final TextContainer enableText;

  @NonNull
  public final TextView modifyProduct;

  @NonNull
  public final TextView stockInfo;

  /**
   * bind passes the parameters in exactly this order. With twenty-one parameters, many sharing a
   * type (four TextContainer, four TextView, two TagView, two ImageView, two ConstraintLayout),
   * swapped arguments would still compile. Any edit must keep this list and the call in bind
   * aligned.
   */
  public DialogProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goodsList, @NonNull ImageView imgCancel, @NonNull ImageView ivStatus,
      @NonNull ConstraintLayout layoutBottom, @NonNull ProductDetailBottomBuyerSummaryBinding buyerSummary,
      @NonNull ProductDetailBottomDrpSummaryBinding drpSummary, @NonNull NestedScrollView goodsScroll,
      @NonNull ConstraintLayout layoutHeader, @NonNull FormContainer formContainer,
      @NonNull TextView productName, @NonNull TagView tagView, @NonNull RelativeLayout titleLayout,
      @NonNull TagView tagBasket, @NonNull TextView categoryInfo, @NonNull TextContainer copyText,
      @NonNull TextContainer deleteText, @NonNull TextContainer disableText,
      @NonNull TextContainer enableText, @NonNull TextView modifyProduct, @NonNull TextView stockInfo) {
    this.rootView = rootView;
    this.goodsList = goodsList;
    this.imgCancel = imgCancel;
    this.ivStatus = ivStatus;
    this.layoutBottom = layoutBottom;
    this.buyerSummary = buyerSummary;
    this.drpSummary = drpSummary;
    this.goodsScroll = goodsScroll;
    this.layoutHeader = layoutHeader;
    this.formContainer = formContainer;
    this.productName = productName;
    this.tagView = tagView;
    this.titleLayout = titleLayout;
    this.tagBasket = tagBasket;
    this.categoryInfo = categoryInfo;
    this.copyText = copyText;
    this.deleteText = deleteText;
    this.disableText = disableText;
    this.enableText = enableText;
    this.modifyProduct = modifyProduct;
    this.stockInfo = stockInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind, not parent. The
    // later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Several ids differ from their field names: layoutGoods becomes goodsScroll, layoutRoot
    // becomes formContainer, tvBasket becomes tagBasket, and tvCopy becomes copyText. Keep this in
    // mind when matching a reported id to a field.
    missingId: {
      id = R.id.goodsList;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Only the included section's root is needed here, so it is found as a plain View. A null
      // result is reported under layoutBuyerSummary like any other missing id.
      id = R.id.layoutBuyerSummary;
      View layoutBuyerSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyerSummary == null) {
        break missingId;
      }
      // The section is bound here, before the remaining lookups. Whatever that bind does with the
      // section's children therefore happens before layoutDrpSummary and the later ids are
      // checked.
      ProductDetailBottomBuyerSummaryBinding buyerSummary = ProductDetailBottomBuyerSummaryBinding.bind(layoutBuyerSummary);

      id = R.id.layoutDrpSummary;
      View layoutDrpSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrpSummary == null) {
        break missingId;
      }
      // Binds the second included section the same way, straight after its root is found and
      // before layoutGoods is checked.
      ProductDetailBottomDrpSummaryBinding drpSummary = ProductDetailBottomDrpSummaryBinding.bind(layoutDrpSummary);

      id = R.id.layoutGoods;
      NestedScrollView goodsScroll = ViewBindings.findChildViewById(rootView, id);
      if (goodsScroll == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutRoot;
      FormContainer formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The view under tvBasket is a TagView, not a TextView, despite the tv prefix in its id.
      id = R.id.tvBasket;
      TagView tagBasket = ViewBindings.findChildViewById(rootView, id);
      if (tagBasket == null) {
        break missingId;
      }

      id = R.id.tvCategoryInfo;
      TextView categoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (categoryInfo == null) {
        break missingId;
      }

      // The ids tvCopy, tv_delete, tvDisable and tvEnable all resolve to TextContainer widgets,
      // not TextViews.
      id = R.id.tvCopy;
      TextContainer copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextContainer deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvDisable;
      TextContainer disableText = ViewBindings.findChildViewById(rootView, id);
      if (disableText == null) {
        break missingId;
      }

      id = R.id.tvEnable;
      TextContainer enableText = ViewBindings.findChildViewById(rootView, id);
      if (enableText == null) {
        break missingId;
      }

      id = R.id.tv_modify_product;
      TextView modifyProduct = ViewBindings.findChildViewById(rootView, id);
      if (modifyProduct == null) {
        break missingId;
      }

      id = R.id.tvStockInfo;
      TextView stockInfo = ViewBindings.findChildViewById(rootView, id);
      if (stockInfo == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Any other root type throws ClassCastException, but
      // only after all twenty lookups have passed.
      return new DialogProductDetailsBinding((LinearLayout) rootView, goodsList, imgCancel, ivStatus,
          layoutBottom, buyerSummary, drpSummary, goodsScroll, layoutHeader, formContainer,
          productName, tagView, titleLayout, tagBasket, categoryInfo, copyText, deleteText,
          disableText, enableText, modifyProduct, stockInfo);
    }
    // Reports the first id that failed, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
