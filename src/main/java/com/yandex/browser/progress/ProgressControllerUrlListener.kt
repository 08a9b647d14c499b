/*
 * Routes active-tab URL changes to one of three owners chosen by classId, casting the untyped
 * target to match. With 0 it refreshes the progress drawable, and with 1 it reports the URL to an
 * RT environment. Any other id updates Alice screen info and the favorites state. A target of the
 * wrong type for its id throws ClassCastException at the first cast.
 */
package com.yandex.browser.progress

import android.net.Uri
import com.yandex.browser.rt.ActivityRTEnvironmentEnricher
import com.yandex.browser.speech.alice.greetings.AliceScreenInfoController
import com.yandex.browser.speech.alice.greetings.TabScreenInfoStrategyBookmarks
import com.yandex.browser.tabs.ITitle
import com.yandex.browser.tabs.TitleHolder
import com.yandex.browser.tabs.`TitleHolder$TabUrlChangeListener`

// classId selects which owner handles the active tab URL change
class ProgressControllerUrlListener(private val target: Any, private val classId: Int) : `TitleHolder$TabUrlChangeListener` {
    override fun onActiveTabUrlChanged(title: ITitle) {
        when (classId) {
            0 -> (target as GenericProgressController).updateProgressDrawable()
            1 -> {
                val activity = (target as ActivityRTEnvironmentEnricher).activity
                val env = (target as ActivityRTEnvironmentEnricher).rtEnvironment
                // Incognito tabs, or an enricher that reports itself active, send a null URI
                // instead of the page address. Otherwise a null tab URL also yields a null URI,
                // since the let block is skipped.
                if (title.isIncognito || (target as ActivityRTEnvironmentEnricher).isActive) {
                    env.reportUrl(activity, null)
                } else { env.reportUrl(
                    activity, title.url?.let { Uri.parse(it) }) }
            } else -> {
                val controller = target as AliceScreenInfoController
                controller.isSerp = title.isYandexSearch
                controller.currentTabUrl = title.url
                // The favorites lookup runs for any URL other than the empty string, including
                // null.
                if (controller.currentTabUrl != "") {
                    (controller.tabScreenInfoStrategy.get() as TabScreenInfoStrategyBookmarks)
                            .updateIsInFavorites(controller.currentTabUrl)
                }
            }
        }
    }
}
