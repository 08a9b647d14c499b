/*
 * Sends the user to the voice input settings so this app can be chosen as the default assistant.
 * handleUri accepts only assistant-wizard URIs and maps their success_message_type parameter to a
 * SetAssistantSource. setAsDefaultAssistant exits early if the secure assistant setting already
 * names this package. Otherwise it reports a start event, tells listeners the settings are
 * opening, launches the screen with a hint overlay and, 300 ms later, posts a second overlay on
 * the main thread.
 */
package com.yandex.alice.assistant

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.yandex.alice.ui.AliceLogger
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.yazeka.R
import kotlin.text.contains
import java.util.Locale

class AssistantWizard(context: Context) {

    var retriesCount = 0
    val context: Context = context.applicationContext
    val logger = AliceLogger(context, 1)
    val handler = Handler(Looper.getMainLooper())

    private val MANUFACTURER_OPPO = "oppo"
    private val MANUFACTURER_SAMSUNG = "samsung"
    val assistantSettingsListeners = ObserverList<AssistantSettingsListener>()

    interface AssistantSettingsListener {
        fun onSettingsOpening()
        fun onSettingsNotStarted()
    }

    private object Metrica {
        const val WIZARD_START = "ASSISTANT_WIZARD_START"
        const val ERROR_ACTIVITY_NOT_STARTED = "ASSISTANT_WIZARD_ERROR_SETTINGS_NOT_STARTED"
    }

    fun handleUri(uri: Uri): Boolean {
        if (uri.scheme != "assistant-wizard") return false
        // A missing or unknown name, matched case-sensitively, makes valueOf throw, so DEFAULT is
        // used instead.
        val source = try {
            val name = uri.getQueryParameter("success_message_type").orEmpty()
            SetAssistantSource.valueOf(name)
        } catch (ignored: Exception) {
            SetAssistantSource.DEFAULT
        }
        setAsDefaultAssistant(source)
        return true
    }

    enum class SetAssistantSource {
        DEFAULT,
        CALLER_ID
    }

    fun setAsDefaultAssistant(source: SetAssistantSource) {
        val assistant = Settings.Secure.getString(context.contentResolver, "assistant")
        // The setting holds a flattened package/class name, and only its package part is compared
        // with this app's package.
        if (assistant != null && context.packageName == ComponentName.unflattenFromString(assistant)?.packageName) {
            return  // Already the default assistant.
        }
        logger.reporter.reportEvent(Metrica.WIZARD_START, LinkedHashMap<String, Any>())

        // Case-insensitive substring match on Build.MANUFACTURER; the branches below are tried in
        // order, the first matching brand picks the label, and any other device gets the generic
        // one.
        val forOem = { manufacturer: String, oemBrand: String ->
            manufacturer.lowercase(Locale.US).contains(oemBrand)
        }
        val yandexAssistantStr = context.getString(
            when {
                forOem(Build.MANUFACTURER,
                    MANUFACTURER_SAMSUNG
                ) -> R.string.assistant_assistant_samsung
                forOem(Build.MANUFACTURER,
                    MANUFACTURER_OPPO
                ) -> R.string.assistant_assistant_oppo
                else -> R.string.assistant_assistant
            }
        )
        try {
            for (listener in assistantSettingsListeners) {
                listener.onSettingsOpening()
            }
            val intent = Intent(Settings.ACTION_VOICE_INPUT_SETTINGS)

            val bundle = Bundle()
            // The :settings: extras follow the platform Settings convention for pointing the
            // opened screen at one preference, here default_assist.
            bundle.putString(":settings:fragment_args_key", "default_assist")
            intent.putExtra(":settings:show_fragment_args", bundle)

            startActivityWithOverlay(
                context = context,
                intent,
                R.layout.overlay_select_yandex,
                context.getString(R.string.assistant_select_yandex_v2, yandexAssistantStr)
            )
        } catch (e: Error) {
            // Only an Error thrown during the listener calls or the launch reaches here; listeners
            // then hear onSettingsNotStarted and the stack trace is reported.
            for (listener in assistantSettingsListeners) {
                listener.onSettingsNotStarted()
            }
            logger.reporter.reportEvent(Metrica.ERROR_ACTIVITY_NOT_STARTED, mutableMapOf<String, Any>("error" to e.stackTraceToString()))
        }
        this.retriesCount = 0

        // Drops any overlay still pending from an earlier call, so repeated calls leave only one
        // queued.
        handler.removeCallbacksAndMessages(null)
        val action = {
            OverlayActivity.showOverlay(context, R.layout.overlay_question_pro,  context.getString(R.string.assistant_question_pro), R.drawable.ic_alice, false)
        }
        // Posted after the try block, so it runs even when the launch failed.
        handler.postDelayed(action, 300)

    }
}
