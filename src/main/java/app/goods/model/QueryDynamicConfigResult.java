/*
 * HTTP result that carries a base config group and a flat BatchConfig list, plus requestConfigKey.
 * Only requestConfigKey has a setter, so it can be stamped after parsing, while baseConfig and
 * configList have getters only.
 */
package app.goods.model;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.util.List;

public class QueryDynamicConfigResult extends HttpResult {
    private String requestConfigKey; //用于标记请求的key

    public String getRequestConfigKey() {
        return requestConfigKey;
    }

    public void setRequestConfigKey(String requestConfigKey) {
        this.requestConfigKey = requestConfigKey;
    }

    private BaseBatchConfigGroup baseConfig;
    private List<BatchConfig> configList;

    public BaseBatchConfigGroup getBaseConfig() {
        return baseConfig;
    }

    public List<BatchConfig> getConfigList() {
        return configList;
    }

    @Override
    public String toString() {
        return "QueryDynamicConfigResult{" +
                "requestConfigKey='" + requestConfigKey + '\'' +
                ", baseConfig=" + baseConfig +
                ", configList=" + configList +
                '}';
    }
}
