package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal's org.litepal.crud.LitePalSupport, the base class of stored models.
 * Each model class has a table named after the class with an "id" key and one column per
 * non-static, non-transient field of a plain type (String, numbers, boolean), in Android's SQLite.
 * Only the members the app calls, plus the table work that LitePal and FluentQuery use.
 */
public class LitePalSupport {
    private static final String DATABASE_NAME = "litepal.db";
    private static SQLiteDatabase database;
    private static final Set<Class<?>> readyTables = new HashSet<>();

    /** Row id; 0 while the object is not stored. */
    private transient long baseObjId;

    private static Context databaseContext;

    public static synchronized void openDatabase(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // a new application (process) opens its own database
        if (database == null || !database.isOpen() || app != databaseContext) {
            databaseContext = app;
            database = app.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            readyTables.clear();
        }
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the object, or updates its row when it is stored already. */
    public synchronized boolean save() {
        try {
            SQLiteDatabase db = tableFor(getClass());
            ContentValues values = new ContentValues();
            for (Field field : columnFields(getClass())) {
                putValue(values, field.getName(), field.get(this));
            }
            String table = tableName(getClass());
            if (isSaved()) {
                int rows = db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)});
                if (rows > 0) {
                    return true;
                }
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    /** Deletes the stored row of this object; returns the number of rows deleted. */
    public synchronized int delete() {
        if (!isSaved()) {
            return 0;
        }
        int rows = tableFor(getClass()).delete(tableName(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    public static synchronized int deleteRows(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = tableFor(modelClass);
        return db.delete(tableName(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    public static synchronized <T> List<T> findRows(Class<T> modelClass, String... conditions) {
        SQLiteDatabase db = tableFor(modelClass);
        List<T> result = new ArrayList<>();
        List<Field> fields = columnFields(modelClass);
        try (Cursor cursor = db.query(tableName(modelClass), null, whereClause(conditions), whereArgs(conditions),
                null, null, "id")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(model, readValue(cursor, index, field.getType()));
                    }
                }
                ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
        }
        return result;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static SQLiteDatabase tableFor(Class<?> modelClass) {
        if (database == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        // Here each class's table is created on its first use in a process and then widened with
        // ALTER TABLE, and columns are only ever added. LitePal instead builds its tables from the
        // mapping list in litepal.xml and changes them only when that file's version is raised.
        if (readyTables.add(modelClass)) {
            String table = tableName(modelClass);
            database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> columns = new HashSet<>();
            try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
                }
            }
            for (Field field : columnFields(modelClass)) {
                if (!columns.contains(field.getName().toLowerCase())) {
                    database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
                }
            }
        }
        return database;
    }

    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null || field.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getDouble(index);
    }
}
