package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LiteOrm (com.litesuits.orm, not served): a small object store on
 * android.database.sqlite with the calls this app makes, in LiteOrm's cascade mode. A class's
 * table comes from @Table and holds every instance field but @Ignore ones; booleans are stored as
 * 'true'/'false'. A to-one @Mapping field is kept as a hidden column "<field>_id": it is saved
 * before its owner, loaded with it, and deleted with it.
 */
public class LiteOrm {
    private final SQLiteDatabase db;
    private final Map<Class<?>, Entity> entities = new HashMap<>();

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    public static LiteOrm newCascadeInstance(Context context, String name) {
        return new LiteOrm(context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null));
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Entity entity = entity(builder.getQueryClass());
        return read(entity, builder.createSql(entity.table), builder.getArgs(), new HashMap<>());
    }

    public synchronized <T> T queryById(long id, Class<T> claxx) {
        return byId(entity(claxx), id, new HashMap<>());
    }

    public synchronized long save(Object object) {
        Entity entity = entity(object.getClass());
        ContentValues values = values(entity, object);
        long id = entity.id(object);
        if (id > 0) {
            return db.insertWithOnConflict(entity.table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        values.remove(entity.idColumn);
        id = db.insert(entity.table, null, values);
        entity.setId(object, id);
        return id;
    }

    public synchronized <T> int save(Collection<T> collection) {
        db.beginTransaction();
        try {
            for (T object : collection) {
                save(object);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return collection.size();
    }

    /** Updates the row with the object's id; an id of 0 or less matches no row. */
    public synchronized int update(Object object) {
        Entity entity = entity(object.getClass());
        return db.update(entity.table, values(entity, object), entity.idColumn + "=?",
                new String[]{String.valueOf(entity.id(object))});
    }

    /** Sets the given columns of each object's row: to the given value, or the object's own where it is null. */
    public synchronized <T> int update(Collection<T> collection, ColumnsValue columns, ConflictAlgorithm algorithm) {
        int count = 0;
        for (T object : collection) {
            Entity entity = entity(object.getClass());
            StringBuilder sql = new StringBuilder("UPDATE").append(algorithm.getSql()).append('"').append(entity.table).append("\" SET ");
            List<Object> args = new ArrayList<>();
            for (Map.Entry<String, Object> column : columns.map.entrySet()) {
                Object value = column.getValue();
                if (value == null) {
                    value = entity.get(entity.field(column.getKey()), object);
                }
                sql.append(args.isEmpty() ? "" : ", ").append('"').append(column.getKey()).append("\"=?");
                args.add(toSql(value));
            }
            args.add(entity.id(object));
            db.execSQL(sql.append(" WHERE ").append(entity.idColumn).append("=?").toString(), args.toArray());
            count++;
        }
        return count;
    }

    /** Deletes the object's row and the rows of its to-one mappings. */
    public synchronized int delete(Object object) {
        Entity entity = entity(object.getClass());
        for (Field mapping : entity.mappings) {
            Object mapped = entity.get(mapping, object);
            if (mapped != null) {
                delete(mapped);
            }
        }
        return db.delete(entity.table, entity.idColumn + "=?", new String[]{String.valueOf(entity.id(object))});
    }

    public synchronized <T> int delete(Collection<T> collection) {
        int count = 0;
        for (T object : collection) {
            count += delete((Object) object);
        }
        return count;
    }

    /** Deletes every row of the class's table and the rows its mappings point to. */
    public synchronized <T> int deleteAll(Class<T> claxx) {
        Entity entity = entity(claxx);
        for (Field mapping : entity.mappings) {
            Entity mapped = entity(mapping.getType());
            db.execSQL("DELETE FROM \"" + mapped.table + "\" WHERE " + mapped.idColumn + " IN (SELECT \""
                    + mapping.getName() + "_id\" FROM \"" + entity.table + "\")");
        }
        return db.delete(entity.table, "1", null);
    }

    private ContentValues values(Entity entity, Object object) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Field> column : entity.columns.entrySet()) {
            Object value = toSql(entity.get(column.getValue(), object));
            if (value == null) {
                values.putNull(column.getKey());
            } else if (value instanceof String) {
                values.put(column.getKey(), (String) value);
            } else if (value instanceof Double) {
                values.put(column.getKey(), (Double) value);
            } else {
                values.put(column.getKey(), ((Number) value).longValue());
            }
        }
        for (Field mapping : entity.mappings) {
            Object mapped = entity.get(mapping, object);
            if (mapped != null) {
                save(mapped);
            }
            // A to-one mapping is kept as a column of its owner's row here, unlike LiteOrm, which
            // records mappings in a separate relation table.
            values.put(mapping.getName() + "_id", mapped == null ? null : entity(mapped.getClass()).id(mapped));
        }
        return values;
    }

    private static Object toSql(Object value) {
        if (value instanceof Boolean) {
            return value.toString();
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private <T> T byId(Entity entity, long id, Map<String, Object> loaded) {
        String key = entity.table + ":" + id;
        if (!loaded.containsKey(key)) {
            ArrayList<Object> rows = read(entity, "SELECT * FROM \"" + entity.table + "\" WHERE "
                    + entity.idColumn + "=?", new String[]{String.valueOf(id)}, loaded);
            loaded.put(key, rows.isEmpty() ? null : rows.get(0));
        }
        return (T) loaded.get(key);
    }

    @SuppressWarnings("unchecked")
    private <T> ArrayList<T> read(Entity entity, String sql, String[] args, Map<String, Object> loaded) {
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                Object object = entity.newInstance();
                for (Map.Entry<String, Field> column : entity.columns.entrySet()) {
                    entity.set(column.getValue(), object, cursor, cursor.getColumnIndex(column.getKey()));
                }
                for (Field mapping : entity.mappings) {
                    int index = cursor.getColumnIndex(mapping.getName() + "_id");
                    if (!cursor.isNull(index)) {
                        entity.put(mapping, object, byId(entity(mapping.getType()), cursor.getLong(index), loaded));
                    }
                }
                list.add((T) object);
            }
        }
        return list;
    }

    private Entity entity(Class<?> claxx) {
        Entity entity = entities.get(claxx);
        if (entity == null) {
            entity = new Entity(claxx);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(entity.table).append("\" (");
            for (Map.Entry<String, Field> column : entity.columns.entrySet()) {
                // Every id column becomes INTEGER PRIMARY KEY AUTOINCREMENT whatever the
                // @PrimaryKey's AssignType is, unlike LiteOrm, where a BY_MYSELF key is not
                // assigned by the database.
                sql.append('"').append(column.getKey()).append("\" ").append(column.getKey().equals(entity.idColumn)
                        ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(column.getValue().getType())).append(", ");
            }
            for (Field mapping : entity.mappings) {
                sql.append('"').append(mapping.getName()).append("_id\" INTEGER, ");
            }
            sql.setLength(sql.length() - 2);
            db.execSQL(sql.append(')').toString());
            entities.put(claxx, entity);
        }
        return entity;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class) {
            return "INTEGER";
        }
        return type == float.class || type == Float.class || type == double.class || type == Double.class ? "REAL" : "TEXT";
    }

    /** A stored class: its table, id, columns and to-one mappings. */
    private static class Entity {
        final Class<?> claxx;
        final String table;
        final Map<String, Field> columns = new HashMap<>();
        final List<Field> mappings = new ArrayList<>();
        Field idField;
        String idColumn;

        Entity(Class<?> claxx) {
            this.claxx = claxx;
            Table table = claxx.getAnnotation(Table.class);
            this.table = table != null ? table.value() : claxx.getSimpleName();
            for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    if (field.isAnnotationPresent(Mapping.class)) {
                        mappings.add(field);
                        continue;
                    }
                    Column column = field.getAnnotation(Column.class);
                    String name = column != null ? column.value() : field.getName();
                    columns.put(name, field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        idField = field;
                        idColumn = name;
                    }
                }
            }
        }

        Field field(String column) {
            for (Map.Entry<String, Field> entry : columns.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(column)) {
                    return entry.getValue();
                }
            }
            throw new IllegalArgumentException("no column " + column + " in " + table);
        }

        long id(Object object) {
            return ((Number) get(idField, object)).longValue();
        }

        void setId(Object object, long id) {
            put(idField, object, idField.getType() == long.class || idField.getType() == Long.class ? (Object) id : (Object) (int) id);
        }

        Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void put(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Field field, Object object, Cursor cursor, int index) {
            Class<?> type = field.getType();
            boolean isNull = cursor.isNull(index);
            Object value;
            if (type == boolean.class || type == Boolean.class) {
                value = !isNull && "true".equals(cursor.getString(index));
            } else if (type == int.class || type == short.class) {
                value = type == int.class ? (Object) cursor.getInt(index) : (Object) cursor.getShort(index);
            } else if (type == long.class) {
                value = cursor.getLong(index);
            } else if (type == float.class || type == double.class) {
                value = type == float.class ? (Object) cursor.getFloat(index) : (Object) cursor.getDouble(index);
            } else if (isNull) {
                value = null;
            } else if (type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == Long.class) {
                value = cursor.getLong(index);
            } else {
                value = cursor.getString(index);
            }
            put(field, object, value);
        }

        /** The no-argument constructor, or else the first one, given zeros, false and nulls. */
        Object newInstance() {
            try {
                Constructor<?>[] constructors = claxx.getDeclaredConstructors();
                Constructor<?> chosen = constructors[0];
                for (Constructor<?> constructor : constructors) {
                    if (constructor.getParameterCount() == 0) {
                        chosen = constructor;
                    }
                }
                Class<?>[] types = chosen.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    if (types[i] == boolean.class) {
                        args[i] = false;
                    } else if (types[i].isPrimitive()) {
                        args[i] = types[i] == long.class ? (Object) 0L : types[i] == float.class ? (Object) 0f
                                : types[i] == double.class ? (Object) 0d : (Object) 0;
                    }
                }
                chosen.setAccessible(true);
                return chosen.newInstance(args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
