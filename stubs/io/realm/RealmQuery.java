// Stand-in for Realm's RealmQuery (Realm cannot run on a plain JVM): filters one class's objects by
// numeric fields and returns them in primary-key order.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps inclusive numeric ranges that must all hold and, on findAll, gathers matching objects into
 * a fixed list, unlike Realm, whose query results stay live and update.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    private static class Condition {
        final String fieldName;
        final long from, to;

        Condition(String fieldName, long from, long to) {
            this.fieldName = fieldName;
            this.from = from;
            this.to = to;
        }
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Both ends are included. */
    public RealmQuery<E> between(String fieldName, long from, long to) {
        conditions.add(new Condition(fieldName, from, to));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, long value) {
        return between(fieldName, value, value);
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : realm.objects(clazz)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(E object) {
        for (Condition condition : conditions) {
            long value = ((Number) Realm.read(field(condition.fieldName), object)).longValue();
            if (value < condition.from || value > condition.to) {
                return false;
            }
        }
        return true;
    }

    private Field field(String name) {
        try {
            return clazz.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName(), e);
        }
    }
}
