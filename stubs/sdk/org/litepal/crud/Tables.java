// Part of the LitePal stand-in (LitePal is not on Maven Central): maps model classes to SQLite tables by
// reflection. Each stored field (String, numbers, boolean) is a column; a List of models is a one-to-many
// link kept in the child table's "<parent>_id" column. Values always go in as bound arguments.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Tables {
    private static Context context;
    private static String dbName = "litepal";
    private static SQLiteDatabase db;
    private static final Set<String> ready = new HashSet<>();

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized void use(String name) {
        if (db != null) db.close();
        db = null;
        ready.clear();
        dbName = name;
    }

    private static synchronized SQLiteDatabase db() {
        if (db == null) db = context.openOrCreateDatabase(dbName + ".db", Context.MODE_PRIVATE, null);
        return db;
    }

    static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    /**
     * java.util.Date is not counted as a column type here, so Date fields are neither stored nor
     * read, unlike LitePal, which keeps them as columns.
     */
    private static boolean simple(Class<?> t) {
        return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class || t == Character.class;
    }

    private static Class<?> childType(Field f) {
        if (!Collection.class.isAssignableFrom(f.getType()) || !(f.getGenericType() instanceof ParameterizedType)) return null;
        Object arg = ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        return arg instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) arg) ? (Class<?>) arg : null;
    }

    private static List<Field> fields(Class<?> c, boolean columns) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Column col = f.getAnnotation(Column.class);
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())
                        || (col != null && col.ignore()) || f.getName().equalsIgnoreCase("id")) continue;
                if (columns ? simple(f.getType()) : childType(f) != null) {
                    f.setAccessible(true);
                    out.add(f);
                }
            }
        }
        return out;
    }

    /**
     * Tables and columns are made on first use from the class's fields alone, and a column whose
     * field was removed stays; LitePal builds them from the mapping list in litepal.xml.
     */
    private static synchronized void ensure(Class<?> c) {
        String t = table(c);
        if (ready.contains(t)) return;
        SQLiteDatabase d = db();
        d.execSQL("CREATE TABLE IF NOT EXISTS \"" + t + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> have = new HashSet<>();
        try (Cursor cur = d.rawQuery("PRAGMA table_info(\"" + t + "\")", null)) {
            while (cur.moveToNext()) have.add(cur.getString(1).toLowerCase());
        }
        for (Field f : fields(c, true)) {
            if (!have.contains(f.getName().toLowerCase())) {
                Class<?> ft = f.getType();
                String type = ft == String.class || ft == char.class || ft == Character.class ? "TEXT"
                        : ft == float.class || ft == double.class || ft == Float.class || ft == Double.class ? "REAL" : "INTEGER";
                d.execSQL("ALTER TABLE \"" + t + "\" ADD COLUMN \"" + f.getName() + "\" " + type);
            }
            Column col = f.getAnnotation(Column.class);
            if (col != null && col.index()) {
                d.execSQL("CREATE INDEX IF NOT EXISTS \"" + t + "_" + f.getName() + "\" ON \"" + t + "\" (\"" + f.getName() + "\")");
            }
        }
        ready.add(t);
    }

    private static void ensureLink(Class<?> child, String parentColumn) {
        ensure(child);
        // PRAGMA, not an empty SELECT: a cached SELECT keeps the columns it was first prepared with.
        try (Cursor cur = db().rawQuery("PRAGMA table_info(\"" + table(child) + "\")", null)) {
            while (cur.moveToNext()) if (parentColumn.equalsIgnoreCase(cur.getString(1))) return;
        }
        db().execSQL("ALTER TABLE \"" + table(child) + "\" ADD COLUMN \"" + parentColumn + "\" INTEGER");
    }

    static void save(LitePalSupport m) {
        Class<?> c = m.getClass();
        ensure(c);
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(c, true)) {
                Object v = f.get(m);
                if (v == null) cv.putNull(f.getName());
                else if (v instanceof Boolean) cv.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Double || v instanceof Float) cv.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) cv.put(f.getName(), ((Number) v).longValue());
                else cv.put(f.getName(), v.toString());
            }
            if (m.isSaved()) {
                db().update(table(c), cv, "id = ?", new String[]{String.valueOf(m.baseObjId)});
            } else {
                long id = db().insertOrThrow(table(c), null, cv);
                m.baseObjId = id;
                setId(m, id);
            }
            for (Field f : fields(c, false)) {
                Collection<?> list = (Collection<?>) f.get(m);
                if (list == null) continue;
                String link = table(c) + "_id";
                ensureLink(childType(f), link);
                for (Object o : list) {
                    LitePalSupport child = (LitePalSupport) o;
                    if (!child.isSaved()) save(child);
                    ContentValues lv = new ContentValues();
                    lv.put(link, m.baseObjId);
                    db().update(table(child.getClass()), lv, "id = ?", new String[]{String.valueOf(child.baseObjId)});
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setId(Object m, long id) throws IllegalAccessException {
        for (Class<?> k = m.getClass(); k != null && k != LitePalSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equals("id") && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    if (f.getType() == long.class || f.getType() == Long.class) f.set(m, id);
                    else if (f.getType() == int.class || f.getType() == Integer.class) f.set(m, (int) id);
                    return;
                }
            }
        }
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    public static int count(Class<?> c, String[] conditions) {
        ensure(c);
        String w = clause(conditions);
        try (Cursor cur = db().rawQuery("SELECT COUNT(*) FROM \"" + table(c) + "\"" + (w == null ? "" : " WHERE " + w), args(conditions))) {
            return cur.moveToFirst() ? cur.getInt(0) : 0;
        }
    }

    /**
     * Removes rows from this one table only; rows of child tables whose link column points at them
     * are kept, whereas LitePal's delete by id also removes those linked rows.
     */
    public static int delete(Class<?> c, String[] conditions) {
        ensure(c);
        return db().delete(table(c), clause(conditions), args(conditions));
    }

    public static <T> List<T> query(Class<T> c, String[] conditions, String order, String limit, boolean eager) {
        ensure(c);
        List<T> out = new ArrayList<>();
        try (Cursor cur = db().query(table(c), null, clause(conditions), args(conditions), null, null, order, limit)) {
            while (cur.moveToNext()) out.add(read(c, cur, eager));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Class<T> c, Cursor cur, boolean eager) throws ReflectiveOperationException {
        T m = newInstance(c);
        for (Field f : fields(c, true)) {
            int i = cur.getColumnIndex(f.getName());
            if (i < 0 || cur.isNull(i)) continue;
            Class<?> t = f.getType();
            if (t == String.class) f.set(m, cur.getString(i));
            else if (t == int.class || t == Integer.class) f.set(m, cur.getInt(i));
            else if (t == long.class || t == Long.class) f.set(m, cur.getLong(i));
            else if (t == short.class || t == Short.class) f.set(m, cur.getShort(i));
            else if (t == byte.class || t == Byte.class) f.set(m, (byte) cur.getInt(i));
            else if (t == double.class || t == Double.class) f.set(m, cur.getDouble(i));
            else if (t == float.class || t == Float.class) f.set(m, cur.getFloat(i));
            else if (t == boolean.class || t == Boolean.class) f.set(m, cur.getInt(i) != 0);
            else if (t == char.class || t == Character.class) f.set(m, cur.getString(i).charAt(0));
        }
        long id = cur.getLong(cur.getColumnIndexOrThrow("id"));
        ((LitePalSupport) m).baseObjId = id;
        setId(m, id);
        if (eager) {
            for (Field f : fields(c, false)) {
                Class<?> child = childType(f);
                String link = table(c) + "_id";
                ensureLink(child, link);
                Collection<Object> list = (Collection<Object>) f.get(m);
                if (list == null) f.set(m, list = new ArrayList<>());
                list.clear();
                list.addAll(query(child, new String[]{"\"" + link + "\" = ?", String.valueOf(id)}, "id", null, false));
            }
        }
        return m;
    }

    /** No-argument constructor when there is one, else the shortest one fed with empty values. */
    private static <T> T newInstance(Class<T> c) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> k : c.getDeclaredConstructors()) {
            if (best == null || k.getParameterCount() < best.getParameterCount()) best = k;
        }
        best.setAccessible(true);
        Class<?>[] ps = best.getParameterTypes();
        Object[] vals = new Object[ps.length];
        for (int i = 0; i < ps.length; i++) {
            Class<?> p = ps[i];
            // (each value as an Object: a chain of bare numbers would all be widened to double)
            vals[i] = p == String.class ? "" : p == boolean.class ? (Object) false : p == char.class ? (Object) ' '
                    : p == long.class ? (Object) 0L : p == double.class ? (Object) 0d : p == float.class ? (Object) 0f
                    : p == short.class ? (Object) (short) 0 : p == byte.class ? (Object) (byte) 0 : p == int.class ? (Object) 0 : null;
        }
        return c.cast(best.newInstance(vals));
    }
}
