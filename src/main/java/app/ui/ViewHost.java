/*
 * Four screen callbacks, matching MainView's signatures but not inheriting from it.
 */
package app.ui;

import android.app.Activity;

public interface ViewHost {
    void showToast(String message);

    void showLoading();

    void dismissLoading();

    Activity getActivity();
}
