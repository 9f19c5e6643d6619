/*
 * Binds the multi_modify_price_product_list_item_layout resource, whose root is a FormContainer,
 * keeping typed references to the root and to seven child views. Both inflate overloads pass the
 * inflated root to bind, which resolves the child ids in order and either constructs the binding
 * or throws with the resource name of the first absent id. The root is stored twice, as rootView
 * and as formContainer, and bind makes both fields point at the same object.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.base.view.widget.input.InputWithKeyboard;

import pro.cn.com.common.widget.TagView;
import pro.cn.com.common.widget.form.FormContainer;

public final class MultiModifyPriceProductListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final FormContainer rootView;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final InputWithKeyboard layoutPrice;

  /**
   * Same object as rootView, because bind assigns it from the root itself rather than from an id
   * lookup.
   */
  @NonNull
  public final FormContainer formContainer;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPurchasePrice;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewEndLineTitle1;

  @NonNull
  public final View viewEndLineTitle2;

  /**
   * Any FormContainer is accepted for formContainer; only bind ensures that it is the same object
   * as rootView.
   */
  public MultiModifyPriceProductListItemLayoutBinding(@NonNull FormContainer rootView,
      @NonNull ConstraintLayout layoutName, @NonNull InputWithKeyboard layoutPrice,
      @NonNull FormContainer formContainer, @NonNull TagView tagView, @NonNull TextView tvName,
      @NonNull TextView tvPurchasePrice, @NonNull View viewEndLineTitle1,
      @NonNull View viewEndLineTitle2) {
    this.rootView = rootView;
    this.layoutName = layoutName;
    this.layoutPrice = layoutPrice;
    this.formContainer = formContainer;
    this.tagView = tagView;
    this.tvName = tvName;
    this.tvPurchasePrice = tvPurchasePrice;
    this.viewEndLineTitle1 = viewEndLineTitle1;
    this.viewEndLineTitle2 = viewEndLineTitle2;
  }

  /**
   * Returns the FormContainer root, which also backs the formContainer field.
   */
  @Override
  @NonNull
  public FormContainer getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the item root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static MultiModifyPriceProductListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at parent.addView, so a parent is required
   * in that case.
   */
  @NonNull
  public static MultiModifyPriceProductListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned view is the inflated root;
    // parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.multi_modify_price_product_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiModifyPriceProductListItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below with its id.
    int id;
    // Ids are checked in the order below, so when layoutName and tag_view are both absent, the
    // error names layoutName.
    missingId: {
      id = R.id.layoutName;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutPrice;
      InputWithKeyboard layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      // This cast runs before the tag_view and later lookups. A root that is not a FormContainer
      // therefore throws ClassCastException even if those later views are also absent, instead of
      // producing the missing-id error.
      FormContainer formContainer = (FormContainer) rootView;

      id = R.id.tag_view;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPurchasePrice;
      TextView tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle1;
      View viewEndLineTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle1 == null) {
        break missingId;
      }

      id = R.id.viewEndLineTitle2;
      View viewEndLineTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewEndLineTitle2 == null) {
        break missingId;
      }

      // This cast repeats the one above and cannot fail here, since a root of any other type would
      // already have thrown when formContainer was assigned.
      return new MultiModifyPriceProductListItemLayoutBinding((FormContainer) rootView, layoutName,
          layoutPrice, formContainer, tagView, tvName, tvPurchasePrice, viewEndLineTitle1,
          viewEndLineTitle2);
    }
    // Converts the failed id, still held in id, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
