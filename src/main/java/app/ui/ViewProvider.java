/*
 * Exposes a single View through getView and nothing else.
 */
package app.ui;

import android.view.View;

public interface ViewProvider {
    View getView();
}
