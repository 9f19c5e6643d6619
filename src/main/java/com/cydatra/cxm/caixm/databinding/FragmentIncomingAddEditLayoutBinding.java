/*
 * Binds the fragment_incoming_add_edit_layout view tree to typed fields. Both inflate overloads
 * build the tree from that layout resource and pass its root to bind. bind looks up the two
 * required fragment containers by id and either returns a filled binding or throws, naming the
 * first id it could not find. The root is a LinearLayout that is stored twice, as rootView and as
 * rootContainer.
 */
package com.cydatra.cxm.caixm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydatra.cxm.caixm.R;

public final class FragmentIncomingAddEditLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final FragmentContainerView editorContent;

  @NonNull
  public final FragmentContainerView goodsListContent;

  public FragmentIncomingAddEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull FragmentContainerView editorContent,
      @NonNull FragmentContainerView goodsListContent) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.editorContent = editorContent;
    this.goodsListContent = goodsListContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomingAddEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomingAddEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root instead of parent, while parent
    // still supplies layout params. Attaching happens in the next step, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_incoming_add_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomingAddEditLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout rootContainer = (LinearLayout) rootView;
    // Each step writes its id here before searching, so after a break id names the first id that
    // was not found. For example, it holds goods_list_content when editor_content exists but that
    // container does not.
    int id;
    missingId: {
      id = R.id.editor_content;
      FragmentContainerView editorContent = ViewBindings.findChildViewById(rootView, id);
      if (editorContent == null) {
        break missingId;
      }

      id = R.id.goods_list_content;
      FragmentContainerView goodsListContent = ViewBindings.findChildViewById(rootView, id);
      if (goodsListContent == null) {
        break missingId;
      }

      return new FragmentIncomingAddEditLayoutBinding(rootContainer, rootContainer,
          editorContent, goodsListContent);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. The
    // exception reaches the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
