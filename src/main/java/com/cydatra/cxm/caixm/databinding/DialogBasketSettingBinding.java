/*
 * Gives typed access to the views of the dialog_basket_setting layout, so callers never look them
 * up by id. Either inflate overload inflates the layout and passes the new root to bind. bind
 * looks up five child views in a fixed order and builds the holder only when every one is found.
 * getRoot then returns the LinearLayout at the top of the layout.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.form.ArrowVectorImage;

public final class DialogBasketSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final ArrowVectorImage imgCancel;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvSubmit;

  public DialogBasketSettingBinding(@NonNull LinearLayout root, @NonNull RecyclerView goodsList,
      @NonNull ArrowVectorImage imgCancel, @NonNull LinearLayout layoutBack,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvSubmit) {
    this.root = root;
    this.goodsList = goodsList;
    this.imgCancel = imgCancel;
    this.layoutBack = layoutBack;
    this.titleLayout = titleLayout;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBasketSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout_* attributes are not applied until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasketSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching LayoutParams for the root.
    // Attaching is forced off here and done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_basket_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasketSettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup. On a break it still names the view that was not found, and
    // because lookups stop at the first miss, a layout lacking several views reports only the
    // earliest one checked.
    int id;
    missingId: {
      id = R.id.goodsListView;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ArrowVectorImage imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new DialogBasketSettingBinding((LinearLayout) rootView, goodsList, imgCancel,
          layoutBack, titleLayout, tvSubmit);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvSubmit yields "Missing required view with ID:
    // com.cydatra.cxm.caixm:id/tvSubmit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
