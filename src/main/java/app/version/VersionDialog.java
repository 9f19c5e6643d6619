/*
 * Dialog with a given theme and layout that back press or outside touches cannot cancel.
 */
package app.version;

import android.app.Dialog;
import android.content.Context;

public class VersionDialog extends Dialog {


    public VersionDialog(Context context, int style, int layout) {
        super(context, style);
        setContentView(layout);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
