/*
 * Serves as a floating action button and a summarization icon controller, taking every
 * collaborator from one injected provider. Each call does a fresh get() and casts the result to
 * the type that method needs: a scroll view provider, an Alice web UI controller or an incognito
 * helper. A result of another type throws ClassCastException at that call.
 */
package com.yandex.browser.tabs.fab.scroll

import android.view.View
import com.galraro.slab.SlabHooks
import com.yandex.alice.scenario.PageScenario
import com.yandex.browser.alice.webui.AliceWebUiController
import com.yandex.browser.alice.webui.state.`AliceWebUiHideReason$AppMenu` as AppMenu
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.lib.alice.web.AliceWebOpenSource.External
import com.yandex.browser.perf.MiscHelpers
import com.yandex.browser.summarization.data.SummarizationIconController
import com.yandex.browser.tabs.fab.Fab
import com.yandex.report.ReportManager

class FabScroll constructor(val mViewProvider: javax.inject.Provider<*>) : SummarizationIconController, Fab {

    override fun getFabClass(): Class<*> {
        // Returns the runtime class of the provider's object, not of FabScroll.
        return (mViewProvider.get() as FabScrollViewProvider).javaClass
    }

    override fun getView(): View {
        return (mViewProvider.get() as FabScrollViewProvider).view
    }

    /**
     * The hide reason is the app-menu singleton.
     */
    override fun hideSummarization() {
        (mViewProvider.get() as AliceWebUiController).hide(AppMenu.`INSTANCE$6`)
    }

    fun logInputOpenClick(screen: Int, url: String?) {
        val hashMap = mutableMapOf<String, String>().apply {
            this["screen"] = MiscHelpers.getScreenName(screen)
            // The incognito flag is passed into URL cleaning, and the URL itself may be null.
            this["url"] = UrlUtils.cleanUrlForLogging(url, (mViewProvider.get() as IncognitoStateHelperImpl).isIncognito)
        }
        // Sent to the main reporter with the screen name and the cleaned URL as string parameters.
        ReportManager.getReporter("main").logEvent("innerBrowser/omnibox/omnibox", hashMap)
    }
 override fun showSummarization() {
    // One scenario value yields the report label used twice: as the utmCampaign and after the
    // alice.omnibox. prefix in navSource.
    val scenario = PageScenario.SUMMARIZE
    (mViewProvider.get() as AliceWebUiController).show(source = External(
            externalSource = "omnibox",
            navSource = "alice.omnibox.${SlabHooks.toReportScenario(scenario)}",
            utmCampaign = SlabHooks.toReportScenario(scenario)
        ), scenario = scenario)
}
}
