/*
 * Abstract base view model for one autofill accessory sheet tab: subclasses supply the type, the
 * data flow and the edit, add and dispose handlers, while this class holds the actions every tab
 * shares. Each shared action runs its effect first and then logs through the static
 * PassmanReportManager.logAccessorySheetEvent. Settings events are tagged with the sheet type, and
 * select and copy events with the suggestion's own type. onResume and onPause are empty hooks for
 * subclasses.
 */
package com.yandex.browser.autofill.accessorysheet.content.viewmodel

import J.N
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import androidx.lifecycle.ViewModel
import com.yandex.browser.autofill.AutofillShortcutHandler
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.report.PassmanReportManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.chromium.content_public.browser.WebContents

abstract class AccessorySheetViewModel(
    val reportManager: PassmanReportManager,
    val webContents: WebContents,
    val application: Application,
    val autofillShortcutHandler: AutofillShortcutHandler
) : ViewModel() {

    abstract val type: String
    abstract val dataState: StateFlow<AccessorySheetDataState>

    /**
     * The type admits only the Hidden state, and the flow is private with no writes here, so
     * visibilityState always reports Hidden.
     */
    private val _visibilityState: MutableStateFlow<`AccessorySheetVisibilityState$Hidden`> =
        MutableStateFlow(`AccessorySheetVisibilityState$Hidden`.INSTANCE)
    val visibilityState = _visibilityState.asStateFlow()

    open fun onResume() {
    }

    open fun onPause() {
    }

    abstract fun onEditItemClick(model: Any, isNative: Boolean)

    abstract fun onAddItemClick()

    abstract fun onDispose()

    fun onAutofillSettingsClick() {
        // The cast is needed to reach the activity; any handler that is not
        // AutofillShortcutHandlerImpl throws ClassCastException here.
        val activity = (autofillShortcutHandler as AutofillShortcutHandlerImpl).activity
        SettingsOpenHelper.openPersonalDataManagerSettings(
            activity,
            "autofill accessory sheet"
        )
        PassmanReportManager.logAccessorySheetEvent("my_data_autofill_settings", type, null)
    }

    fun onSuggestionClick(suggestion: AccessorySheetSuggestion) {
        N.MKZEszr2(webContents, suggestion.data)
        PassmanReportManager.logAccessorySheetEvent("my_data_select_data", suggestion.type, false)
    }

    fun onCopySuggestionClick(suggestion: AccessorySheetSuggestion) {
        val text = suggestion.data
        val isSensitive = suggestion.isSensitive
        val context: Context = application
        val clipData = ClipData.newPlainText("text", text)
        if (isSensitive) {
            // Marks the clip as sensitive so the system hides its content in previews.
            val bundle = PersistableBundle()
            // Literal form of the ClipDescription.EXTRA_IS_SENSITIVE key.
            bundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
            clipData.description.extras = bundle
        }
        try {
            // If the service lookup returns null, the copy is skipped silently; the event below is
            // still logged, because no clipboard failure leaves this try.
            val clipboardManager =
                context.applicationContext.getSystemService("clipboard") as ClipboardManager?
            clipboardManager?.setPrimaryClip(clipData)
        } catch (e: Exception) {
            // Clipboard access failures are ignored.
        }
        PassmanReportManager.logAccessorySheetEvent("my_data_longtap_copy", suggestion.type, false)
    }
}
