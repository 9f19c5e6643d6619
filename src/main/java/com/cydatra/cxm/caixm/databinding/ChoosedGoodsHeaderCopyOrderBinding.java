/*
 * Binds the choosed_goods_header_copy_order layout, a LinearLayout root with twelve required
 * children. Two ConstraintLayout panels are named for a simple and an expand model. The close
 * icons, close containers, copy-order texts and goods-info texts each come as an unsuffixed and a
 * 2-suffixed pair, alongside an expand LinearLayout and a ScrollView. inflate creates the tree and
 * hands it to bind. bind resolves every child before building the binding, so no field is ever
 * null.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class ChoosedGoodsHeaderCopyOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final RelativeLayout layoutClose;

  @NonNull
  public final RelativeLayout layoutClose2;

  /**
   * Both panel fields are set whenever bind succeeds. Nothing here chooses which panel is shown,
   * so that is left to callers.
   */
  @NonNull
  public final ConstraintLayout layoutCopyOrderExpandModel;

  @NonNull
  public final ConstraintLayout layoutCopyOrderSimpleModel;

  @NonNull
  public final LinearLayout layoutExpand;

  /**
   * Unlike the other layout fields this one is a ScrollView, so code that treats it as a plain
   * layout container must use the ScrollView type.
   */
  @NonNull
  public final ScrollView layoutGoodsInfo2;

  @NonNull
  public final TextView tvCopyOrder;

  @NonNull
  public final TextView tvCopyOrder2;

  @NonNull
  public final TextView tvGoodsInfo;

  @NonNull
  public final TextView tvGoodsInfo2;

  /**
   * Arguments follow the field declaration order. bind passes its lookups in that same order, with
   * the cast root first.
   */
  public ChoosedGoodsHeaderCopyOrderBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose2, @NonNull RelativeLayout layoutClose,
      @NonNull RelativeLayout layoutClose2,
      @NonNull ConstraintLayout layoutCopyOrderExpandModel,
      @NonNull ConstraintLayout layoutCopyOrderSimpleModel, @NonNull LinearLayout layoutExpand,
      @NonNull ScrollView layoutGoodsInfo2, @NonNull TextView tvCopyOrder,
      @NonNull TextView tvCopyOrder2, @NonNull TextView tvGoodsInfo,
      @NonNull TextView tvGoodsInfo2) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.layoutClose = layoutClose;
    this.layoutClose2 = layoutClose2;
    this.layoutCopyOrderExpandModel = layoutCopyOrderExpandModel;
    this.layoutCopyOrderSimpleModel = layoutCopyOrderSimpleModel;
    this.layoutExpand = layoutExpand;
    this.layoutGoodsInfo2 = layoutGoodsInfo2;
    this.tvCopyOrder = tvCopyOrder;
    this.tvCopyOrder2 = tvCopyOrder2;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsInfo2 = tvGoodsInfo2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChoosedGoodsHeaderCopyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosedGoodsHeaderCopyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params. Attaching happens separately so that
    // bind gets the inflated LinearLayout root, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.choosed_goods_header_copy_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoosedGoodsHeaderCopyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if layoutExpand is
    // absent, the six lookups before it succeed, id holds R.id.layoutExpand, the remaining five
    // are never searched, and the exception names layoutExpand.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivClose2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.layoutClose;
      RelativeLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutClose2;
      RelativeLayout layoutClose2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose2 == null) {
        break missingId;
      }

      id = R.id.layoutCopyOrderExpandModel;
      ConstraintLayout layoutCopyOrderExpandModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyOrderExpandModel == null) {
        break missingId;
      }

      id = R.id.layoutCopyOrderSimpleModel;
      ConstraintLayout layoutCopyOrderSimpleModel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopyOrderSimpleModel == null) {
        break missingId;
      }

      id = R.id.layoutExpand;
      LinearLayout layoutExpand = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpand == null) {
        break missingId;
      }

      id = R.id.layoutGoodsInfo2;
      ScrollView layoutGoodsInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsInfo2 == null) {
        break missingId;
      }

      id = R.id.tvCopyOrder;
      TextView tvCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tvCopyOrder2;
      TextView tvCopyOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder2 == null) {
        break missingId;
      }

      id = R.id.tvGoodsInfo;
      TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tvGoodsInfo2;
      TextView tvGoodsInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo2 == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups pass. A root that is not a LinearLayout
      // throws ClassCastException only when every child exists.
      return new ChoosedGoodsHeaderCopyOrderBinding((LinearLayout) rootView, ivClose, ivClose2,
          layoutClose, layoutClose2, layoutCopyOrderExpandModel, layoutCopyOrderSimpleModel,
          layoutExpand, layoutGoodsInfo2, tvCopyOrder, tvCopyOrder2, tvGoodsInfo, tvGoodsInfo2);
    }
    // id still holds the last ID assigned before the break, which is the missing one.
    // getResourceName converts it so the exception text identifies that view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
