/*
 * Mutable bean for one selectable config option: a key, a description, and a checked flag kept as
 * text rather than a boolean.
 */
package app.goods.model;

public class BatchConfig {
    private String key;
    private String desc;
    private String checked; //是否选中

    public String getChecked() {
        return checked;
    }

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    /**
     * Accepts any string; nothing here fixes the checked values, so callers must agree on them.
     */
    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "BatchConfig{" +
                "key='" + key + '\'' +
                ", desc='" + desc + '\'' +
                ", checked='" + checked + '\'' +
                '}';
    }
}
