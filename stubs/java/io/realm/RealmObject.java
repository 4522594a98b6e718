// Stand-in for io.realm.RealmObject (Realm Java): the base of the stored classes of the in-memory
// store in Realm.java.
package io.realm;

import java.util.List;

public abstract class RealmObject {

    /** The realm that holds this object, or null while it is unmanaged or after it was deleted. */
    transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.checkIfInTransaction();
        synchronized (Realm.store) {
            List<RealmObject> objects = Realm.store.get(getClass());
            if (objects != null) {
                objects.remove(this);
            }
        }
        realm = null;
    }
}
