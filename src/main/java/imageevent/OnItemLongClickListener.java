/*
 * Long-press handler given the activity, the pressed view and its index, returning a boolean.
 */
package imageevent;

import android.app.Activity;
import android.view.View;

public interface OnItemLongClickListener {

    boolean onItemLongClick(Activity activity, View imageView, int index);
}
