// Stand-in for LitePal's query builder (LitePal is not on Maven Central): a where clause with bound
// `?` arguments, an optional order and limit, run on Android's SQLite.
package org.litepal;

import org.litepal.crud.Tables;

import java.util.List;

public class FluentQuery {
    private final String[] conditions;
    private String order;
    private String limit;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return Tables.query(modelClass, conditions, order, limit, isEager);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = Tables.query(modelClass, conditions, order, "1", false);
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        return Tables.count(modelClass, conditions);
    }
}
