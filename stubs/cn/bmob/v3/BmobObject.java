/*
 * Stand-in for the Bmob SDK's stored object (see cn.bmob.v3.Bmob): a row with an object id and its
 * place in creation order, saved and updated by id in the table named after its class.
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BmobObject implements Serializable {
    private static long lastSerial;

    private String objectId;
    /** Creation order: the "createdAt" column that queries sort by. */
    long serial;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /** Stores a new row; the listener gets its object id, which is also set on this object. */
    public void save(final SaveListener<String> listener) {
        final BmobException error = Bmob.checkConnection();
        if (error == null) {
            objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
            serial = ++lastSerial;
            Bmob.table(getClass()).add(Bmob.copy(this));
        }
        Bmob.answer(new Runnable() {
            @Override public void run() {
                listener.done(error == null ? objectId : null, error);
            }
        });
    }

    /** Replaces the stored row of this object id with this object's fields. */
    public void update(final UpdateListener listener) {
        BmobException error = Bmob.checkConnection();
        BmobObject stored = error == null ? Bmob.find(getClass(), objectId) : null;
        if (error == null && stored == null) {
            error = new BmobException(101, "object not found for " + objectId);
        }
        if (error == null) {
            serial = stored.serial;
            List<BmobObject> rows = Bmob.table(getClass());
            rows.set(rows.indexOf(stored), Bmob.copy(this));
        }
        final BmobException result = error;
        Bmob.answer(new Runnable() {
            @Override public void run() {
                listener.done(result);
            }
        });
    }

    /** A copy of a stored row whose pointers are read back as their current rows. */
    static BmobObject read(BmobObject row, int depth) {
        BmobObject copy = Bmob.copy(row);
        for (Field field : fields(copy.getClass())) {
            Object pointer = value(copy, field.getName());
            if (depth > 0 && pointer instanceof BmobObject) {
                BmobObject target = Bmob.find(pointer.getClass(), ((BmobObject) pointer).objectId);
                if (target != null) {
                    set(copy, field, read(target, depth - 1));
                }
            }
        }
        return copy;
    }

    static Object value(BmobObject row, String key) {
        if ("createdAt".equals(key)) {
            return row.serial;
        }
        for (Field field : fields(row.getClass())) {
            if (field.getName().equals(key)) {
                field.setAccessible(true);
                try {
                    return field.get(row);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no column " + key);
    }

    private static void set(BmobObject row, Field field, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
