package pro.cn.com.common.widget.form.bean;

/** Check state of a check box / radio item changed. */
public interface OnItemCheckListener {
    void onCheckChange(boolean checked, CheckBoxItem<?> select);
}
