package com.yandex.browser.lib.slidepanel

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.dfm.`SplitInstallManagerWrapper$$ExternalSyntheticLambda1`
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.navigation.NavigationProvider

/**
 * The protect sheet's reload-page snackbar source: vinsDirectiveKind is the permissions controller
 * and logger the snackbar factory. Moved, body unchanged, out of
 * com.yandex.alice.reminders.sync.PayloadRetriever (classId 23).
 */
class `SlidePanelIntentHandler$ReloadPageSnackbarController`(
    activity: YandexBrowserMainActivity,
    provider: NavigationProvider,
    vinsDirectiveKind: WebSearcher,
) {
    @JvmField
    var vinsDirectiveKind: Any? = null

    @JvmField
    var logger: Any? = null

    init {
        val navigator = `SplitInstallManagerWrapper$$ExternalSyntheticLambda1`(17, activity, provider)
        this.vinsDirectiveKind = vinsDirectiveKind
        logger = navigator
    }
}
