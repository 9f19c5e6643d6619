package pro.cn.com.common.widget.form.bean;

/** An entry of a drop list: its shown title and the value it stands for. */
public interface DropItem<T> {
    T getTargetValue();

    String getTitle();
}
