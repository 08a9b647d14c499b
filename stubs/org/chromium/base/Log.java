// Stand-in for the browser engine's Log, with the context, assertion and stream helpers its callers use (its native library is not available).
package org.chromium.base;

/**
 * Forwards log calls to android.util.Log and gathers context, assertion, stream, math and intent
 * helpers; a failed assertion is only logged under the "Assert" tag and never thrown.
 */
public class Log {

    // --- kept ---
    public static final Object sLock = new Object();
    public static android.content.Context sApplicationContext;
    public static Object sFileProviderUtil;
    public static Object sProvider;

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable tr) {
        android.util.Log.d(tag, message, tr);
    }

    /** The message is the template formatted with the arguments (String.format, root locale). */
    public static void d(String tag, String messageTemplate, Object... args) {
        // Here a trailing Throwable argument only fills a format slot, whereas Chromium's Log also
        // logs its stack trace.
        android.util.Log.d(tag, String.format(java.util.Locale.ROOT, messageTemplate, args));
    }

    public static void v(String tag, String message) {
        android.util.Log.v(tag, message);
    }

    public static android.content.SharedPreferences getAppSharedPreferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(sApplicationContext);
    }

    private static void report(Object message) {
        android.util.Log.e("Assert", String.valueOf(message));
    }

    public static void fail(Object message, Object cause) {
        report(message);
    }

    public static void assertTrue(Object message, boolean condition) {
        if (!condition) report(message);
    }

    public static void assertTrue(String message, boolean condition) {
        if (!condition) report(message);
    }

    public static void assertFalse(Object message, boolean condition) {
        if (condition) report(message);
    }

    public static void assertFalse(String message, boolean condition) {
        if (condition) report(message);
    }

    public static void assertFalse(String message, Object value) {
        if (Boolean.TRUE.equals(value)) report(message);
    }

    public static void assertNull(Object value, Object message) {
        if (value != null) report(message);
    }

    public static void assertNotNull(Object value, Object message) {
        if (value == null) report(message);
    }

    public static void assertNotEquals(long value, Object message) {
        if (value == 0) report(message);
    }

    public static void assertEquals(long expected, long actual, Object message) {
        if (expected != actual) report(message);
    }

    public static boolean areFloatsEqual(float a, float b) {
        return Math.abs(a - b) < 0.001f;
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (java.io.IOException ignored) {
        }
    }

    public static android.net.Uri getContentUriFromFile(java.io.File file) {
        return android.net.Uri.fromFile(file);
    }

    public static int getPendingIntentMutabilityFlag(boolean mutable) {
        return mutable ? android.app.PendingIntent.FLAG_MUTABLE : android.app.PendingIntent.FLAG_IMMUTABLE;
    }

    public static boolean isLowEndDevice() {
        android.app.ActivityManager am = (android.app.ActivityManager)
                sApplicationContext.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // Chromium's SysUtils also weighs the device's memory size and command-line switches; here
        // only the platform's low-RAM flag counts.
        return am != null && am.isLowRamDevice();
    }

    public static android.graphics.drawable.Drawable getDrawableForDensity(android.content.res.Resources res, int id, int density) {
        return density == 0 ? res.getDrawable(id, null) : res.getDrawableForDensity(id, density, null);
    }

    public static android.app.Activity activityFromContext(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) return (android.app.Activity) context;
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static android.content.Intent registerExportedBroadcastReceiver(android.content.Context context,
            android.content.BroadcastReceiver receiver, android.content.IntentFilter filter, String permission) {
        return context.registerReceiver(receiver, filter, permission, null, android.content.Context.RECEIVER_EXPORTED);
    }

    public static android.content.Intent sanitizeIntent(android.content.Intent intent) {
        return intent;
    }

    public static void addTrustedIntentExtras(Object intent) {
    }

    public static void setActivityOptionsBackgroundActivityStartAllowAlways(android.app.ActivityOptions options) {
    }
    // --- end kept ---
}
