package com.yandex.browser.tutorial.video.div

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.NodeChain
import coil.util._Collections
import com.galraro.cookies.isDarkColor
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.config.Features
import com.yandex.browser.config.createReportBundle
import com.yandex.browser.firstscreen.StatusBarPainter
import com.yandex.browser.tutorial.reporter.YazekaTutorialReporter
import com.yandex.browser.tutorial.video.div.pages.DivStoryPage
import com.yandex.browser.tutorial.video.div.stories.DivStoriesTutorialReporter
import com.yandex.browser.tutorial.video.div.stories.DivStoryWithData
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.div.core.Div2Context
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional

/**
 * The action each tutorial story slide runs when it is shown, moved out of
 * ComposerImpl$$ExternalSyntheticLambda0 (kind 27), body unchanged.
 */
class `DivStoriesTutorialLogic$StoryShownAction`(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val nodeChain = first as NodeChain
        val divStoryWithData = second as DivStoryWithData
        val context: Context = third as Div2Context
        val parameters = nodeChain.outerCoordinator as DivStoriesParameters
        // The chain's fields are read as the story parameters, component, navigation bar
        // manager, status bar painter, reporters and video state. Each cast fails if the
        // chain holds anything else.
        val component = (nodeChain.current as com.yandex.yazeka.`Yatagan$YazekaFlexNtpComponent$ProviderImpl`).mDelegate
            as com.yandex.browser.tutorial.di.DivStoriesTutorialComponent
        val navigationBarManager = nodeChain.head as NavigationBarManagerImpl
        val pages = parameters.pages
        val idx = divStoryWithData.idx
        val page = divStoryWithData.page
        // idx must lie within parameters.pages, or the lookup throws.
        val currentPage = pages[idx] as DivStoryPage
        val statusBarColor = currentPage.statusBarColor
        if (statusBarColor != null) {
            val colorRes = statusBarColor.toInt()
            // With story onboarding enabled, the status bar gets -1 and the page's color
            // resource is ignored. Dark icons come from the page only when edge-to-edge is
            // on, and are null otherwise.
            val color = if (Features.YAZEKA_STORY_ONBOARDING.isEnabled()) -1 else context.getColor(colorRes)
            val darkIcons: Boolean? = if (Features.DIV_TUTORIAL.isEdgeToEdgeEnabled()) page.isDarkIconsInStatusBar() else null
            (nodeChain.tail as StatusBarPainter).setStatusBarColor(color, darkIcons)
        }
        val navigationBarColor = currentPage.navigationBarColor
        val source = NavigationBarColorSource.DIV_TUTORIAL
        if (navigationBarColor != null) {
            val colorRes = navigationBarColor.toInt()
            val feature = Features.DIV_TUTORIAL
            var darkIcons: Boolean? = null
            if (feature.isEdgeToEdgeEnabled()) {
                darkIcons = page.isDarkIconsInNavigationBar()
            }
            val color = context.getColor(colorRes)
            val notEdgeToEdge = !feature.isEdgeToEdgeEnabled()
            // When the page gives no icon preference, dark icons are chosen for light
            // colors by testing the resolved color.
            val useDarkIcons = darkIcons ?: !isDarkColor(context.getColor(colorRes))
            navigationBarManager.putOverride(
                -1,
                source,
                NavigationBarColorOverride(color, useDarkIcons, notEdgeToEdge),
            )
        } else {
            // A page without a navigation color removes the tutorial override, so the
            // previous page's color does not stay.
            navigationBarManager.removeOverride(source)
        }
        if (parameters.shouldShowLicense) {
            // Visibility 4 (INVISIBLE) keeps the license text's space in the layout; 0
            // shows it.
            if (currentPage.hideLicense) {
                (component.cacheDivStoriesTutorialView().mObservers as TextView).setVisibility(4)
            } else {
                (component.cacheDivStoriesTutorialView().mObservers as TextView).setVisibility(0)
            }
        }
        _Collections.setBackgroundColorRes(
            currentPage.backgroundColorRes.toInt(),
            component.cacheDivStoriesTutorialView().mAccountChangeListener as View,
        )
        (nodeChain.innerCoordinator as DivStoriesTutorialReporter).onStoryChanged(idx)
        // The screen-show event is sent only when the tutorial reporter is present.
        if (((nodeChain.buffer as Optional<*>).value as YazekaTutorialReporter?) != null) {
            val bundle: ReportBundle = createReportBundle(
                "screen",
                currentPage.id,
                "action",
                "screen_show_start",
            )
            ReportManager.getReporter("main").logEvent("Yandex_AI_onboarding", bundle)
        }
        if (Features.YAZEKA_STORY_ONBOARDING.isEnabled()) {
            nodeChain.updateVideoState(true, true)
        }
        return Unit
    }
}
