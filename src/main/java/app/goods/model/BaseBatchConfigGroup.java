/*
 * Gson-mapped HTTP response for a named group of key/value config entries. It inherits the shared
 * result fields and has only getters, no setters.
 */
package app.goods.model;

import com.google.gson.annotations.SerializedName;
import com.cydatra.cxm.caixm.base.bean.HttpResult;

import app.renew.model.KeyValueConfig;

import java.util.List;

public class BaseBatchConfigGroup extends HttpResult {
    /**
     * JSON itemList fills configList and desc fills name; key is matched by its own field name.
     */
    @SerializedName("itemList")
    private List<KeyValueConfig> configList;
    @SerializedName("desc")
    private String name;
    private String key;

    public List<KeyValueConfig> getConfigList() {
        return configList;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "BaseBatchConfigGroup{" +
                "configList=" + configList +
                ", name='" + name + '\'' +
                ", key='" + key + '\'' +
                '}';
    }
}
