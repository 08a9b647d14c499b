/*
 * Adds SQLite bookkeeping of pinned shortcuts to the base pin request. addShortcut runs the base
 * request and then marks the id as added in the repository. isShortcutAdded reads that flag back
 * from the shortcut_added_info table, returning false when no row exists.
 */
package ru.yandex.searchplugin.shortcuts.manager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Size;


import com.yandex.android.log.LogsProvider;
import com.yandex.images.ImageManagerImpl;
import com.yandex.yazeka.R;

import kotlin.io.CloseableKt;

import ru.yandex.searchplugin.shortcuts.database.AppShortcutsInfoRepository;
import ru.yandex.searchplugin.shortcuts.database.entity.AppShortcutAddedDbEntity;
import ru.yandex.searchplugin.shortcuts.entity.AppShortcutInfo;

public final class CompatAppShortcutsManagerImpl extends BaseAppShortcutsManagerImpl {

    public final AppShortcutsInfoRepository appShortcutsInfoRepository;
    /**
     * The same Context given to the base class, used here to read the icon dimension.
     */
    public final Context context;

    public CompatAppShortcutsManagerImpl(Context context, ImageManagerImpl imageManager, AppShortcutLanguageProvider appShortcutLanguageProvider, LogsProvider logsProvider, AppShortcutsInfoRepository appShortcutsInfoRepository) {
        super(context, imageManager, appShortcutLanguageProvider, logsProvider);
        this.context = context;
        this.appShortcutsInfoRepository = appShortcutsInfoRepository;
    }

    /**
     * Locale changes need no action here, since the title language is chosen each time a pin is
     * requested.
     */
    @Override
    public final void notifyLocaleChanged() {
    }

    @Override
    public final Size getIconMaxSizePx() {
        // The icon is square: a dimension of 96 px gives a 96 by 96 size.
        int value = context.getResources().getDimensionPixelSize(R.dimen.compat_app_shortcut_icon_max_size);
        return new Size(value, value);
    }

    @Override
    public final boolean isShortcutAdded(String id) {
        SQLiteOpenHelper helper = appShortcutsInfoRepository.helper;
        AppShortcutAddedDbEntity entity;
        // Locking on the helper serializes this read with other code that synchronizes on the same
        // helper object.
        synchronized (helper) {
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            Throwable databaseError = null;
            try {
                // At most one row is requested, so duplicate rows for an id cannot change the
                // result beyond the first.
                Cursor cursor = readableDatabase.query("shortcut_added_info", null, "shortcut_id = ?",
                        new String[]{id}, null, null, null, "1");
                Throwable cursorError = null;
                try {
                    if (cursor.moveToFirst()) {
                        int idColumn = cursor.getColumnIndex("shortcut_id");
                        int addedColumn = cursor.getColumnIndex("added_to_launcher");
                        // Any non-zero added_to_launcher value counts as added.
                        entity = new AppShortcutAddedDbEntity(cursor.getString(idColumn), cursor.getInt(addedColumn) != 0);
                    } else {
                        entity = null;
                    }
                } catch (Throwable t) {
                    cursorError = t;
                    throw t;
                } finally {
                    // closeFinally closes the cursor and, when an error is in flight, keeps that
                    // error as the one thrown.
                    CloseableKt.closeFinally(cursor, cursorError);
                }
            } catch (Throwable t) {
                databaseError = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(readableDatabase, databaseError);
            }
        }
        if (entity != null) {
            // A row that exists with a zero flag yields false, the same as a missing row.
            return entity.wasAddedToLauncher;
        }
        return false;
    }

    @Override
    public final void addShortcut(AppShortcutInfo shortcutInfo) {
        super.addShortcut(shortcutInfo);
        // The flag is written right after the request, also in the cases where the base method
        // returned early without requesting a pin.
        appShortcutsInfoRepository.setAddedToLauncher(shortcutInfo.id);
    }
}
