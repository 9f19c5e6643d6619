/*
 * Binds the create_product_class_type_title layout to final fields: a LinearLayout root holding a
 * FormContainer, five title TextViews and a TextContainer. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an existing tree to bind. Both routes end in bind,
 * which resolves all seven children in a fixed order. The binding is returned only when every
 * lookup succeeds; otherwise a NullPointerException names the first missing ID.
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

import pro.cn.com.common.widget.form.FormContainer;
import pro.cn.com.common.widget.form.TextContainer;

public final class CreateProductClassTypeTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FormContainer itemLayout;

  /**
   * title1 to title5 map to tvClassTypeTitle1 through tvClassTypeTitle5, in matching order.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextContainer goodsSort;

  public CreateProductClassTypeTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FormContainer itemLayout, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
      @NonNull TextContainer goodsSort) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.goodsSort = goodsSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProductClassTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProductClassTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the root's layout
    // params. The explicit addView then attaches the root only on request, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.create_product_class_type_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProductClassTypeTitleBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup, so after a break it names the view that
    // was missing. For example, if tvClassTypeTitle3 is absent, title1 and title2 are found, the
    // break leaves id at tvClassTypeTitle3, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.item_layout;
      FormContainer itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.tvClassTypeTitle1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.tvClassTypeTitle2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tvClassTypeTitle3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tvClassTypeTitle4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.tvClassTypeTitle5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.tvGoodsSort;
      TextContainer goodsSort = ViewBindings.findChildViewById(rootView, id);
      if (goodsSort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a LinearLayout, even when all
      // children were found.
      return new CreateProductClassTypeTitleBinding((LinearLayout) rootView, itemLayout, title1,
          title2, title3, title4, title5, goodsSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
