/*
 * Wraps the fragment_goods_stock_editor layout, whose root is a DrawerLayout, exposing its list,
 * header row and title plus two nested bindings for included sub-layouts. inflate builds the tree
 * and hands it to bind; bind casts the root, finds each required view by ID and, for each included
 * layout, passes the found view to that layout's own bind. A view that is absent stops binding
 * with an exception that names its ID.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragmentGoodsStockEditorBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Not looked up by ID: bind casts the root itself, so drawerLayout and rootView are one and the
   * same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView editorList;

  /**
   * A nested binding over an included layout, giving access to that layout's child views through
   * its own fields.
   */
  @NonNull
  public final GoodsStockEditInputLayoutBinding inputLayout;

  @NonNull
  public final GoodsStockEditorBottomLayoutBinding bottomLayout;

  @NonNull
  public final LinearLayout layoutEditTableHeader;

  @NonNull
  public final TextView tvTitle;

  public FragmentGoodsStockEditorBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView editorList,
      @NonNull GoodsStockEditInputLayoutBinding inputLayout,
      @NonNull GoodsStockEditorBottomLayoutBinding bottomLayout,
      @NonNull LinearLayout layoutEditTableHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.editorList = editorList;
    this.inputLayout = inputLayout;
    this.bottomLayout = bottomLayout;
    this.layoutEditTableHeader = layoutEditTableHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsStockEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsStockEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attachment is done afterwards with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_goods_stock_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsStockEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before a missing view could be reported.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.editor_list;
      RecyclerView editorList = ViewBindings.findChildViewById(rootView, id);
      if (editorList == null) {
        break missingId;
      }

      id = R.id.goods_stock_edit_input_layout;
      // The included layout is found as a plain View and handed to its own binding's bind, which
      // deals with the views inside it; this method checks only that the include itself is
      // present.
      View goodsStockEditInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsStockEditInputLayout == null) {
        break missingId;
      }
      GoodsStockEditInputLayoutBinding inputLayout = GoodsStockEditInputLayoutBinding.bind(goodsStockEditInputLayout);

      id = R.id.goods_stock_editor_bottom_layout;
      View goodsStockEditorBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsStockEditorBottomLayout == null) {
        break missingId;
      }
      GoodsStockEditorBottomLayoutBinding bottomLayout = GoodsStockEditorBottomLayoutBinding.bind(goodsStockEditorBottomLayout);

      id = R.id.layout_edit_table_header;
      LinearLayout layoutEditTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditTableHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again to serve as the root, and the same instance also fills
      // drawerLayout.
      return new FragmentGoodsStockEditorBinding((DrawerLayout) rootView, drawerLayout, editorList,
          inputLayout, bottomLayout, layoutEditTableHeader, tvTitle);
    }
    // Reached only through a break, when id names the first view in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
