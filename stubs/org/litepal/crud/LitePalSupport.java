/*
 * Stand-in for LitePal's LitePalSupport (see org/litepal/LitePal.java): save() inserts the
 * object's declared fields as a new row of its class's table.
 */
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.getColumns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return LitePal.getDatabase(getClass()).insert(getClass().getSimpleName().toLowerCase(), null, values) != -1;
    }
}
