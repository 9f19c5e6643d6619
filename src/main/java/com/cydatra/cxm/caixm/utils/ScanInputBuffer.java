/*
 * Turns a stream of key-down events into strings: keys that produce a character are appended, and
 * Enter hands the collected text to the listener and starts over. Key-up events are ignored, so
 * each key counts once.
 */
package com.cydatra.cxm.caixm.utils;

import android.view.KeyEvent;

/**
 * Collects the keys a barcode scanner types (as a keyboard) and hands the code to the listener on
 * Enter.
 */
public class ScanInputBuffer {

    public interface ScanListener {
        void onScanned(String barcode);
    }

    private final StringBuilder buffer = new StringBuilder();
    private ScanListener listener;

    public ScanInputBuffer(ScanListener listener) {
        this.listener = listener;
    }

    public void onKeyEvent(KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String code = buffer.toString();
            // The buffer is emptied before the callback, so an Enter with nothing typed, or after
            // release, reports nothing, and the next code starts from empty.
            buffer.setLength(0);
            if (code.length() > 0 && listener != null) {
                listener.onScanned(code);
            }
            return;
        }
        int c = event.getUnicodeChar();
        // getUnicodeChar is 0 for keys without a character, such as shift, so they add nothing.
        if (c != 0) {
            buffer.append((char) c);
        }
    }

    public void release() {
        listener = null;
        buffer.setLength(0);
    }
}
