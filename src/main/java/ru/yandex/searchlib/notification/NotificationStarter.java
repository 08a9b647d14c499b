package ru.yandex.searchlib.notification;

import android.content.Context;

/**
 * Starts and stops the bar notification. getId names the implementation.
 */
public interface NotificationStarter {

    String getId();

    void startNotification(Context context, Params params);

    void stopNotification(Context context);

    final class Params {

        /**
         * DEFAULT is the current application (null), with preferences updated, no forced refresh
         * and scheduled rather than immediate rendering.
         */
        public static final Params DEFAULT = new Params(null, true, false, false);

        /**
         * Null means the current application. All fields are final, so a Params value never
         * changes after construction.
         */
        public final String Application;

        public final boolean UpdatePreferences;

        public final boolean ForceUpdateNotification;

        public final boolean ImmediateRenderingStart;

        /**
         * @param application      package of the application that should show the notification,
         *                         or null for the current one.
         * @param updatePrefs      passed on as the "update_preferences" extra.
         * @param forceUpdateCache passed on as the "force_update_notification" extra.
         * @param immediateRenderingStart true, if the notification is to be updated right away
         *                                instead of scheduling a job.
         */
        public Params(final String application,
                      final boolean updatePrefs,
                      final boolean forceUpdateCache,
                      final boolean immediateRenderingStart) {
            Application = application;
            UpdatePreferences = updatePrefs;
            ForceUpdateNotification = forceUpdateCache;
            ImmediateRenderingStart = immediateRenderingStart;
        }
    }
}
