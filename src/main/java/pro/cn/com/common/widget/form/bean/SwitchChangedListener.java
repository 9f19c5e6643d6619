package pro.cn.com.common.widget.form.bean;

/** Switcher value changed. */
public interface SwitchChangedListener {
    void onChange(String newValue);
}
