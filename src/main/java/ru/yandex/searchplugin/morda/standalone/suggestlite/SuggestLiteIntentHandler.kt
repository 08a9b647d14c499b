/*
 * Sends an intent that started from the suggest widget straight into the standalone suggest lite
 * screen, and reports whether it handled the intent.
 */
package ru.yandex.searchplugin.morda.standalone.suggestlite

import android.content.Intent

import coil.util.DrawableUtilsApp as DrawableUtils

import com.yandex.browser.activator.Activator
import com.yandex.browser.suggestlite.SuggestLiteStartState
import com.yandex.browser.utils.ExternalOptional

import ru.yandex.searchplugin.utils.Device

class SuggestLiteIntentHandler(val standaloneSuggestController: StandaloneSuggestLiteViewControllerProviderImpl,
                               val suggestLiteListener: ExternalOptional) {

    fun handleIntent(intent: Intent, appActivator: Activator): Boolean {

        // The intent is handled only for a widget start while the activator is inactive; the start
        // state is flagged opened and the activator deactivated before the suggest is shown.
        if (Device.isStartInSuggestFromWidget(intent) && !appActivator.isActive) {
            (suggestLiteListener.optional.get() as SuggestLiteStartState).isSuggestLiteOpened = true
            appActivator.deactivate(65)
            // There is no query or search context; the source comes from the intent extras.
            standaloneSuggestController.internal.showSuggest(null, null, DrawableUtils.extractSearchLibWebSearchSource(intent.extras))
            return true
        }
        return false
    }

}
