// Stand-in for io.realm.Realm (Realm Java), whose native core does not load on a desktop JVM.
// An in-memory object store kept for the whole process: the members the app calls, nothing else.
package io.realm;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    /** Every stored object by its class; shared by all instances, as one default realm file would be. */
    static final Map<Class<?>, List<RealmObject>> store = new HashMap<>();

    private static Context appContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Realm instance = new Realm();

    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (appContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
        return instance;
    }

    /** Runs the transaction at once on this thread. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        if (!defaultConfiguration.isAllowWritesOnUiThread() && Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled.");
        }
        synchronized (store) {
            inTransaction = true;
            try {
                transaction.execute(this);
            } finally {
                inTransaction = false;
            }
        }
    }

    void checkIfInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfInTransaction();
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + clazz.getName(), e);
        }
        object.realm = this;
        synchronized (store) {
            store.computeIfAbsent(clazz, k -> new ArrayList<>()).add(object);
        }
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Gives back an instance of getDefaultInstance. The one instance here is shared for the process
     * and holds no native resources, so there is nothing to release; the store stays, as the realm
     * file would.
     */
    public void close() {
    }

    /** Deletes every object of every class. */
    public void deleteAll() {
        checkIfInTransaction();
        synchronized (store) {
            for (List<RealmObject> objects : store.values()) {
                for (RealmObject object : objects) {
                    object.realm = null;
                }
            }
            store.clear();
        }
    }
}
