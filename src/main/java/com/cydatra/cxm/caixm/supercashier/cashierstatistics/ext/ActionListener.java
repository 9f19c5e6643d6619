/*
 * Callback that receives an action name together with its string input.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.ext;

public interface ActionListener {

    void onAction(String method, String input);
}
