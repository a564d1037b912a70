/*
 * Stand-in for the Bmob SDK's query (see cn.bmob.v3.Bmob): equality and contains conditions, an
 * order of columns ("-" before a column sorts it descending), skip and limit, run on the rows of
 * one table; pointers in the results are read back as their current rows.
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BmobQuery<T extends BmobObject> {
    private final Class<T> type;
    private final Map<String, Object> equalTo = new LinkedHashMap<>();
    private final Map<String, String> contains = new LinkedHashMap<>();
    private String order;
    private int skip;
    private int limit = Integer.MAX_VALUE;

    public BmobQuery(Class<T> type) {
        this.type = type;
    }

    /** A pointer column matches an object with the same object id. */
    public void addWhereEqualTo(String key, Object value) {
        equalTo.put(key, value);
    }

    public void addWhereContains(String key, String value) {
        contains.put(key, value);
    }

    public void order(String keys) {
        order = keys;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void findObjects(final FindListener<T> listener) {
        final BmobException error = Bmob.checkConnection();
        final List<T> results = new ArrayList<>();
        if (error == null) {
            List<BmobObject> rows = new ArrayList<>();
            for (BmobObject row : Bmob.table(type)) {
                if (matches(row)) {
                    rows.add(row);
                }
            }
            if (order != null) {
                Collections.sort(rows, new ColumnOrder(order.split(",")));
            }
            for (int i = skip; i < rows.size() && results.size() < limit; i++) {
                // Pointers are always filled in here, two levels deep, as in getObject, with no
                // include call; the Bmob SDK leaves a pointer holding only its object id unless
                // the query includes that column.
                results.add(type.cast(BmobObject.read(rows.get(i), 2)));
            }
        }
        Bmob.answer(new Runnable() {
            @Override public void run() {
                listener.done(error == null ? results : null, error);
            }
        });
    }

    public void getObject(String objectId, final QueryListener<T> listener) {
        BmobException error = Bmob.checkConnection();
        BmobObject row = error == null ? Bmob.find(type, objectId) : null;
        if (error == null && row == null) {
            error = new BmobException(101, "object not found for " + objectId);
        }
        final BmobException result = error;
        final T object = row == null ? null : type.cast(BmobObject.read(row, 2));
        Bmob.answer(new Runnable() {
            @Override public void run() {
                listener.done(object, result);
            }
        });
    }

    private boolean matches(BmobObject row) {
        for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
            Object value = BmobObject.value(row, condition.getKey());
            Object wanted = condition.getValue();
            if (wanted instanceof BmobObject) {
                value = value == null ? null : ((BmobObject) value).getObjectId();
                wanted = ((BmobObject) wanted).getObjectId();
            }
            if (value == null ? wanted != null : !value.equals(wanted)) {
                return false;
            }
        }
        for (Map.Entry<String, String> condition : contains.entrySet()) {
            Object value = BmobObject.value(row, condition.getKey());
            if (value == null || !value.toString().contains(condition.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static class ColumnOrder implements Comparator<BmobObject> {
        private final String[] keys;

        ColumnOrder(String[] keys) {
            this.keys = keys;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override public int compare(BmobObject a, BmobObject b) {
            for (String key : keys) {
                boolean descending = key.startsWith("-");
                String column = descending ? key.substring(1) : key;
                Comparable x = (Comparable) BmobObject.value(a, column);
                Comparable y = (Comparable) BmobObject.value(b, column);
                int result = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                if (result != 0) {
                    return descending ? -result : result;
                }
            }
            return 0;
        }
    }
}
