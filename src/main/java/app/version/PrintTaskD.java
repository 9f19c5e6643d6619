/*
 * A BaseActivityPresenter that implements ViewContractTwo; its constructor only forwards the
 * handler and activity.
 */
package app.version;

import android.app.Activity;
import android.os.Handler;

import app.ui.ViewContractTwo;

public class PrintTaskD extends BaseActivityPresenter implements ViewContractTwo {
    public PrintTaskD(Handler handler, Activity activity) {
        super(handler, activity);
    }
}
