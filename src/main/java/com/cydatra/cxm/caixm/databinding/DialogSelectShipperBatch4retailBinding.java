/*
 * Gives typed access to the views of the dialog_select_shipper_batch4retail layout. The inflate
 * methods build the view tree and hand its root to bind. bind looks up eleven required children by
 * id in a fixed order and passes them, with the root, to the constructor, which only stores them
 * in final fields. If the layout lacks any of those ids, bind throws a NullPointerException naming
 * the first one missing, so the layout file and this class must change together.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

import pro.cn.com.common.widget.pulltorefresh.extras.recyclerview.PullToRefreshRecyclerView;
import pro.cn.com.common.widget.searchWidget.NewSearchView;

public final class DialogSelectShipperBatch4retailBinding implements ViewBinding {
  /**
   * The same object that was handed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox btSwitch;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final PullToRefreshRecyclerView listContent;

  @NonNull
  public final NewSearchView searchView;

  @NonNull
  public final LinearLayout selectShipperLayout;

  @NonNull
  public final TextView tvAddShipper;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvShipperName;

  @NonNull
  public final TextView tvTakeLastBatch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view without checking it. bind has already confirmed that every view was found, so
   * any other caller must pass non-null views itself.
   */
  public DialogSelectShipperBatch4retailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox btSwitch, @NonNull AppCompatImageView imgCancel,
      @NonNull ConstraintLayout layoutLeft, @NonNull PullToRefreshRecyclerView listContent,
      @NonNull NewSearchView searchView, @NonNull LinearLayout selectShipperLayout,
      @NonNull TextView tvAddShipper, @NonNull TextView tvNextStep, @NonNull TextView tvShipperName,
      @NonNull TextView tvTakeLastBatch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSwitch = btSwitch;
    this.imgCancel = imgCancel;
    this.layoutLeft = layoutLeft;
    this.listContent = listContent;
    this.searchView = searchView;
    this.selectShipperLayout = selectShipperLayout;
    this.tvAddShipper = tvAddShipper;
    this.tvNextStep = tvNextStep;
    this.tvShipperName = tvShipperName;
    this.tvTakeLastBatch = tvTakeLastBatch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectShipperBatch4retailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build the root's layout parameters from,
    // and false keeps the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectShipperBatch4retailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because with true it would return parent
    // instead of the layout's root, and bind needs the root. A given parent still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_select_shipper_batch4retail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since parent is used here without a check.
      // The root is added before bind runs, so it is already in parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectShipperBatch4retailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, if btSwitch is found but img_cancel is not, the block exits with id equal to
    // R.id.img_cancel and the nine later lookups never run.
    missingId: {
      id = R.id.btSwitch;
      CheckBox btSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btSwitch == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      ConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.list_content;
      PullToRefreshRecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.search_view;
      NewSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_shipper_layout;
      LinearLayout selectShipperLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectShipperLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_shipper;
      TextView tvAddShipper = ViewBindings.findChildViewById(rootView, id);
      if (tvAddShipper == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // This layout gives tvShipperName the id tv_shipper_name, while
      // DialogSelectShipperBatchBinding uses the id tvShipperName for its field of the same name;
      // each class must match its own layout.
      id = R.id.tv_shipper_name;
      TextView tvShipperName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipperName == null) {
        break missingId;
      }

      id = R.id.tv_take_last_batch;
      TextView tvTakeLastBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeLastBatch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // layout's root element is not a ConstraintLayout.
      return new DialogSelectShipperBatch4retailBinding((ConstraintLayout) rootView, btSwitch,
          imgCancel, layoutLeft, listContent, searchView, selectShipperLayout, tvAddShipper,
          tvNextStep, tvShipperName, tvTakeLastBatch, tvTitle);
    }
    // Only reached through a break. getResourceName turns the int id into its full name in
    // package:type/entry form for the message, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
