// Stand-in for Realm (Realm's native core cannot run on a plain JVM): a small object store. Each
// configuration's objects are kept in memory, keyed by their @PrimaryKey field, and written to the
// configuration's file after every transaction, so they survive a restart. Any thread may use it;
// asynchronous transactions run on one background thread, in the order they were queued.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {
    static File directory;
    private static final Map<File, HashMap<String, TreeMap<Object, RealmObject>>> STORES = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor();

    private final RealmConfiguration configuration;
    private final HashMap<String, TreeMap<Object, RealmObject>> store;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    private Realm(RealmConfiguration configuration, HashMap<String, TreeMap<Object, RealmObject>> store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        directory = context.getFilesDir();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            HashMap<String, TreeMap<Object, RealmObject>> store = STORES.get(configuration.file);
            if (store == null) {
                store = load(configuration.file);
                STORES.put(configuration.file, store);
            }
            return new Realm(configuration, store);
        }
    }

    /**
     * Does nothing, unlike Realm, where a closed instance can no longer be used; here it stays
     * usable.
     */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> objects(Class<E> clazz) {
        List<E> copies = new ArrayList<>();
        synchronized (store) {
            TreeMap<Object, RealmObject> table = store.get(clazz.getName());
            if (table != null) {
                for (RealmObject object : table.values()) {
                    copies.add((E) object.copy());
                }
            }
        }
        return copies;
    }

    public void insertOrUpdate(RealmObject object) {
        synchronized (store) {
            TreeMap<Object, RealmObject> table = store.get(object.getClass().getName());
            if (table == null) {
                table = new TreeMap<>();
                store.put(object.getClass().getName(), table);
            }
            table.put(primaryKey(object), object.copy());
        }
    }

    /**
     * If execute throws, changes it already made stay in memory unsaved, unlike Realm, which
     * cancels the transaction and discards them.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
            save();
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null);
    }

    /** onSuccess runs on the calling thread's looper once the transaction is written. */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess) {
        // Unlike Realm, which throws on a thread without a Looper, such a caller still gets the
        // transaction run, but its onSuccess is dropped.
        final Handler caller = Looper.myLooper() != null ? new Handler(Looper.myLooper()) : null;
        ASYNC.execute(new Runnable() {
            @Override
            public void run() {
                getInstance(configuration).executeTransaction(transaction);
                if (onSuccess != null && caller != null) {
                    caller.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess.onSuccess();
                        }
                    });
                }
            }
        });
    }

    static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object primaryKey(RealmObject object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                return read(field, object);
            }
        }
        throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no @PrimaryKey field");
    }

    private void save() {
        File file = configuration.file;
        File temporary = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temporary))) {
            out.writeObject(store);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
        if (!temporary.renameTo(file)) {
            throw new IllegalStateException("Could not replace " + file);
        }
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, TreeMap<Object, RealmObject>> load(File file) {
        if (!file.exists()) {
            return new HashMap<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (HashMap<String, TreeMap<Object, RealmObject>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }
}
