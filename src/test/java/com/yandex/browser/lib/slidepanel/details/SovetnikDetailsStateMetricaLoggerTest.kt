package com.yandex.browser.lib.slidepanel.details

import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.slidepanel.state.Initiator
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SovetnikDetailsStateMetricaLoggerTest {

    private fun hiddenFrom(webContents: WebContents?, pageType: String?) = DetailsViewState.Hidden(
        FlexHiddenReason.FLEX_DISMISS, Initiator("browser", "tab-1", webContents, ContentContext.Empty),
        SlidePanelMode.WEB, pageType,
    )

    @Test
    fun theReportCarriesThePagesLastCommittedUrl() {
        val page = object : WebContents {
            override fun getLastCommittedUrl() = GURL("https://example.org/item?id=5")
        }

        val info = SovetnikDetailsStateMetricaLogger.baseLogsInfo(hiddenFrom(page, "product"))

        assertEquals(linkedMapOf("url" to "https://example.org/item?id=5", "page_type" to "product"), info)
    }

    @Test
    fun withoutWebContentsTheReportHasNoUrlAndAnEmptyPageType() {
        val info = SovetnikDetailsStateMetricaLogger.baseLogsInfo(hiddenFrom(null, null))

        assertEquals(linkedMapOf("page_type" to "empty"), info)
    }
}
