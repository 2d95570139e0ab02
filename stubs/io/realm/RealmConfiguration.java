// Stand-in for Realm's RealmConfiguration (Realm cannot run on a plain JVM): names the file, in
// the folder given to Realm.init, that one Realm is kept in.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File file;

    private RealmConfiguration(File file) {
        this.file = file;
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder() {
            if (Realm.directory == null) {
                throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
            }
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(Realm.directory, name));
        }
    }
}
