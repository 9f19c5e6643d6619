package pro.cn.com.common.widget.form.bean;

/** Drop list selection; returns true when the selection is taken. */
public interface DropListListener {
    boolean onSelected(DropItem<?> selected);
}
