/*
 * Receives a chosen SpinnerValueBean, and a separate signal with no arguments.
 */
package pro.cn.com.common.widget.spinner;

public interface OnSpinnerSelectListener {

    void onSelected(SpinnerValueBean value);

    void onDismissListener();

}
