/*
 * Extends PrintTaskC and also implements BaseDialogView, forwarding the handler and activity to
 * PrintTaskC's constructor.
 */
package app.version;

import android.app.Activity;
import android.os.Handler;

import app.ui.BaseDialogView;

public class PrintTaskB extends PrintTaskC implements BaseDialogView {
    public PrintTaskB(Handler handler, Activity activity) {
        super(handler, activity);
    }
}
