/*
 * Listener handed the activity, the clicked view and its index when an item is clicked.
 */
package imageevent;

import android.app.Activity;
import android.view.View;

/**
 * 点击事件回调接口
 */

public interface OnItemClickListener {

    void onItemClick(Activity activity, View imageView, int index);
}
