/*
 * Response body that carries a list of setting configurations on top of the fields inherited from
 * HttpResult.
 */
package app.renew.model;

import com.cydatra.cxm.caixm.base.bean.HttpResult;

import java.util.List;

public class CashierConfigList extends HttpResult {
    private List<SettingConfig> configs;

    public List<SettingConfig> getConfigs() {
        return configs;
    }

    public void setConfigs(List<SettingConfig> configs) {
        this.configs = configs;
    }

}
