/*
 * Counts the times this runs while the "smartcamera" shortcut is still missing and saves that
 * count and the last show time in SharedPreferences. When the count and time rules allow, it
 * records the show time and posts a mode-1 copy of itself to the UI thread. That copy opens the
 * shortcut activity through the controller.
 */
package ru.yandex.searchplugin.smartcamera.shortcut;

import android.content.SharedPreferences;

import kotlin.Lazy;

import ru.yandex.searchplugin.shortcuts.manager.BaseAppShortcutsManagerImpl;
import ru.yandex.searchplugin.utils.MordaHandlers;

/**
 * Runnable with two modes chosen by classId. Mode 0 counts attempts and may post a mode-1 task to
 * the UI thread. Any other value starts the shortcut activity on logger.activity.
 */
public final class SmartCameraShortcutTask implements Runnable {
    public final int classId;
    public final SmartCameraShortcutController logger;

    public SmartCameraShortcutTask(SmartCameraShortcutController flexLogger, int classId) {
        this.classId = classId;
        logger = flexLogger;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                BaseAppShortcutsManagerImpl shortcutsManager = (BaseAppShortcutsManagerImpl) this.logger.shortcutsManager;
                MordaHandlers shortcutsDependencies = this.logger.dependencies;
                // This value is used as a Lazy that yields SharedPreferences, so each read and
                // edit below goes through getValue.
                Object taskExecutor = shortcutsDependencies.taskExecutor;
                if (!shortcutsManager.isShortcutAdded("smartcamera")) {
                    // The default of 0 means the first run stores 1.
                    int newAttemptsNumber = ((SharedPreferences) ((Lazy) taskExecutor).getValue()).getInt("shortcut_attempts_number", 0) + 1;
                    SharedPreferences.Editor edit = ((SharedPreferences) ((Lazy) taskExecutor).getValue()).edit();
                    edit.putInt("shortcut_attempts_number", newAttemptsNumber);
                    edit.apply();
                    // Re-reading after apply returns the value just written, because apply updates
                    // the in-memory preferences at once.
                    int attemptsNumber = ((SharedPreferences) ((Lazy) taskExecutor).getValue()).getInt("shortcut_attempts_number", 0);
                    // With this check, runs 1 to 3 only count. Run 4 always shows, and later runs
                    // show only when the time check passes.
                    if (attemptsNumber >= 4) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Shown on the fourth attempt, then at most once per 28 days
                        if (attemptsNumber == 4 || currentTimeMillis - ((SharedPreferences) ((Lazy) taskExecutor).getValue()).getLong("shortcut_last_show_time", 0L) > 2419200000L) {
                            // The show time is saved before the task is posted, so the next 28-day
                            // window counts from this show.
                            currentTimeMillis = System.currentTimeMillis();
                            SharedPreferences.Editor edit2 = ((SharedPreferences) ((Lazy) taskExecutor).getValue()).edit();
                            edit2.putLong("shortcut_last_show_time", currentTimeMillis);
                            edit2.apply();
                            this.logger.activity.runOnUiThread(new SmartCameraShortcutTask(this.logger, 1));
                        }
                    }
                }
                return;
            default:
                // Any classId other than 0 comes here, including the 1 posted above.
                this.logger.startShortcutActivity(this.logger.activity);
                return;
        }
    }
}
