/*
 * Turns an "ntp"-scheme intent into either opening a new tab or a voice search request.
 * handleIntent reads the URI's "action" and "mode" query parameters. For "open", it picks an
 * ActivationEntry based on whether the keyboard should take focus and passes it to the activator
 * together with a tab group id.
 */
package com.yandex.browser.ntp

import android.content.Intent
import androidx.room.getLastNonIncognitoGroupId
import com.yandex.alice.voice.SpeechkitVoiceInputController
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.config.Features
import com.yandex.browser.incognito.IncognitoGuardImpl
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

class NtpActionsIntentHandler(
    private val activator: Lazy<Activator>,
    private val incognitoGuard: Lazy<IncognitoGuardImpl>,
    private val activeTabGroupId: Lazy<ActiveTabGroupId>,
    private val preferences: Lazy<PreferencesManager>,
    private val voiceInputController: Optional<Lazy<SpeechkitVoiceInputController>>,
) {
    fun handleIntent(intent: Intent?) = if (intent?.data?.scheme == "ntp") {
        intent?.data?.run {
            when (getQueryParameter("action")) {
                "open" -> when (getQueryParameter("mode")) {
                    "normal" -> {
                        // Queried here, but the normal mode does not depend on the result.
                        incognitoGuard.get().isIncognitoSupported
                        // If "focus" is missing, the showKeyboardOnNewTab preference decides.
                        // Android's getBooleanQueryParameter reads "false" or "0" as false and any
                        // other value as true, so "focus=0" gives NO_FOCUS even when the
                        // preference is on.
                        val focus = getBooleanQueryParameter(
                            "focus", preferences.get().showKeyboardOnNewTab.retrieve() as Boolean
                        )
                        val entry = if (focus) {
                            ActivationEntry.NEW_TAB_DEEPLINK_FOCUS
                        } else {
                            ActivationEntry.NEW_TAB_DEEPLINK_NO_FOCUS
                        }
                        // With the tab groups UI, the tab opens in the last non-incognito group
                        // taken from the active group id. Otherwise it goes to the default group.
                        if (Features.TAB_GROUPS.isTabGroupsUi) {
                            activator.get().activate(
                                entry, activeTabGroupId.get().getLastNonIncognitoGroupId()
                            )
                        } else {
                            activator.get().activate(entry, DefaultTabGroupId.INSTANCE)
                        }
                    }

                    "incognito" -> if (incognitoGuard.get().isIncognitoSupported) {
                        // This branch is reached only when incognito is supported. Otherwise this
                        // mode opens nothing, but the handler still returns true.
                        val focus = getBooleanQueryParameter(
                            "focus", preferences.get().showKeyboardOnNewTab.retrieve() as Boolean
                        )
                        val entry = if (focus) {
                            ActivationEntry.NEW_TAB_INCOGNITO_DEEPLINK_FOCUS
                        } else {
                            ActivationEntry.NEW_TAB_INCOGNITO_DEEPLINK_NO_FOCUS
                        }
                        // Incognito tabs always use the incognito group, whether or not the tab
                        // groups feature is on.
                        activator.get().activate(entry, IncognitoTabGroupId.INSTANCE)
                    }
                }

                "open_voice_search" -> voiceInputController.value?.get()?.let {
                    // Voice search is requested only when the optional controller is present. The
                    // completion callback does nothing.
                    it.requestVoiceSearch {}
                }
            }
            true
        } ?: false
    } else false
}
