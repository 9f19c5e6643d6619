/*
 * Saves a LocalConfig, and loads or removes one keyed by a user uid string.
 */
package app.cashier.api;

import com.cydatra.cxm.caixm.base.bean.LocalConfig;

public interface LocalConfigStore {


    /**
     * 保存配置信息
     */
    void saveConfig(LocalConfig localConfig);

    /**
     * 加载配置信息
     */
    LocalConfig loadConfig(String userUid);

    /**
     * 删除配置信息
     */
    void removeConfig(String userUid);
}
