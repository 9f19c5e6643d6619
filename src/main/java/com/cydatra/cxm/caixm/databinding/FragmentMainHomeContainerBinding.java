/*
 * Binds the fragment_main_home_container view tree, a RelativeLayout root, to typed fields. These
 * are the batch list and goods list containers, the batch operate and sort bars, a goods input
 * layout, a CxmActionBar and two goods texts. inflate builds the tree from the layout resource and
 * passes its root to bind. bind looks up the eight required children in a fixed order and returns
 * the binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first absent id. Most field names differ from their layout ids, so use bind to map one to the
 * other.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.lib.actionbar.ui.CxmActionBar;

public final class FragmentMainHomeContainerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from the id layout_batch_list_container.
   */
  @NonNull
  public final LinearLayout batchListContainer;

  /**
   * Bound from the id layoutBatchOperate.
   */
  @NonNull
  public final LinearLayout batchOperateLayout;

  @NonNull
  public final LinearLayout batchSortLayout;

  /**
   * Bound from the id layout_goods_input_or_choosed; the field and the id are spelled differently.
   */
  @NonNull
  public final LinearLayout goodsInputOrChosenLayout;

  @NonNull
  public final LinearLayout goodsListContainer;

  /**
   * Bound from the id layoutHomeActionBar.
   */
  @NonNull
  public final CxmActionBar homeActionBar;

  /**
   * Bound from the id tv_goods_bottom, and goodsTopText below from tv_goods_top.
   */
  @NonNull
  public final TextView goodsBottomText;

  @NonNull
  public final TextView goodsTopText;

  /**
   * Six parameters share the type LinearLayout or TextView, so a reordering here compiles but
   * mis-wires fields. Keep this order in step with the call in bind.
   */
  public FragmentMainHomeContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout batchListContainer, @NonNull LinearLayout batchOperateLayout,
      @NonNull LinearLayout batchSortLayout, @NonNull LinearLayout goodsInputOrChosenLayout,
      @NonNull LinearLayout goodsListContainer, @NonNull CxmActionBar homeActionBar,
      @NonNull TextView goodsBottomText, @NonNull TextView goodsTopText) {
    this.rootView = rootView;
    this.batchListContainer = batchListContainer;
    this.batchOperateLayout = batchOperateLayout;
    this.batchSortLayout = batchSortLayout;
    this.goodsInputOrChosenLayout = goodsInputOrChosenLayout;
    this.goodsListContainer = goodsListContainer;
    this.homeActionBar = homeActionBar;
    this.goodsBottomText = goodsBottomText;
    this.goodsTopText = goodsTopText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not parent, comes back for bind. If
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_main_home_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first child that was
    // not found. For example, if only tv_goods_top is absent, all seven earlier lookups pass and
    // the error names tv_goods_top.
    missingId: {
      id = R.id.layout_batch_list_container;
      LinearLayout batchListContainer = ViewBindings.findChildViewById(rootView, id);
      if (batchListContainer == null) {
        break missingId;
      }

      id = R.id.layoutBatchOperate;
      LinearLayout batchOperateLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchOperateLayout == null) {
        break missingId;
      }

      id = R.id.layoutBatchSort;
      LinearLayout batchSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (batchSortLayout == null) {
        break missingId;
      }

      id = R.id.layout_goods_input_or_choosed;
      LinearLayout goodsInputOrChosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsInputOrChosenLayout == null) {
        break missingId;
      }

      id = R.id.layout_goods_list_container;
      LinearLayout goodsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsListContainer == null) {
        break missingId;
      }

      id = R.id.layoutHomeActionBar;
      CxmActionBar homeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (homeActionBar == null) {
        break missingId;
      }

      id = R.id.tv_goods_bottom;
      TextView goodsBottomText = ViewBindings.findChildViewById(rootView, id);
      if (goodsBottomText == null) {
        break missingId;
      }

      id = R.id.tv_goods_top;
      TextView goodsTopText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTopText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight lookups succeed. A layout with
      // another root type fails here with ClassCastException.
      return new FragmentMainHomeContainerBinding((RelativeLayout) rootView, batchListContainer,
          batchOperateLayout, batchSortLayout, goodsInputOrChosenLayout, goodsListContainer,
          homeActionBar, goodsBottomText, goodsTopText);
    }
    // Converts the int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
