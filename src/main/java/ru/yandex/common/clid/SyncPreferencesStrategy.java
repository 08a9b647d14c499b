package ru.yandex.common.clid;

/**
 * How shared preferences are kept in step with the other apps of the family: update pulls their
 * values in, allowUpdateFromBundle says whether the values may be handed out and merged.
 */
public interface SyncPreferencesStrategy {
    /** Pulls nothing from other apps; the values may still be handed out. */
    SyncPreferencesStrategy NO_SYNC = new SyncPreferencesStrategy() {
        @Override
        public void update(String callMethod, String preferencesName, CommonPreferences preferences) {
        }

        @Override
        public boolean allowUpdateFromBundle() {
            return true;
        }
    };

    void update(String callMethod, String preferencesName, CommonPreferences preferences);

    boolean allowUpdateFromBundle();
}
