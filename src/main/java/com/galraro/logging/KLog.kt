/*
 * Writes log messages to android.util.Log, with a swappable delegate that only decides whether
 * anything is written. Each entry point checks delegate.isEnabled(), and print also drops output
 * when the delegate is NoOp. When enabled, print maps the level to an Android priority and writes
 * the message. When no tag is given, generateTag builds one from the caller's stack frame. The
 * lambda and Entry forms are inline, so the message is built only after the enabled check passes.
 */
package com.galraro.logging

import android.util.Log

object KLog {

    /**
     * As a JvmField this is a plain static field for Java callers, and reassigning it switches
     * logging for every caller at once.
     */
    @JvmField
    var delegate: LoggingDelegate = LoggingDelegate.NoOp

    fun print(
        priority: LogLevels,
        tag: String? = null,
        message: String,
        throwable: Throwable? = null
    ) {
        if (!delegate.isEnabled()) {
            return
        }
        if (null == throwable) {
            val resolvedTag = tag ?: generateTag()
            // The no-op delegate drops every message.
            if (delegate is LoggingDelegate.NoOp) {
                return
            }
            // Ordinals 0 to 5 map in order to VERBOSE through ASSERT, and any other ordinal
            // throws. The Int overload inverts this: Log.DEBUG (3) minus Log.VERBOSE (2) selects
            // entry 1.
            val androidPriority = when (priority.ordinal) {
                0 -> Log.VERBOSE
                1 -> Log.DEBUG
                2 -> Log.INFO
                3 -> Log.WARN
                4 -> Log.ERROR
                5 -> Log.ASSERT
                else -> throw NoWhenBranchMatchedException()
            }
            Log.println(androidPriority, resolvedTag, message)
        } else {
            val resolvedTag = tag ?: generateTag()
            // The no-op delegate drops every message.
            if (delegate is LoggingDelegate.NoOp) {
                return
            }
            // With a throwable, the level-specific Log methods are used so that the throwable's
            // stack trace is written with the message.
            when (priority.ordinal) {
                0 -> Log.v(resolvedTag, message, throwable)
                1 -> Log.d(resolvedTag, message, throwable)
                2 -> Log.i(resolvedTag, message, throwable)
                3 -> Log.w(resolvedTag, message, throwable)
                4 -> Log.e(resolvedTag, message, throwable)
                5 -> Log.wtf(resolvedTag, message, throwable)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /** [print] with an Android priority ([Log.VERBOSE] to [Log.ASSERT]). */
    @JvmStatic
    fun print(priority: Int, tag: String? = null, message: String, throwable: Throwable? = null) =
        print(LogLevels.entries[priority - Log.VERBOSE], tag, message, throwable)

    fun v(message: String) = print(LogLevels.VERBOSE, null, message)

    fun v(tag: String, message: String) = print(LogLevels.VERBOSE, tag, message)

    fun w(tag: String, message: String) = print(LogLevels.WARN, tag, message)

    // The lambda forms build the message only when the delegate is enabled.
    inline fun d(tag: String? = null, message: () -> String) {
        if (delegate.isEnabled()) print(LogLevels.DEBUG, tag, message())
    }

    inline fun i(tag: String? = null, message: () -> String) {
        if (delegate.isEnabled()) print(LogLevels.INFO, tag, message())
    }

    inline fun w(throwable: Throwable, message: () -> String) {
        if (delegate.isEnabled()) print(LogLevels.WARN, null, message(), throwable)
    }

    inline operator fun invoke(message: () -> String) {
        if (delegate.isEnabled()) print(LogLevels.DEBUG, null, message())
    }

    inline fun v(message: () -> String) {
        if (delegate.isEnabled()) print(LogLevels.VERBOSE, null, message())
    }

    inline fun w(message: () -> String) {
        if (delegate.isEnabled()) print(LogLevels.WARN, null, message())
    }

    fun debug(tag: String?, message: String) = print(LogLevels.DEBUG, tag, message)

    /**
     * The result reflects only whether the delegate is enabled, whatever the level.
     */
    fun isWarnEnabled(): Boolean = delegate.isEnabled()

    // The block sets the message with [Entry.message]; it runs only when the delegate is enabled.
    inline fun atDebug(block: Entry.() -> Unit) = at(LogLevels.DEBUG, block)

    inline fun atError(block: Entry.() -> Unit) = at(LogLevels.ERROR, block)

    /**
     * Entry starts with empty text, so a block that never calls message logs an empty string.
     */
    inline fun at(priority: LogLevels, block: Entry.() -> Unit) {
        if (delegate.isEnabled()) print(priority, null, Entry().apply(block).text)
    }

    class Entry {
        var text: String = ""

        inline fun message(text: () -> String) {
            this.text = text()
        }
    }

    fun generateTag(): String {
        if (!delegate.isEnabled()) {
            // When the delegate is disabled, a fixed tag is returned without capturing a stack
            // trace.
            return "KLog"
        }
        val all = Thread.currentThread().stackTrace
        val selfName = KLog::class.java.name

        // Use the first frame outside this logger and the thread machinery as the tag.
        for (i in 1 until all.size) {
            val trace = all[i]
            val thisName = trace.className
            if (thisName == selfName || thisName.indexOf("java.lang.Thread") == 0) {
                continue
            }

            // A class name with no dot is kept whole.
            val simplified = thisName.substringAfterLast('.', thisName)
            return "${simplified}[${trace.lineNumber}]"
        }

        return "KLog"
    }
}
