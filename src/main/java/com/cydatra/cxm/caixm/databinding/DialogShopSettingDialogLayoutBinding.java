/*
 * Maps the dialog_shop_setting_dialog_layout views onto typed fields, including an
 * ArrowVectorImage from the common widget library and a RecyclerView. The two inflate overloads
 * create the view tree and pass its root to bind. bind resolves six children by ID in a fixed
 * order and either returns a filled instance or throws a NullPointerException naming the first ID
 * not found. Once built, the instance just holds final references, and getRoot returns the
 * LinearLayout root.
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

public final class DialogShopSettingDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ArrowVectorImage imgCancel;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTag;

  public DialogShopSettingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ArrowVectorImage imgCancel, @NonNull LinearLayout layoutBack,
      @NonNull RecyclerView selectList, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvSubmit, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.layoutBack = layoutBack;
    this.selectList = selectList;
    this.titleLayout = titleLayout;
    this.tvSubmit = tvSubmit;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the optional addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shop_setting_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopSettingDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first one that returns null breaks out with id still set to
    // that view's ID, and getResourceName below turns it into a readable name for the message.
    missingId: {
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

      id = R.id.select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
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

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new DialogShopSettingDialogLayoutBinding((LinearLayout) rootView, imgCancel,
          layoutBack, selectList, titleLayout, tvSubmit, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
