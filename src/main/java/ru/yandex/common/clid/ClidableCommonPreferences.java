package ru.yandex.common.clid;

import android.content.Context;

/**
 * The common preferences of the clidable apps, which also hold the bar's clid. The editor is made
 * from the instance.
 */
public class ClidableCommonPreferences extends CommonPreferences {

    public ClidableCommonPreferences(Context context, String filename, SyncPreferencesStrategy syncStrategy) {
        super(context, filename, syncStrategy);
    }

    /** The bar's clid stored for the identity, or null when none is stored whole. */
    public ClidItem getBarClid(String identity) {
        String clid = getString("key_bar_clid" + identity, null);
        String type = getString("key_bar_clid_type" + identity, null);
        String application = getString("key_bar_clid_app" + identity, null);
        if (clid == null || type == null || application == null) {
            return null;
        }
        return new ClidItem(identity, type, application,
                getInt("key_bar_clid_version" + identity, 0),
                getLong("key_bar_clid_time" + identity, 0L), clid);
    }

    public class Editor extends CommonPreferences.Editor {
        public Editor() {
            super(ClidableCommonPreferences.this);
        }
    }
}
