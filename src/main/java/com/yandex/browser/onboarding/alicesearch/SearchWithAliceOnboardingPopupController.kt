/*
 * Shows a div-based onboarding popup once the onboarding queue has finished processing, but only
 * when four conditions hold: the "disable-tutorial" command-line switch is absent, this is a first
 * start, the shown-flag preference is unset, and the suggest has never been opened. The checks run
 * synchronously in onQueueProcessed, and the display is then launched on the UI scope.
 */
package com.yandex.browser.onboarding.alicesearch

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.popup.div.DivPopup
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.utils.InstallationStateMonitor
import com.yandex.onboarding.QueueProcessingObserver
import kotlinx.coroutines.launch
import org.chromium.base.CommandLine
import ru.yandex.searchplugin.navigation.suggest.SuggestOpenTracker

public class SearchWithAliceOnboardingPopupController(
    private val divPopup: DivPopup,
    private val restrictions: SearchWithAliceOnboardingRestrictions,
    private val installationStateMonitor: InstallationStateMonitor,
    parser: XmlStartupInfoParser,
    private val suggestOpenTracker: SuggestOpenTracker,
    private val uiScope: ActivityCoroutineScope,
    private val dispatchers: ApplicationCoroutineDispatchersImpl
) : QueueProcessingObserver {
    private var _isShowing: Boolean = false

    override fun onQueueProcessingStarted() {
    }

    override fun onQueueProcessed() {
        val isCommandLineDone = CommandLine.sInstance.hasSwitch("disable-tutorial")
        // All four conditions must hold. Because && short-circuits, the preference read and the
        // suggest-tracker check run only if the earlier checks pass.
        val showResult = !isCommandLineDone
            && installationStateMonitor.isFirstStart()
            && !CommonPreferences.getBoolean(ALICE_SEARCH_ONBOARDING_SHOWN, false)
            && !suggestOpenTracker.wasOpenedAtLeastOnce
        if (!showResult) {
            return
        }

        // The immediate main dispatcher runs the show in place when the caller is already on the
        // main thread, instead of posting it for later.
        uiScope.launch(dispatchers.mainImmediate) {
            divPopup.show()
        }
    }

    private companion object {
        /**
         * This is the preference key under which the shown flag is stored; its text differs from
         * the constant's name.
         */
        private const val ALICE_SEARCH_ONBOARDING_SHOWN = "neuro_search_onboarding_shown"
    }
}
