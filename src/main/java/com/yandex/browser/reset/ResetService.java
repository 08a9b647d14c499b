/*
 * An IntentService that wipes the app's stored files. Each intent first stops the main browser
 * process, then deletes the data, cache, external files, external cache, no-backup and picture
 * "theme" directories, and finally kills every browser process. Every deletion passes
 * INTERNAL_EXCLUDE_DIRS, so files its rule matches survive.
 */
package com.yandex.browser.reset;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.recovery.service.WhitelistBasedFilesCleaner;
import com.yandex.browser.recovery.service.WhitelistBasedFilesCleaner$WhitelistKeepRule;
import com.yandex.browser.root.ResetServiceRoot;
import com.yandex.browser.utils.DaggerKt;

import flex.engine.event.tracker.Event;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class ResetService extends IntentService {
    // keeps library files when resetting
    public static final List<WhitelistBasedFilesCleaner$WhitelistKeepRule> INTERNAL_EXCLUDE_DIRS =
            Collections.<WhitelistBasedFilesCleaner$WhitelistKeepRule>singletonList(new ResetServiceKeepRule(0));

    public ResetService() {
        super("ResetService");
    }

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();

        super.onCreate();

        // touches the root so that it is initialized
        ResetServiceRoot.INSTANCE.getClass();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        try {
            // A positive PID means the main process is alive. It gets one second to exit on its
            // own, is then killed, and is polled up to three times at 100 ms, so deletion starts
            // after about 1.3 s at most. Deletion goes ahead even if the process is still running.
            int pid = DaggerKt.getMainProcessPID(this);
            if (pid > 0) {
                Thread.sleep(1000);
                pid = DaggerKt.getMainProcessPID(this);
                if (pid > 0) {
                    android.os.Process.killProcess(pid);
                    for (int i = 0; i < 3; ++i) {
                        Thread.sleep(100);
                        pid = DaggerKt.getMainProcessPID(this);
                        if (pid <= 0)
                            break;
                    }
                }
            }

            // clean all directories
            Context context = getBaseContext();

            // dataDir may be null, so it is guarded before a File is built from it.
            String dataDir = context.getApplicationInfo().dataDir;
            if (dataDir != null) {
                WhitelistBasedFilesCleaner.deleteRecursively(new File(dataDir), INTERNAL_EXCLUDE_DIRS);
            }

            // cache-related
            WhitelistBasedFilesCleaner.deleteRecursively(context.getCacheDir(), INTERNAL_EXCLUDE_DIRS);
            WhitelistBasedFilesCleaner.deleteRecursively(Event.getExternalFilesDirSafely(context, null), INTERNAL_EXCLUDE_DIRS);
            File externalCacheDir = null;
            // A RuntimeException here leaves externalCacheDir null instead of aborting the reset.
            try {
                externalCacheDir = context.getExternalCacheDir();
            } catch (RuntimeException e) {
                // ignored
            }
            WhitelistBasedFilesCleaner.deleteRecursively(externalCacheDir, INTERNAL_EXCLUDE_DIRS);
            WhitelistBasedFilesCleaner.deleteRecursively(context.getNoBackupFilesDir(), INTERNAL_EXCLUDE_DIRS);

            File picDir = Event.getExternalFilesDirSafely(context, Environment.DIRECTORY_PICTURES);
            File themeDir = null;
            if (picDir != null) {
                File downloadBackgroundDir = new File(picDir, "theme");
                // A missing theme directory is created first. If creation fails, themeDir stays
                // null.
                if (!downloadBackgroundDir.exists() && !downloadBackgroundDir.mkdirs()) {
                    downloadBackgroundDir.getAbsolutePath();
                } else {
                    themeDir = downloadBackgroundDir;
                }
            }
            WhitelistBasedFilesCleaner.deleteRecursively(themeDir, INTERNAL_EXCLUDE_DIRS);

        } catch (InterruptedException e) {
            // An interrupt during the waits skips all deletion, but the flag is restored and the
            // kill below still runs.
            Thread.currentThread().interrupt();
        }

        DaggerKt.killAllBrowserProcesses(this, true);
    }
}
