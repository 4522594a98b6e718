// Stand-in for io.realm.RealmResults (Realm Java): a live, read-only list view of a query over the
// in-memory store; every access sees the latest committed state.
package io.realm;

import java.util.AbstractList;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final RealmQuery<E> query;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int location) {
        return query.evaluate().get(location);
    }

    @Override
    public int size() {
        return query.evaluate().size();
    }

    /** Deletes every object in this result from the realm. Returns whether any was deleted. */
    public boolean deleteAllFromRealm() {
        realm.checkIfInTransaction();
        boolean deleted = false;
        for (E object : query.evaluate()) {
            object.deleteFromRealm();
            deleted = true;
        }
        return deleted;
    }
}
