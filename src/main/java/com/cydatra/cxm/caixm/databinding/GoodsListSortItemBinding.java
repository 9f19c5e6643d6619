/*
 * Holds typed references to the views of the goods_list_sort_item layout: an image, a name text,
 * two TagViews and a supplier text inside a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind looks up the five children in order and throws on the first one absent, so only
 * a complete set reaches the constructor.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.TagView;

public final class GoodsListSortItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragImage;

  /**
   * The root cast to ConstraintLayout, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TagView packTypeTag;

  @NonNull
  public final TagView packType2Tag;

  @NonNull
  public final TextView supplierInfoText;

  public GoodsListSortItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dragImage,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView nameText,
      @NonNull TagView packTypeTag, @NonNull TagView packType2Tag,
      @NonNull TextView supplierInfoText) {
    this.rootView = rootView;
    this.dragImage = dragImage;
    this.rootContainer = rootContainer;
    this.nameText = nameText;
    this.packTypeTag = packTypeTag;
    this.packType2Tag = packType2Tag;
    this.supplierInfoText = supplierInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout parameters, then added explicitly so
    // that bind receives the root rather than parent.
    View root = inflater.inflate(R.layout.goods_list_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order iv_drag, tv_name, tv_packType, tv_packType2, tvSupplierInfo; the
   * first missing one decides the exception message.
   */
  @NonNull
  public static GoodsListSortItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_drag;
      ImageView dragImage = ViewBindings.findChildViewById(rootView, id);
      if (dragImage == null) {
        break missingId;
      }

      // Placed after the iv_drag check, so a root without that child is reported as a missing id
      // before its type is cast.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_packType;
      TagView packTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (packTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_packType2;
      TagView packType2Tag = ViewBindings.findChildViewById(rootView, id);
      if (packType2Tag == null) {
        break missingId;
      }

      id = R.id.tvSupplierInfo;
      TextView supplierInfoText = ViewBindings.findChildViewById(rootView, id);
      if (supplierInfoText == null) {
        break missingId;
      }

      // All five lookups found views, and rootView and rootContainer end up as the same instance.
      return new GoodsListSortItemBinding((ConstraintLayout) rootView, dragImage, rootContainer,
          nameText, packTypeTag, packType2Tag, supplierInfoText);
    }
    // id still holds the id whose lookup failed, for example R.id.tv_packType2 if only that
    // TagView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
