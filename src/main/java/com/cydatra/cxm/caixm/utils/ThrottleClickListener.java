/*
 * Drops clicks that arrive within one second of the last accepted click and passes the rest to
 * onThrottledClick.
 */
package com.cydatra.cxm.caixm.utils;

import android.view.View;

import java.util.Calendar;

public abstract class ThrottleClickListener implements View.OnClickListener {

    public long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        // Example: after a click accepted at 5000 ms, a click at 5800 is ignored and one at 6001
        // passes.
        if (currentTimeMillis - lastClickTime > 1000) {
            lastClickTime = currentTimeMillis;
            onThrottledClick(view);
        }
    }

    public abstract void onThrottledClick(View view);
}
