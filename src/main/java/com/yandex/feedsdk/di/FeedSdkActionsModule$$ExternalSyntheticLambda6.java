/*
 * A Function0 that, through a selector fixed at construction, builds one of several objects tied
 * to the application: a share-text action handler, files under the app's files directory, shared
 * preferences, a palette parsed from a raw resource, reporters, or a chat DAO from a Room
 * database. The switch in invoke picks the branch, and each call builds a new object, since
 * nothing is cached here.
 */
package com.yandex.feedsdk.di;

import android.app.Application;
import android.content.Context;

import androidx.core.util.AtomicFile;
import androidx.room.RoomApp;
import androidx.room.RoomDatabase;

import coil.util._Collections;

import com.google.crypto.tink.Registry$$ExternalSyntheticBUOutline0;
import com.yandex.browser.flexntp.actions.ShareTextActionHandler;
import com.yandex.div.core.DivKit;
import com.yandex.yazeka.chats.data.datasource.local.ChatsFromLocalDataSourceDb;

import java.io.File;
import java.util.Collections;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

import org.chromium.base.StrictModeContext;
import com.yandex.browser.lib.morda_div_theme.PalettesKt;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.json.Palette;
import ru.yandex.searchplugin.utils.Device;

public final class FeedSdkActionsModule$$ExternalSyntheticLambda6 implements Function0 {
    /**
     * Values 0 to 7 select a case, and any other value falls to the default branch that builds the
     * chat database.
     */
    public final int classId;
    public final Application application;

    public FeedSdkActionsModule$$ExternalSyntheticLambda6(Application application, int i) {
        this.classId = i;
        this.application = application;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return new ShareTextActionHandler(this.application, 1);
            case 1:
                Context context = this.application;
                // If creating the File throws, closeFinally closes this context with that
                // exception attached, and the same exception then propagates to the caller.
                StrictModeContext allowDiskReads = new StrictModeContext();
                try {
                    return new File(context.getFilesDir(), "processes_crash_reports_enabled");
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(allowDiskReads, e);
                    }
                }
            case 2:
                // Mode 0 is Context.MODE_PRIVATE, so the preferences stay readable only by this
                // app.
                return this.application.getSharedPreferences("palette_data", 0);
            case 3:
                Application app = this.application;
                // Stays null when the asset holds malformed JSON, so callers get null rather than
                // a JSONException.
                Palette palette = null;
                try {
                    // The parsed palette is tagged with the single name "(built-in)".
                    palette = PalettesKt.convertFromJson(new JSONObject(Device.readFromAsset(app, com.yandex.yazeka.R.raw.searchapp_palette)), Collections.singleton("(built-in)"));
                } catch (JSONException unused) {
                }
                return palette;
            case 4:
                return this.application.getSharedPreferences("promo_features", 0);
            case 5:
                return _Collections.getReporter(this.application);
            case 6:
                Context context3 = this.application;
                StrictModeContext allowDiskReads2 = new StrictModeContext();
                try {
                    return new AtomicFile(new File(context3.getFilesDir(), "session.base"));
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(allowDiskReads2, e);
                    }
                }
            case 7:
                return DivKit.Companion.getInstance(this.application).component.cacheDivParsingHistogramReporter();
            default:
                RoomDatabase.Builder databaseBuilder = RoomApp.databaseBuilder(this.application, ChatsFromLocalDataSourceDb.class, "yazeka_local_chat_db");
                // A database found at version 1 or 2 is recreated instead of migrated, so any data
                // stored in it is lost.
                databaseBuilder.fallbackToDestructiveMigrationFrom(true, 1, 2);
                // Each invocation builds a separate database instance and hands back only its DAO.
                return ((ChatsFromLocalDataSourceDb) databaseBuilder.build()).dao();
        }
    }

    /**
     * The second argument is ignored, and the selector is always 3, so this instance produces the
     * built-in palette.
     */
    public /* synthetic */ FeedSdkActionsModule$$ExternalSyntheticLambda6(Application application, Registry$$ExternalSyntheticBUOutline0 registry$$ExternalSyntheticBUOutline0) {
        this.classId = 3;
        this.application = application;
    }
}
