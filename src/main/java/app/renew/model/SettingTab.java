/*
 * Groups setting configurations under a tab number and a tag. The setter stores the given list
 * itself, so changes made to that list later show up here.
 */
package app.renew.model;

import java.util.List;

public class SettingTab {
    private List<SettingConfig> configs;
    private int tabNo;
    private String tag;

    public List<SettingConfig> getConfigs() {
        return configs;
    }

    public int getTabNo() {
        return tabNo;
    }

    public String getTag() {
        return tag;
    }

    public void setConfigs(List<SettingConfig> configs) {
        this.configs = configs;
    }

    public void setTabNo(int tabNo) {
        this.tabNo = tabNo;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
