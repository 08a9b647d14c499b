/*
 * Supplies fixed answers for many single-callback interfaces from one class whose behaviour is
 * picked by the classId given at construction. Only get, getTimeBeforeExpire and logError branch
 * on that id; every other override acts the same whatever the id. SessionLoggerImpl builds one
 * with id 0 and sets it as the superseded-element listener of its pending event queue. The
 * companion helpers each join their arguments into a message in a fixed order and then throw, so
 * callers can write a failure path as a single call.
 */
package com.yandex.android.log

import android.os.Build
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.util.DBUtilApp
import com.squareup.moshi.JsonDataException
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.alicekit.core.widget.TabView.MaxWidthProvider
import com.yandex.alicekit.core.widget.TabView.OnUpdateListener
import com.yandex.android.common.assertion.AssertionReporter
import com.yandex.android.common.logger.Log
import com.yandex.android.websearch.net.`ParamLegoBrick$ExpireTimeGetter` as ExpireTimeGetter
import com.yandex.attachments.common.state.`StateMachine$State` as State
import com.yandex.attachments.common.state.`StateMachine$TransitionEvaluator` as TransitionEvaluator
import com.yandex.browser.base.utils.BooleanSupplier
import com.yandex.browser.base.utils.Regions
import com.yandex.browser.base.utils.async.CancelableRunnable
import com.yandex.browser.base.utils.executors.`DebounceExecutor$TaskScheduler` as TaskScheduler
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.content.ViewportInsetBottomProvider
import com.yandex.pay.base.api.YPay
import com.yandex.quark.auth.AuthenticatorActionCompletionListener
import com.yandex.quark.utils.Result
import java.io.IOException

class SessionLoggerHelper(private val classId: Int) : AuthenticatorActionCompletionListener,
    ParsingErrorLogger, MaxWidthProvider, OnUpdateListener, AssertionReporter,
    ExpireTimeGetter, OnApplyWindowInsetsListener, TransitionEvaluator,
    TaskScheduler, BooleanSupplier, ViewportInsetBottomProvider,
    `SessionLoggerImpl$NavigationListener` {

    /**
     * The owner argument is dropped; only classId is kept, so two helpers built with different
     * owners but the same id behave the same.
     */
    constructor(owner: Any?, classId: Int) : this(classId)

    // The scarab result role (accept, always "{}") and the password forms decrypter role
    // (decryptForms, forms handed back unchanged): no file creates this class in either role; cut.

    override fun get(): Boolean {
        // Ids 26 and 27 always answer false. Any other id answers true unless the configured
        // country code equals "KZ" ignoring case: "kz" gives false, while "RU" or a null code
        // gives true, since equals with a null argument is false.
        return when (classId) {
            26 -> {
                Feature.sAllFeatures
                false
            }

            27 -> {
                Features.RESET_PINNED_TRAY_ICON_WHEN_OTHER_ACTIVATED
                false
            }

            else -> {
                val countryCode = ConfigCore.getCountryCode()
                Regions.GROUP_KUBR
                !"KZ".equals(countryCode, ignoreCase = true)
            }
        }
    }

    /**
     * The same for every id: Int.MAX_VALUE means no width limit is applied.
     */
    override fun getMaxWidth(): Int {
        return Int.MAX_VALUE
    }

    /**
     * Id 17 reports Long.MAX_VALUE, so the value never expires; every other id reports -1.
     */
    override fun getTimeBeforeExpire(): Long {
        return when (classId) {
            17 -> Long.MAX_VALUE
            else -> -1L
        }
    }

    // Id 19's category appearance (getTitle, always "") moved to
    // com.yandex.app.lib.preferences.init.PreferencesCategory$DefaultAppearance.

    override fun getViewportInsetBottom() {
    }

    /**
     * Id 11 ignores the exception entirely. For other ids the message is read only while asserts
     * are not ignored. For every id the exception is swallowed here and never rethrown to the
     * caller.
     */
    override fun logError(e: Exception) {
        when (classId) {
            11 -> {
            }

            else -> if (!DBUtilApp.assertsAreIgnored()) {
                e.message
            }
        }
    }

    /**
     * On API 31 and later the listener returns WindowInsetsCompat.CONSUMED, so the view and its
     * children see no insets. On older releases the incoming insets are returned unchanged and
     * keep propagating.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        if (Build.VERSION.SDK_INT >= 31) {
            return WindowInsetsCompat.CONSUMED
        }
        return compat
    }

    /**
     * The result is turned into a string only while logging is enabled; a null result becomes
     * "null" rather than failing.
     */
    override fun onComplete(result: Result<*, *>?) {
        if (Log.isEnabled()) {
            result.toString()
        }
    }

    /**
     * Forwards the runnable and delay unchanged to YPay.postOnUiThreadDelayed, so the task runs on
     * the UI thread and not on the caller's thread.
     */
    override fun postDelayed(runnable: CancelableRunnable, delay: Long) {
        YPay.postOnUiThreadDelayed(runnable, delay)
    }

    override fun transit(state: State, state1: State) {
    }

    /**
     * Every helper below ends by throwing and never returns normally. Arguments are appended in
     * the order stated per helper, and a null argument is appended as the text "null".
     */
    companion object {
        @JvmStatic
        fun throwIllegalArgument(first: Any?, second: Any?) {
            // Plain concatenation with an empty prefix: first "a" and second 1 give the message
            // "a1".
            throw IllegalArgumentException("" + first + second)
        }

        @JvmStatic
        fun throwIllegalArgumentWithPrefix(value: Any?, prefix: String, suffix: Any?) {
            // The order is prefix, value, suffix: ("x=", 5, "!") gives "x=5!".
            throw IllegalArgumentException(StringBuilder(prefix).append(value).append(suffix).toString())
        }

        @JvmStatic
        fun throwRuntimeException(value: Any?, prefix: String, cause: Throwable) {
            // Only prefix and value form the message; the cause is attached to the exception, so
            // its stack trace is kept.
            throw RuntimeException(StringBuilder(prefix).append(value).toString(), cause)
        }

        @JvmStatic
        fun throwIllegalState(prefix: String, first: Any?, second: Any?, third: Any?) {
            val message = StringBuilder(prefix).append(first).append(second).append(third).toString()
            throw IllegalStateException(message)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun throwIOException(first: Int, second: Int, value: Any?, prefix: String) {
            // The value goes between the two ints and the prefix leads: throwIOException(3, 7,
            // "/", "range ") gives "range 3/7".
            val message = StringBuilder(prefix).append(first).append(value).append(second).toString()
            throw IOException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentWithCause(message: String, cause: Throwable) {
            throw IllegalArgumentException(message, cause)
        }

        @JvmStatic
        fun throwJsonDataException(builder: StringBuilder, first: Any?, second: Any?) {
            // The caller's builder is modified in place before the throw, so any text it already
            // holds leads the message and the builder keeps the appended pieces afterwards.
            builder.append(first)
            builder.append(second)
            val message = builder.toString()
            throw JsonDataException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentAppending(builder: StringBuilder, first: Any?, second: Any?, third: Any?) {
            // Like the JSON variant, this appends to the caller's own builder, so its earlier
            // contents start the message.
            builder.append(first)
            builder.append(second)
            builder.append(third)
            val message = builder.toString()
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentConcatenating(
            prefix: String,
            first: Any?,
            second: Any?,
            third: Any?,
            fourth: Any?,
            fifth: Any?,
            sixth: Any?,
            seventh: Any?
        ) {
            // All eight pieces are joined in parameter order with no separators: ("n=", 1, 2, 3,
            // 4, 5, 6, 7) gives "n=1234567".
            val message = StringBuilder(prefix).append(first).append(second).append(third).append(fourth)
                .append(fifth).append(sixth).append(seventh).toString()
            throw IllegalArgumentException(message)
        }
    }
}
