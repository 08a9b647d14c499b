/*
 * Intercepts both new-tab requests and in-place navigations and sends matching URLs into the Alice
 * web UI tab. A new-tab request from a portal service opener first tries to hand a sanitized
 * intent to the Alice intent handler. Every other request goes to tryInterceptNavigation. That
 * method either switches back to a tracked Alice tab, when the current tab carries the restore
 * flag, or asks the page facade to open an Alice tab. Tab changes run as coroutines on the main
 * dispatcher, so the Boolean result is returned before they take effect.
 */
package com.yandex.browser.alice.webui.tab

import J.N
import android.net.Uri
import androidx.core.net.toUri
import com.yandex.browser.alice.ContextAliceIntentHandler
import com.yandex.browser.alice.webui.state.AliceWebUiStateController
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.tab.model.TabModel
import com.yandex.browser.navigation.NavigationData
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.IBrowserTabDelegate
import com.yandex.browser.tabs.WebTabController
import com.yandex.browser.tabs.interceptors.NewTabInterceptor
import com.yandex.browser.tabs.navigation.ExternalAppController
import com.yandex.browser.tabs.navigation.TabNavigationOverrider
import com.yandex.yatagan.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.chromium.url.GURL

class AliceWebUiTabNavigationInterceptor @Inject constructor(
    private val tabModel: Lazy<TabModel>,
    private val tabPageFacade: Lazy<AliceWebUiTabPageFacade>,
    private val uiStateController: Lazy<AliceWebUiStateController>,
    private val aliceTabUriProvider: Lazy<AliceTabUriProvider>,
    private val intentHandler: Lazy<ContextAliceIntentHandler>,
    uiScope: ActivityCoroutineScope
) : TabNavigationOverrider, NewTabInterceptor {

    private val uiScope: UiScope = uiScope

    override fun isNewTabIntercepted(url: String, tabDelegate: IBrowserTabDelegate, openerTab: WebTabController): Boolean {
        // Only an opener on a portal service page tries the intent route; a URL with no sanitized
        // intent yields null here.
        val intercepted = if (UrlUtils.isYandexPortalServiceUrlForTld(openerTab.url, "")) {
            ExternalAppController.sanitizedIntentFromUrl(url)?.let { intent ->
                intentHandler.get().handle(intent)
            }
        } else {
            null
        }

        // Compared with true because the result is null when the intent route was skipped or no
        // intent was built.
        if (intercepted == true) {
            return true
        }

        return tryInterceptNavigation(true, openerTab, url.toUri())
    }

    fun tryInterceptNavigation(
        isNewTab: Boolean,
        controller: BaseTabController,
        uri: Uri
    ): Boolean {
        if (!N.MduIZybi(GURL(uri.toString()))) {
            return false
        }

        // Only a stored value equal to true counts; an absent key or a non-Boolean entry means no
        // restore.
        val restore = controller.mUserDataMap["restore_alice_web_ui_key"] == true

        if (restore) {
            // Switch back to the most recently opened Alice Web UI tab instead of opening a new one.
            val restoredTab = uiStateController.get().stateMap.entries.lastOrNull()?.key?.let { id ->
                tabModel.get().findTabById(id) as? BaseTabController
            }
            // With no tracked state, or a tracked id no longer in the tab model, the code falls
            // through and opens a fresh Alice tab.
            if (restoredTab != null) {
                uiScope.launch(Dispatchers.Main) {
                    restoredTab.isSelectedTab = true

                    controller.asTabDelegate<IBrowserTabDelegate>()?.asTabRouter()?.run {
                        replaceTab(tab = restoredTab, tabToReplace = controller, animate = false)

                        controller.close(
                            closeAsOnTaskClose = false,
                            animate = true,
                            byUser = false,
                            immediately = false
                        )
                    }
                }
                // Returns true at once; the replace and the close happen later inside the launched
                // coroutine.
                return true
            }
        }

        uiScope.launch(Dispatchers.Main) {
            tabPageFacade.get().openTab(
                controller,
                aliceTabUriProvider.get().invoke(),
                !isNewTab
            )
        }

        // New-tab requests report interception, while in-place navigation returns false even
        // though openTab was still launched with !isNewTab as its third argument.
        return isNewTab
    }

    override fun tryOverrideNavigation(data: NavigationData, controller: BaseTabController): Boolean {
        return tryInterceptNavigation(false, controller, data.escapedUrl.spec.toUri())
    }
}
