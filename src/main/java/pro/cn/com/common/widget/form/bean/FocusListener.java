package pro.cn.com.common.widget.form.bean;

/** Input focus changed. */
public interface FocusListener {
    void focusChanged(boolean hasFocus);
}
