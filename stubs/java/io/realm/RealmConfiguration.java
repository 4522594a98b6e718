// Stand-in for io.realm.RealmConfiguration (Realm Java): only the builder calls the app makes.
package io.realm;

public class RealmConfiguration {
    private final boolean allowWritesOnUiThread;

    private RealmConfiguration(Builder builder) {
        allowWritesOnUiThread = builder.allowWritesOnUiThread;
    }

    public boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    /**
     * Unlike Realm Java, whose Builder throws when Realm.init has not run, this one never checks.
     */
    public static class Builder {
        private boolean allowWritesOnUiThread;

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
