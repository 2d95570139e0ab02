// Stand-in for Realm's RealmObject (Realm cannot run on a plain JVM). The stand-in store keeps
// and hands out copies, so an object read from a query is changed in the store only through
// Realm.insertOrUpdate.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements Cloneable, Serializable {

    RealmObject copy() {
        try {
            return (RealmObject) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
