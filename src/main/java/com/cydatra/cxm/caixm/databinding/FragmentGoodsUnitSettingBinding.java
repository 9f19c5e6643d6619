/*
 * Binds the fragment_goods_unit_setting layout, rooted at a LinearLayout, to fields for an add
 * button, a header container, a pull-to-refresh list and a nested binding for an included table
 * header. bind looks the views up by ID in a fixed order and returns a binding only when all of
 * them exist; otherwise it throws naming the first one it could not find.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;

public final class FragmentGoodsUnitSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  /**
   * Wraps the included table-header layout; its inner views are reached through this nested
   * binding's fields rather than through this class.
   */
  @NonNull
  public final GoodsUnitListTableHeaderBinding layoutTableHeader;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final ConstraintLayout relaHeader;

  public FragmentGoodsUnitSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull GoodsUnitListTableHeaderBinding layoutTableHeader,
      @NonNull PullToRefreshRecyclerView listContent, @NonNull ConstraintLayout relaHeader) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layoutTableHeader = layoutTableHeader;
    this.listContent = listContent;
    this.relaHeader = relaHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsUnitSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what comes back; a non-null parent only
    // provides layout parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_goods_unit_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsUnitSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The include is first checked as a plain View; only when it is present is it handed to the
      // nested binding's bind.
      id = R.id.layout_table_header;
      View layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }
      GoodsUnitListTableHeaderBinding binding_layoutTableHeader = GoodsUnitListTableHeaderBinding.bind(layoutTableHeader);

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.rela_header;
      ConstraintLayout relaHeader = ViewBindings.findChildViewById(rootView, id);
      if (relaHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the lookups, so a root of another type fails
      // only once every required ID has been found.
      return new FragmentGoodsUnitSettingBinding((LinearLayout) rootView, btnAdd,
          binding_layoutTableHeader, listContent, relaHeader);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
