/*
 * Small logging objects, each writing to android.util.Log under its own fixed tag so messages can
 * be filtered by area. ConfigLogger, DrawableWarnings and Logger log at warning level; the other
 * objects log at error level.
 */
package yads

import android.util.Log

// Warnings and errors that compiled code logs and goes on after.

object ConfigLogger {
    @JvmStatic
    fun warn(message: String) {
        Log.w("Config", message)
    }
}

object DrawableWarnings {
    @JvmStatic
    fun warn(message: String) {
        Log.w("Drawable", message)
    }
}

object Logger {
    @JvmStatic
    fun warn(message: String) {
        Log.w("Logger", message)
    }
}

object MessengerLogger {
    @JvmStatic
    fun logError(message: String) {
        Log.e("Messenger", message)
    }
}

object TabLogHelper {
    @JvmStatic
    fun logError(message: String) {
        Log.e("Tab", message)
    }
}

object TranslateWarningReporter {
    @JvmStatic
    fun reportError(message: String) {
        Log.e("Translate", message)
    }
}

object DebugAsserts {
    @JvmStatic
    fun showTestIntentError(message: String) {
        Log.e("DebugAsserts", message)
    }
}

object ErrorLogger {
    private const val TAG = "Error"

    /**
     * log, logError and the single-argument error all write the same error line under one tag.
     * Only the names differ, so callers can use any of them.
     */
    @JvmStatic
    fun log(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    /**
     * Log.e appends the Throwable's stack trace; with a null cause only the message is written.
     */
    @JvmStatic
    fun error(message: String, cause: Throwable?) {
        Log.e(TAG, message, cause)
    }

    @JvmStatic
    fun unexpectedState() {
        Log.e(TAG, "Unexpected state")
    }
}
