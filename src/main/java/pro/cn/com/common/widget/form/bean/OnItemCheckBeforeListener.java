package pro.cn.com.common.widget.form.bean;

/** Asked before an item check changes; false vetoes the change. */
public interface OnItemCheckBeforeListener {
    boolean checkBeforeIntercept();
}
