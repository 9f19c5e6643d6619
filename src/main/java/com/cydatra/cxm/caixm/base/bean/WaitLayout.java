package com.cydatra.cxm.caixm.base.bean;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The full-screen overlay of WaitDialog; it takes the touches so the page below waits.
 */
public class WaitLayout extends RelativeLayout {

    public WaitLayout(Context context) {
        super(context);
        setClickable(true);
    }
}
