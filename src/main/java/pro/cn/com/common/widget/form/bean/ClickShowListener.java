package pro.cn.com.common.widget.form.bean;

/** Asked before a drop list opens; false keeps it closed. */
public interface ClickShowListener {
    boolean showBeforeIntercept();
}
