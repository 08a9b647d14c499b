/*
 * Intercepts the close of the one tab stored in goToSuggestFrom and opens the return-to-suggest
 * entry instead. A caller must set goToSuggestFrom before the close, and the match is by equality.
 * interceptTabClose returns true only when it has called the activator and false in every other
 * case.
 */
package ru.yandex.searchplugin.alice.attachments

import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.Activator
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.navigation.TabNavigationResult
import ru.yandex.searchplugin.tabs.CloseTabEventHandler
import yads.TabCloseReason

class ReturnToSuggestInterceptor(
    private val activator: Activator
) : CloseTabEventHandler.TabCloseInterceptor {

    var goToSuggestFrom: BaseTabController? = null

    override fun interceptTabClose(controller: BaseTabController, closeReason: TabCloseReason): Boolean {
        if (goToSuggestFrom == controller) {
            if (closeReason.isExplicitRequest &&
                (closeReason.navigationResult == TabNavigationResult.LAST_TAB_CLOSE ||
                        closeReason.navigationResult == TabNavigationResult.INDEPENDENT_TAB_CLOSE)
            ) {
                if (closeReason.targetSourceType == 0) {
                    val closeTabParams = closeReason.closeParams
                    // The activator runs only for an explicit last-tab or independent-tab close
                    // with no next active tab. Incognito tabs get the incognito entry with the
                    // incognito group id; other tabs get a null group.
                    if (closeTabParams.mNextActive == null && closeTabParams.mSource == 0) {
                        if (controller.isIncognito) {
                            activator.activate(ActivationEntry.RETURN_TO_SUGGEST_INCOGNITO, IncognitoTabGroupId.INSTANCE)
                        } else {
                            activator.activate(ActivationEntry.RETURN_TO_SUGGEST, null)
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

}
