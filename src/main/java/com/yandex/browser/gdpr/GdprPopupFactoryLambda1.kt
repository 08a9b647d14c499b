// The generated-code helper of kotlinx.serialization used below (createAnnotatedEnumSerializer) is internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser.gdpr

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.flexntp.triggers.MordaScrollStateTriggerMode
import com.yandex.browser.flexntp.triggers.MordaTriggerConditionSerializer
import com.yandex.browser.flexntp.triggers.MordaTriggerSerializer
import com.yandex.browser.flexntp.triggers.ScrollDirection
import com.yandex.browser.lib.attachments.system.delegate.ApiLevelDelegate29
import com.yandex.browser.lib.attachments.system.delegate.ApiLevelDelegate33
import com.yandex.browser.lib.promo.features.limiter.model.PromoType
import com.yandex.browser.omnibar.ColorTheme
import com.yandex.report.ReportManager
import flex.core.model.Action
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * No-argument callback that picks its behaviour by [classId].
 */
class GdprPopupFactoryLambda1(@JvmField val classId: Int) : Function0<Any?> {

    /**
     * Returns a value chosen by classId with no argument. Depending on the kind, it is a
     * kotlinx.serialization serializer, a Handler, a flag or config value, a reporter, a delegate,
     * a theme strategy, or Unit, which is also returned for unknown ids.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // The event is logged only while the preference is still false; setting it to true
                // right after makes every later call a no-op.
                if (!CommonPreferences.getBoolean("com.yandex.browser.gdpr.popup_shown", false)) {
                    ReportManager.getReporter("main").logEvent("gdpr popup shown")
                    CommonPreferences.setBoolean("com.yandex.browser.gdpr.popup_shown", true)
                }
                return Unit
            }
            // A contextual serializer for Action with no fallback, so the real serializer must be
            // registered in the serializers module used at runtime.
            1 -> return ContextualSerializer(Action::class, null, arrayOf<KSerializer<*>>())
            2 -> return MapSerializer(String.serializer(), String.serializer())
            3 -> return MapSerializer(String.serializer(), String.serializer())
            4 -> {
                // Each call creates and starts a new thread. The thread is started before its
                // looper is read, because a HandlerThread has no looper until it runs.
                val handlerThread = HandlerThread("Analytics Handler Thread")
                handlerThread.start()
                return Handler(handlerThread.looper)
            }
            5 -> return MapSerializer(String.serializer(), String.serializer())
            6 -> return ListSerializer(MordaTriggerSerializer)
            7 -> return ContextualSerializer(Action::class, null, arrayOf<KSerializer<*>>())
            8 -> return MordaScrollStateTriggerMode.Companion.serializer()
            // Serial names pair with enum entries by position, so the names array must match
            // values() in length and order; the third entry is written as "over".
            9 -> return createAnnotatedEnumSerializer(
                "com.yandex.browser.flexntp.triggers.MordaScrollStateTriggerMode",
                MordaScrollStateTriggerMode.values(),
                arrayOf("under", "under_or_equal", "over", "over_or_equal", "crossing"),
                arrayOf<Array<Annotation>?>(null, null, null, null, null),
                null
            )
            10 -> return ContextualSerializer(Action::class, null, arrayOf<KSerializer<*>>())
            11 -> return ScrollDirection.Companion.serializer()
            12 -> return ListSerializer(MordaTriggerConditionSerializer)
            13 -> return ListSerializer(MordaTriggerConditionSerializer)
            14 -> return createAnnotatedEnumSerializer(
                "com.yandex.browser.flexntp.triggers.ScrollDirection",
                ScrollDirection.values(),
                arrayOf("up", "down"),
                arrayOf<Array<Annotation>?>(null, null),
                null
            )
            // Returns true when accessibility is disabled.
            15 -> return !isAccessibilityEnabled
            // Posts go to the main (UI) thread.
            16 -> return Handler(Looper.getMainLooper())
            // This kind returns null, not Unit.
            17 -> return null
            18 -> return Unit
            19 -> return Unit
            20 -> return ReportManager.getReporter("main")
            // API 33 and newer get the photo-picker delegate, older releases the base one.
            21 -> return if (Build.VERSION.SDK_INT >= 33) ApiLevelDelegate33() else ApiLevelDelegate29()
            22 -> return Unit
            23 -> return ColorTheme.Default.mStrategy
            24 -> return Unit
            25 -> {
                val feature = Features.IMPORT_GOOGLE
                // A missing config parameter yields 0, so the result is 0L; a configured 300
                // becomes 300L.
                return ConfigCore.getParam(feature, "auth_debounce_time_ms", 0).toLong()
            }
            26 -> {
                val feature = Features.IMPORT_GOOGLE
                // Read from the same IMPORT_GOOGLE feature with the same default of 0, widened to
                // Long.
                return ConfigCore.getParam(feature, "success_state_expire_time_ms", 0).toLong()
            }
            27 -> return Unit
            28 -> return PromoType.Companion.serializer()
            else -> return Unit
        }
    }
}
