package app.batch;

// 可过滤条目
public interface FilterableItem {
    String getFilterName();

    /**
     * CustomerInfo keeps the value of this getter and setter in its allFirstSpell field.
     */
    String getGetFirstCharOfPinyin();

    void setGetFirstCharOfPinyin(String value);
}
