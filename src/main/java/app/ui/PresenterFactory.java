/*
 * Static factory methods, each constructing one of four print task classes from a Handler and an
 * Activity and returning it as a view interface. Each call creates a new instance, and nothing is
 * cached or shared between calls.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;

import app.version.PrintTaskA;
import app.version.PrintTaskB;
import app.version.PrintTaskC;
import app.version.PrintTaskD;

public final class PresenterFactory {

    public static ViewContract createPresenterE(Handler handler, Activity activity) {
        return new PrintTaskA(handler, activity);
    }

    public static BaseDialogView createPresenterF(Handler handler, Activity activity) {
        return new PrintTaskB(handler, activity);
    }

    public static ViewContractAlt createPresenterG(Handler handler, Activity activity) {
        return new PrintTaskC(handler, activity);
    }

    public static ViewContractTwo createPresenterH(Handler handler, Activity activity) {
        return new PrintTaskD(handler, activity);
    }
}
