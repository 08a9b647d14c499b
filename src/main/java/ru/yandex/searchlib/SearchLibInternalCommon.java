/*
 * Static helpers that work on the SearchLibImpl returned by impl(). They create the preferences
 * manager lazily and decide whether the bar may be shown, from a list of banned devices and an
 * optional enable_bar string resource. They also pass start events to the background logger.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import flex.parser.JsonParser;

import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.DeviceMatcher;

public abstract class SearchLibInternalCommon extends SearchLibCommon {

    public static final BackgroundLoggerWrapper BACKGROUND_LOGGER_WRAPPER = new BackgroundLoggerWrapper();
    public static final ExceptionLogger sExceptionLogger = new ExceptionLogger();

    /**
     * Double-checked locking on the impl instance ensures at most one JsonParser per impl; the
     * unsynchronized first read is cheap after creation.
     */
    public static flex.parser.JsonParser getPreferencesManager() {
        SearchLibImpl impl = impl();
        if (impl.mPreferencesManager == null) {
            synchronized (impl) {
                if (impl.mPreferencesManager == null) {
                    impl.mPreferencesManager = new JsonParser(impl.mAppContext, impl.mSyncPreferencesStrategy);
                }
            }
        }
        return impl.mPreferencesManager;
    }

    /**
     * Returns false when any banned-device matcher matches or throws; otherwise it returns false
     * only when enable_bar is exactly "false".
     */
    public static boolean isBarActivated() {
        final Context context = impl().mAppContext;
        boolean deviceBanned = false;
        for (DeviceMatcher deviceMatcher : DeviceBan.BAR_BANNED_DEVICES) {
            boolean matched = false;
            try {
                matched = deviceMatcher.match(context);
            } catch (Exception e) {
                // A matcher failure counts as a ban, so the bar stays off rather than risk showing
                // on a banned device.
                impl().mMetricaLogger.reportError("Check banned device for show bar failed", e);
                deviceBanned = true;
                break;
            }
            if (matched) {
                deviceBanned = true;
                break;
            }
        }
        boolean barNotDisabled = !deviceBanned;
        if (barNotDisabled) {
            try {
                // A missing name makes getIdentifier return 0, and getString(0) then throws
                // Resources.NotFoundException, which is caught below.
                final String res = context.getString(
                        context.getResources().getIdentifier("enable_bar", "string",
                                        context.getPackageName()));
                // The comparison is case-sensitive, so "False" or any other value keeps the bar
                // enabled.
                barNotDisabled = !"false".equals(res);
            } catch (Resources.NotFoundException ignored) {
                // Without the enable_bar resource the bar stays enabled
            }

        }

        return barNotDisabled;
    }

    public static void logException() {
        sExceptionLogger.getClass();
    }

    public static void logStart(Intent intent, String sourceName, String sourceDetails) {
        // A null intent is logged with a null action instead of failing.
        final String action = intent != null ? intent.getAction() : null;
        BACKGROUND_LOGGER_WRAPPER.logStart(sourceName, sourceDetails, action);
    }

}
