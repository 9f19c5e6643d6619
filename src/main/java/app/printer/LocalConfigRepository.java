/*
 * Keeps key/value LocalConfig records in LitePal. saveConfig updates the value of an existing
 * record found through loadConfig, or saves the given one. loadConfig returns a deep copy of the
 * first record for a key, and removeConfig deletes every record with it.
 */
package app.printer;

import com.cydatra.cxm.caixm.base.bean.LocalConfig;
import com.cydatra.cxm.caixm.utils.GsonUtils;

import java.util.List;

import org.litepal.LitePal;

public class LocalConfigRepository implements app.cashier.api.LocalConfigStore {

    @Override
    public void saveConfig(LocalConfig config) {
        LocalConfig existing = loadConfig(config.getKey());
        if (existing != null) {
            // Only the value is copied onto the existing record; other fields of config are not
            // written.
            existing.setValue(config.getValue());
            existing.save();
        } else {
            config.save();
        }
    }

    @Override
    public LocalConfig loadConfig(String key) {
        List<? extends LocalConfig> results = LitePal.where("key = ?", key).find(LocalConfig.class, true);
        if (results == null || results.isEmpty()) return null;
        return GsonUtils.deepCopy(results.get(0));
    }

    @Override
    public void removeConfig(String key) {
        List<? extends LocalConfig> results = LitePal.where("key = ?", key).find(LocalConfig.class, true);
        if (results == null || results.isEmpty()) return;
        for (LocalConfig item : results) {
            item.delete();
        }
    }
}
