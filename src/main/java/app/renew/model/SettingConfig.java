/*
 * Serializable node of a settings tree. Each entry has a key, a value, a description, a type and a
 * sort order, may hold child entries in values, and carries a checked flag.
 */
package app.renew.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class SettingConfig implements Serializable {
    private int type;
    private int sort;
    private List<SettingConfig> values;
    private String key;
    private String value;
    private String desc;
    private String tag;
    private boolean checked;
    @Expose(serialize = false, deserialize = false)
    private String localKey = UUID.randomUUID().toString();
    private int tabNo;

    public String getDesc() {
        return desc;
    }

    public String getDescShow() {
        // The description is split on '&'. "Title&Shown" shows "Shown", while "Plain" has no '&'
        // and shows itself. desc must be non-null.
        String[] split = getDesc().split("&");
        return split.length > 1 ? split[1] : split[0];
    }

    public String getDescTitle() {
        String[] split = getDesc().split("&");
        // Uses the same split as getDescShow and returns the part before the first '&', or the
        // whole text if there is none.
        return split[0];
    }

    public String getKey() {
        return key;
    }

    public String getLocalKey() {
        return localKey;
    }

    public int getSort() {
        return sort;
    }

    public int getTabNo() {
        return tabNo;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public List<SettingConfig> getValues() {
        return values;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The hash depends on key alone, so key must be set before the object goes into a hash-based
     * collection.
     */
    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(List<SettingConfig> values) {
        this.values = values;
    }
}
