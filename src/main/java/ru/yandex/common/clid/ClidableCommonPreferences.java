package ru.yandex.common.clid;

import android.content.Context;

/** The common preferences of the clidable apps, whose editor is made from the instance. */
public class ClidableCommonPreferences extends CommonPreferences {

    public ClidableCommonPreferences(Context context, String filename, SyncPreferencesStrategy syncStrategy) {
        super(context, filename, syncStrategy);
    }

    public class Editor extends CommonPreferences.Editor {
        public Editor() {
            super(ClidableCommonPreferences.this);
        }
    }
}
