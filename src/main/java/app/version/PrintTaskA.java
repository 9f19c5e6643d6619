/*
 * Declares a BaseActivityPresenter subclass that also serves as a ViewContract, passing its
 * handler and activity straight up.
 */
package app.version;

import android.app.Activity;
import android.os.Handler;

import app.ui.ViewContract;

public class PrintTaskA extends BaseActivityPresenter implements ViewContract {
    public PrintTaskA(Handler handler, Activity activity) {
        super(handler, activity);
    }
}
