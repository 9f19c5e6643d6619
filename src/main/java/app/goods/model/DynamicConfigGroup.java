/*
 * Pairs a config key with the list of BatchConfig options under it, through plain accessors that
 * do no checks.
 */
package app.goods.model;

import java.util.List;

public class DynamicConfigGroup {
    private String configKey;
    private List<BatchConfig> dynamicList;

    public String getConfigKey() {
        return configKey;
    }

    public List<BatchConfig> getDynamicList() {
        return dynamicList;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    public void setDynamicList(List<BatchConfig> dynamicList) {
        this.dynamicList = dynamicList;
    }
}
