// Stand-in for the browser engine's WebauthnLogger (its native library is not available): writes the
// passkey flow's log lines to the platform log.
package org.chromium.components.webauthn;

import java.util.Locale;

public class WebauthnLogger {
    /** Logs the message, formatted with the arguments when there are any. */
    public static void log(String tag, String message, Object... args) {
        android.util.Log.i(tag, format(message, args));
    }

    /** Logs an error; a trailing Throwable argument is logged with its stack trace. */
    public static void logError(String tag, String message, Object... args) {
        Throwable error = args.length > 0 && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
        android.util.Log.e(tag, format(message, args), error);
    }

    private static String format(String message, Object[] args) {
        return args.length == 0 ? message : String.format(Locale.US, message, args);
    }
}
