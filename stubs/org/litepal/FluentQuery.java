/*
 * Stand-in for LitePal's FluentQuery (see LitePal.java): where(...).find(Class) reads the rows that
 * match the condition, its arguments handed to SQLite as parameters.
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase(modelClass).query(modelClass.getSimpleName().toLowerCase(), null,
                conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length), null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field field : LitePal.getColumns(modelClass)) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    // Only String, long and int fields are filled and other field types keep their
                    // defaults, unlike LitePal, which also maps types such as boolean and double.
                    if (type == String.class) field.set(model, cursor.getString(index));
                    else if (type == long.class) field.setLong(model, cursor.getLong(index));
                    else if (type == int.class) field.setInt(model, cursor.getInt(index));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
