/*
 * Single-method listener that is handed the View that was clicked.
 */
package imageevent;

import android.view.View;

public interface ViewClickListener {
    void onClick(View view);
}
