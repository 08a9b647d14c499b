/*
 * Handles a click on the fortune promo by the mode given in classId: 0 reports a close and
 * finishes the tutorial with code 1, while every other value hands a fixed promo link to
 * openUrlAfterPermissions, reports the action tap and then finishes with 1. Collaborators are read
 * from the provider's properties and cast with as, so each cast throws ClassCastException if the
 * property holds another type.
 */
package com.yandex.browser.tutorial.fullscreen

import android.view.View
import com.yandex.browser.lib.slidepanel.teaser.view.CollapsedTeaserViewProvider
import com.yandex.browser.tutorial.TutorialFinalizer
import com.yandex.browser.tutorial.reporter.TutorialReporter
import ru.yandex.searchplugin.morda.standalone.welcome.SearchAppTutorialUrlOpener

internal class FortunePromoClickListener(
    private val provider: CollapsedTeaserViewProvider,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(classId) {
            0 -> {
                val reporter = provider.divContextProvider as TutorialReporter
                reporter.onCloseButtonClicked("FullscreenTutorialFragment")
                val finalizer = provider.bottomBarViewProvider as TutorialFinalizer
                finalizer.finish(1)
            }

            else -> {
                val urlOpener = provider.divView as SearchAppTutorialUrlOpener
                val redirectUrl = "https://promo-kz.example/bonus/x/wheel_onboarding?source=onboarding"
                urlOpener.openUrlAfterPermissions(redirectUrl)
                TutorialReporter.onActionButtonTap("tutorial_fortune_promo", redirectUrl, null)
                val finalizer = provider.bottomBarViewProvider as TutorialFinalizer
                finalizer.finish(1)
            }
        }
    }
}
