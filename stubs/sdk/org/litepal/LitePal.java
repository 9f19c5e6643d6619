// Stand-in for LitePal's entry point (LitePal is not on Maven Central): each model class is a table
// in an SQLite file of the app, opened through android.database.sqlite.
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.Tables;

import java.util.Collection;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        Tables.init(context);
    }

    public static void use(LitePalDB db) {
        Tables.use(db.name);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Tables.query(modelClass, null, null, null, false);
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = Tables.query(modelClass, null, "id desc", "1", false);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int count(Class<?> modelClass) {
        return Tables.count(modelClass, null);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Tables.delete(modelClass, new String[]{"id = ?", String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.delete(modelClass, conditions);
    }

    /**
     * Items are saved one at a time with no transaction, so items saved before a failing one stay
     * saved; LitePal itself rolls the whole batch back.
     */
    public static <T extends LitePalSupport> void saveAll(Collection<T> collection) {
        for (T item : collection) {
            if (!item.save()) {
                throw new org.litepal.exceptions.DataSupportException("save failed: " + item, null);
            }
        }
    }
}
