/*
 * Callback that receives an input field's full text after each change.
 */
package pro.cn.com.common.widget;

public interface EditTextChangedListener {
    /**
     * 当输入框内容发生变化时，外部调用者可监听变化内容
     */
    void onTextChanged(String text);
}
