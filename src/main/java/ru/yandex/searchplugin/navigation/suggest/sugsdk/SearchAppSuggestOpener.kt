/*
 * Picks which activation entry opens the suggest screen and hands it to the activator. activate
 * combines the requested corner, a new-chat request, whether the new tab page is open and the
 * current activation's enabled actions into a tab or new-tab entry. It then swaps that entry for
 * its incognito counterpart when incognito is on. When the Yazeka helper is present, the new-chat
 * request is written to its state holder instead of steering the entry choice.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk

import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.yazeka.suggest.newchat.YazekaNewChatStateHolder
import com.yandex.browser.yazeka.suggest.newchat.YazekaSuggestOpenerHelper
import com.yandex.yatagan.Optional

import javax.inject.Inject
import javax.inject.Provider

internal class SearchAppSuggestOpener @Inject constructor(
    private val activator: Provider<Activator>,
    private val tabPageFacade: Provider<TabPageFacade>,
    private val yazekaHelper: Optional<YazekaSuggestOpenerHelper>,
    private val incognitoStateHelper: IncognitoStateHelperImpl,
) {

    /**
     * Shortcut for the primary corner without a new chat.
     */
    fun openSuggest() = activate(
        type = ActivationCorner.PRIMARY,
        isNewChat = false
    )

    fun activate(
        type: ActivationCorner,
        isNewChat: Boolean
    ) {
        // With a helper, the flag goes into its state holder and newChat becomes false; the cast
        // throws if the holder is of another type. Without a helper, the argument is used
        // directly.
        val newChat = when (val helper = yazekaHelper.value) {
            null -> isNewChat
            else -> {
                (helper.stateHolder.get() as YazekaNewChatStateHolder).isNewChat = isNewChat
                false
            }
        }

        val overTabAllowed = when {
            // This path requires the new tab page to be open and the current activation to have
            // action 1 or 2 enabled; a missing activation counts as having neither.
            newChat || !tabPageFacade.get().isNtpOpened -> false
            else -> {
                activator.get().mCurrentActivation?.isActionEnabled(1L) == true ||
                    activator.get().mCurrentActivation?.isActionEnabled(2L) == true
            }
        }

        val entry = when {
            // Example: with no helper, isNewChat true and VOICE give
            // SEARCH_APP_OPEN_SUGGEST_ON_NEW_TAB_WITH_VOICE_SEARCH. With the new tab page open and
            // action 1 enabled, PRIMARY also gives the new-tab entry.
            overTabAllowed || newChat -> when (type) {
                ActivationCorner.PRIMARY -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_NEW_TAB
                ActivationCorner.VOICE -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_NEW_TAB_WITH_VOICE_SEARCH
                ActivationCorner.IMAGE -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_NEW_TAB_WITH_ATTACHMENTS
            }
            else -> when (type) {
                ActivationCorner.PRIMARY -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_TAB
                ActivationCorner.VOICE -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_TAB_WITH_VOICE_SEARCH
                ActivationCorner.IMAGE -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_TAB_WITH_ATTACHMENTS
            }
        }.let { localEntry ->
            when {
                // In incognito, each of the six entries above maps to its _INCOGNITO variant;
                // outside incognito the entry passes through unchanged.
                incognitoStateHelper.isIncognito -> when (localEntry) {
                    ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_NEW_TAB -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_NEW_TAB_INCOGNITO

                    ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_NEW_TAB_WITH_ATTACHMENTS -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_NEW_TAB_WITH_ATTACHMENTS_INCOGNITO

                    ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_NEW_TAB_WITH_VOICE_SEARCH -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_NEW_TAB_WITH_VOICE_SEARCH_INCOGNITO

                    ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_TAB -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_TAB_INCOGNITO

                    ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_TAB_WITH_ATTACHMENTS -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_TAB_WITH_ATTACHMENTS_INCOGNITO

                    ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_TAB_WITH_VOICE_SEARCH -> ActivationEntry.SEARCH_APP_OPEN_SUGGEST_ON_TAB_WITH_VOICE_SEARCH_INCOGNITO

                    else -> localEntry
                }
                else -> localEntry
            }
        }
        activator.get().activate(entry, null)
    }
}
