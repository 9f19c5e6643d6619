package pro.cn.com.common.widget.form.bean;

/** The clean button emptied the text. */
public interface OnCleanListener {
    void onTextClean();
}
