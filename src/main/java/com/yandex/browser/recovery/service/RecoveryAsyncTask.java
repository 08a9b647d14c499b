package com.yandex.browser.recovery.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;

import com.yandex.browser.base.utils.preferences.PersistentPreferences$Holder;
import com.yandex.browser.coldstart.ColdStartState;
import com.yandex.browser.lib.tab.group.TabGroupsReporter;
import com.yandex.browser.recovery.RecoveryOptions;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.utils.DaggerKt;

import flex.engine.event.tracker.Event;

import java.io.File;
import java.util.ArrayList;

import org.chromium.base.Log;

/**
 * Kills browser processes, drops experiment prefs and the persistent prefs selected by the
 * options, then deletes app directories except whitelisted items. It ends by storing
 * recovery_result.
 */
public final class RecoveryAsyncTask extends AsyncTask<Void, Void, Void> {
    public boolean mComplete;
    /**
     * volatile because RecoveryService clears it on the main thread while doInBackground reads it.
     */
    public volatile boolean mDelayRequired;
    public final RecoveryOptions mOptions;
    public final RecoveryService mRecoveryService;
    public final WhitelistBasedFilesCleaner mCleaner;
    public final Barrier mStorage;

    public RecoveryAsyncTask(RecoveryService service, Barrier storage, boolean delayRequired, RecoveryOptions options, WhitelistBasedFilesCleaner cleaner) {
        this.mRecoveryService = service;
        this.mStorage = storage;
        this.mDelayRequired = delayRequired;
        this.mOptions = options;
        this.mCleaner = cleaner;
        Context baseContext = service.getBaseContext();
        // The lock file's modification time is refreshed here and after each step of the work.
        new File(baseContext.getFilesDir(), "recovery.lock").setLastModified(System.currentTimeMillis());
    }

    @Override // android.os.AsyncTask
    public final Void doInBackground(Void... params) {
        try {
            synchronized (this) {
                if (this.mDelayRequired) {
                    // Waits up to 1 s. RecoveryService calls notifyAll to end the wait early.
                    wait(1000L);
                }
            }
            RecoveryService service = this.mRecoveryService;
            // Six kill rounds 300 ms apart, about 1.8 s, so that processes started between rounds
            // are also ended.
            for (int i = 0; i < 6; i++) {
                Context baseContext = service.getBaseContext();
                new File(baseContext.getFilesDir(), "recovery.lock").setLastModified(System.currentTimeMillis());
                DaggerKt.killAllBrowserProcesses(this.mRecoveryService.getBaseContext(), false);
                Thread.sleep(300L);
            }
        } catch (InterruptedException e) {
            // On interrupt the task is cancelled and the flag restored. All cleanup below is then
            // skipped.
            cancel(false);
            Thread.currentThread().interrupt();
        }
        if (!isCancelled()) {
            RecoveryService service2 = this.mRecoveryService;
            Context baseContext2 = service2.getBaseContext();
            new File(baseContext2.getFilesDir(), "recovery.lock").setLastModified(System.currentTimeMillis());
            RecoveryOptions options = this.mOptions;
            WhitelistBasedFilesCleaner cleaner = this.mCleaner;
            String[] experimentKeys = {"EXPERIMENTS_CONFIG_VERSION", "EXPERIMENTS_CONFIG", "EXPERIMENTS_ACTIVE_STUDIES",
                    "EXPERIMENTS_UPDATE_PUSH_ID", "MORDA_EXPERIMENTS_TESTIDS"};
            SharedPreferences.Editor appEditor = Log.getAppSharedPreferences().edit();
            for (String key : experimentKeys) {
                appEditor.remove(key);
            }
            // commit writes synchronously, so these keys are gone before the directories are
            // deleted.
            appEditor.commit();
            // Kinds of data that RecoveryWhitelist keeps on disk.
            ArrayList<Integer> itemsToKeep = new ArrayList<>();
            SharedPreferences.Editor persistentEditor = PersistentPreferences$Holder.sSharedPreferences.edit();
            if (options.mOptionSet.contains("close_tabs")) {
                for (String key : ColdStartState.GENERIC_PREFERENCE_KEYS) {
                    persistentEditor.remove(key);
                }
                for (String key : TabGroupsReporter.Companion.getPREFERENCE_KEYS()) {
                    persistentEditor.remove(key);
                }
                persistentEditor.remove("CHROMIUM_ID_GENERATOR").remove("CHROMIUM_ID_GENERATOR");
            } else {
                // Every kind not selected for clearing is kept: 1 when tabs stay open, 0 when the
                // theme stays, 2 when data stays.
                itemsToKeep.add(Integer.valueOf(1));
            }
            if (options.mOptionSet.contains("clear_theme")) {
                persistentEditor.remove("current_theme").remove("current_theme_web");
            } else {
                itemsToKeep.add(Integer.valueOf(0));
            }
            if (!options.mOptionSet.contains("clear_data")) {
                itemsToKeep.add(Integer.valueOf(2));
            }
            persistentEditor.apply();
            ArrayList whitelist = new RecoveryWhitelist(service2, itemsToKeep).mWhitelist;
            Context context = cleaner.mContext;
            String dataDir = context.getApplicationInfo().dataDir;
            if (dataDir != null) {
                WhitelistBasedFilesCleaner.deleteRecursively(new File(dataDir), whitelist);
            }
            WhitelistBasedFilesCleaner.deleteRecursively(context.getCacheDir(), whitelist);
            WhitelistBasedFilesCleaner.deleteRecursively(Event.getExternalFilesDirSafely(context, null), whitelist);
            File externalCacheDir = null;
            try {
                // This call may throw. In that case null is passed on below.
                externalCacheDir = context.getExternalCacheDir();
            } catch (RuntimeException e) {
                // The external cache is skipped then.
            }
            WhitelistBasedFilesCleaner.deleteRecursively(externalCacheDir, whitelist);
            WhitelistBasedFilesCleaner.deleteRecursively(context.getNoBackupFilesDir(), whitelist);
            File picturesDir = Event.getExternalFilesDirSafely(context, Environment.DIRECTORY_PICTURES);
            File themeDir;
            if (picturesDir != null) {
                themeDir = new File(picturesDir, "theme");
                // If the theme directory cannot be created, null is passed on below.
                if (!themeDir.exists() && !themeDir.mkdirs()) {
                    themeDir.getAbsolutePath();
                    themeDir = null;
                }
            } else {
                themeDir = null;
            }
            WhitelistBasedFilesCleaner.deleteRecursively(themeDir, whitelist);
            Barrier storage = this.mStorage;
            storage.getEditor().putBoolean("recovery_result", true).apply();
            // The second commit flushes recovery_result to disk before the service stops and its
            // process is killed.
            storage.getEditor().commit();
            Context baseContext3 = service2.getBaseContext();
            new File(baseContext3.getFilesDir(), "recovery.lock").setLastModified(System.currentTimeMillis());
        }
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Void aVoid) {
        // A cancelled task leaves mComplete false, so RecoveryService.onDestroy does not schedule
        // RECOVERY_COMPLETED.
        if (isCancelled()) {
            return;
        }
        this.mComplete = true;
        this.mRecoveryService.stopForeground(true);
        this.mRecoveryService.stopSelf();
    }
}
