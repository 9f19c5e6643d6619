/*
 * A BaseActivityPresenter that implements ViewContractAlt; its constructor only forwards the
 * handler and activity.
 */
package app.version;

import android.app.Activity;
import android.os.Handler;

import app.ui.ViewContractAlt;

public class PrintTaskC extends BaseActivityPresenter implements ViewContractAlt {
    public PrintTaskC(Handler handler, Activity activity) {
        super(handler, activity);
    }
}
