/*
 * Sets up video summarization for one web contents. Observer add and remove calls are passed
 * straight to the injected ObservableDelegate. For non-incognito contents, init builds a bridge
 * typed with keypoint and thesis data, hands its core delegate this helper, and registers a
 * destroy listener with the searcher. Incognito contents get neither.
 */
package com.yandex.browser.summarization.core.video

import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.imagecaptioning.ImageCaptioningTabHelperListener
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade.TabHelperObserver as SummarizationVideoActiveTabFacadeTabHelperObserver
import com.yandex.browser.summarization.data.SummarizationVideoKeypoint
import com.yandex.browser.summarization.data.SummarizationVideoThesis
import com.yandex.browser.summarization.report.SummarizationReporter

import org.chromium.content_public.browser.WebContents

class SummarizationVideoTabHelper(
    @JvmField val observable: ObservableDelegate<SummarizationVideoActiveTabFacadeTabHelperObserver>,
    @JvmField val webContents: WebContents,
    reporter: SummarizationReporter,
    searcher: WebSearcher,
) : Observable<SummarizationVideoActiveTabFacadeTabHelperObserver>, WebContentsComponentCreate {

    /**
     * Stays null for incognito web contents.
     */
    @JvmField
    val coreBridge: SummarizationVideoTabBridge<*, *>?

    init {
        // The searcher destroy listener is also skipped here, so an incognito helper holds no
        // bridge and registers nothing with the searcher.
        if (webContents.isIncognito) {
            coreBridge = null
        } else {
            // The core delegate gets this helper, which gives it the helper's observable and web
            // contents.
            coreBridge = SummarizationVideoTabBridge<SummarizationVideoKeypoint, SummarizationVideoThesis>(webContents, SummarizationVideoTabHelperCoreDelegate(this))

            searcher.addDestroyListener(ImageCaptioningTabHelperListener(this, 2))
        }
    }

    /**
     * This helper keeps no observer list of its own; registration state lives only in the injected
     * delegate.
     */
    override fun addObserver(observer: SummarizationVideoActiveTabFacadeTabHelperObserver) {
        observable.addObserver(observer)
    }

    /**
     * Left empty because all setup already happens in init, at construction.
     */
    override fun onComponentCreate() {
    }

    override fun removeObserver(observer: SummarizationVideoActiveTabFacadeTabHelperObserver) {
        observable.removeObserver(observer)
    }
}
