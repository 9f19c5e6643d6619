/*
 * Gathers the anchor, target time and two callbacks for a TimePickerPopup and hands them to its
 * constructor in build.
 */
package app.popup

import android.app.Activity
import android.view.View

class TimePickerBuilder(private val activity: Activity) {

    private var callBack: CountdownListener? = null
    private var dismissCallBack: DismissCallback? = null
    private var anchor: View? = null
    /**
     * Stays 0 when withTime is never called, and build passes that 0 on as the popup's target
     * time.
     */
    private var targetTime: Long = 0

    fun withCallBack(callBack: CountdownListener): TimePickerBuilder {
        this.callBack = callBack
        return this
    }

    fun withDismissCallBack(dismissCallBack: DismissCallback): TimePickerBuilder {
        this.dismissCallBack = dismissCallBack
        return this
    }

    fun withAnchor(anchor: View?): TimePickerBuilder {
        this.anchor = anchor
        return this
    }

    fun withTime(time: Long): TimePickerBuilder {
        this.targetTime = time
        return this
    }

    fun build(): TimePickerPopup {
        val activity = activity
        // anchor, callBack and dismissCallBack must all be set before build; each !! throws a
        // NullPointerException when its value is missing.
        val anchor = anchor!!
        val time = targetTime
        val callBack = callBack!!
        val dismissCallBack = dismissCallBack!!
        return TimePickerPopup(activity, anchor, time, callBack, dismissCallBack)
    }
}
