package com.yandex.passport.common.logger

/**
 * Class to log via [KAssert] making code shorter.
 */
public object KLog {

    /**
     * Pointer to delegate.
     */
    public var delegate: KAssert = KAssert.INSTANCE

    /**
     * Returns tag built from the first stack frame outside [KLog] and [Thread],
     * or "Passport" when logging is disabled or no such frame exists.
     */
    public fun generateTag(): String {
        if (delegate.isEnabled) {
            val stackTrace = Thread.currentThread().stackTrace
            // Frame 0 is Thread.getStackTrace. Frames of KLog and of classes whose name starts
            // with java.lang.Thread are skipped, so the first caller frame gives the tag.
            for (i in 1 until stackTrace.size) {
                return when {
                    stackTrace[i].className != KLog::class.java.name &&
                        stackTrace[i].className.indexOf("java.lang.Thread") != 0 -> {
                        stackTrace[i].className.substringAfterLast('.') + "[${stackTrace[i].lineNumber}]"
                    }
                    else -> continue
                }
            }
        }
        return "Passport"
    }

    /**
     * Prints log message with [tag] and [message] content.
     * If [tag] is null, tag will be auto generated.
     */
    public fun print(
        priority: Int,
        tag: String? = null,
        message: String? = null,
        throwable: Throwable? = null,
    ) {
        // Returning early skips the stack walk in generateTag when logging is off.
        if (!delegate.isEnabled) return
        when {
            throwable != null -> delegate.log(priority, tag ?: generateTag(), message, throwable)
            else -> delegate.log(priority, tag ?: generateTag(), message)
        }
    }

    /** Prints a debug message; [message] is built only while logging is on. */
    public fun d(message: () -> String) {
        if (delegate.isEnabled) print(android.util.Log.DEBUG, message = message())
    }

    /** Prints an info message; [message] is built only while logging is on. */
    public fun i(message: () -> String) {
        if (delegate.isEnabled) print(android.util.Log.INFO, message = message())
    }
}
