/*
 * Handles a click on the language chooser by the mode in classId: 0 reports a close, hides the
 * fragment view and finishes the tutorial with code 3; 1 opens the tutorial in ru-RU; 2 or any
 * other value opens it in kk-KZ. Each locale choice is then logged to the main reporter under the
 * same event name, with the locale as its parameter.
 */
package com.yandex.browser.tutorial.fullscreen

import android.view.View
import com.yandex.browser.stories.story.StoryViewProvider
import com.yandex.browser.tutorial.TutorialFinalizer
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.report.ReportManager
import ru.yandex.searchplugin.welcome.SearchAppFullscreenTutorialFragment

internal class LanguageChooserClickListener(
    private val provider: StoryViewProvider,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(classId) {
            // Each cast of a provider property throws ClassCastException on a mismatch; the ?.
            // skips hiding when the fragment has no view, and finish still runs afterwards.
            0 -> {
                (provider.content as TutorialReporter).onCloseButtonClicked("FullscreenTutorialFragment")
                (provider.activity as SearchAppFullscreenTutorialFragment).view?.visibility = View.GONE
                (provider.progressFade as TutorialFinalizer).finish(3)
            }
            1 -> {
                provider.openTutorialFragment("ru-RU")
                ReportManager.getReporter("main").logEvent("tutorial2 locale selected", "locale", "ru-RU")
            }
            else -> {
                provider.openTutorialFragment("kk-KZ")
                ReportManager.getReporter("main").logEvent("tutorial2 locale selected", "locale", "kk-KZ")
            }
        }

    }
}
