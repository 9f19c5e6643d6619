/*
 * Wraps the spinner popup layout, a LinearLayout root holding a search EditText and a ListView.
 * inflate builds the tree from R.layout.layout_spinner and passes the new root to bind, which
 * finds each child by id and returns one holder with final references to all three views. Code
 * that already has an inflated root can call bind directly and skip inflate.
 */
package pro.cn.com.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pro.cn.com.common.R;

public final class LayoutSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearchPopw;

  @NonNull
  public final ListView lvSpinner;

  public LayoutSpinnerBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchPopw,
      @NonNull ListView lvSpinner) {
    this.rootView = rootView;
    this.etSearchPopw = etSearchPopw;
    this.lvSpinner = lvSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, while false keeps
    // it detached; with true the inflater would return the parent, and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.layout_spinner, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.et_search_popw;
      EditText etSearchPopw = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPopw == null) {
        break missingId;
      }

      id = R.id.lvSpinner;
      ListView lvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lvSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutSpinnerBinding((LinearLayout) rootView, etSearchPopw, lvSpinner);
    }
    // id still holds the lookup that failed. If the EditText is absent, id is R.id.et_search_popw,
    // the ListView is never searched, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
