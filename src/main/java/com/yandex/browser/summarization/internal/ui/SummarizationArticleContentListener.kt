package com.yandex.browser.summarization.internal.ui

import androidx.pdf.content.SelectionBoundary
import androidx.pdf.view.TileBoard.Tile
import androidx.room.util.DBUtilApp
import com.google.common.base.Joiner
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.video.pip.PictureInPictureAsyncClient
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.singletab.`UtilsKt$$ExternalSyntheticLambda1`
import com.yandex.browser.summarization.SummarizationReaderControllerImpl
import com.yandex.browser.summarization.data.model.SummarizationLanguage
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentController
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentListener
import com.yandex.browser.summarization.ui.reader.SummarizationReaderController
import com.yandex.browser.utils.Barrier
import com.yandex.div.core.DivPreloader.TicketImpl
import com.yandex.divpro.core.`ScreenController$show$1`
import io.ktor.util.pipeline.PipelinePhase
import jason.statham.core.Cursor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.chromium.base.CallbackController
import org.chromium.url.GURL
import yads.DecodeResult
import yads.ExpiringProtectionModule

/**
 * The article view controller's content listener: shows each content state of an article
 * summarization session. [callback] is the article view controller, [holder] the article facade
 * provider. Moved, bodies unchanged, out of the merged com.yandex.browser.startup.BarrierHolder.
 */
class SummarizationArticleContentListener(
    @JvmField var callback: Any?,
    @JvmField var holder: Any?
) : SummarizationContentListener {

    override fun onCacheContent(ui: PictureInPictureAsyncClient) {
        val article = this.callback as SummarizationArticleViewController
        val result2 = article.summarizationViewController
        val thesisClickParams = article.getThesisClickParams()
        val chaptersClickParams = article.getThesisClickParamsForChapters()
        val readerClickParams = article.getReaderClickParams()
        val local = ((result2.contentControllerProvider as ProviderImpl).get()
            as SummarizationContentController)
        // Content is shown first, then the info and reader buttons. The state is marked shown and
        // the loader is stopped last.
        local.showExistingContent(ui, thesisClickParams, chaptersClickParams, readerClickParams)
        article.tryToShowInfoBtn(ui.mNativeOverlayWindowAndroid)
        val value = article.summarizationReaderController.value
        if (value != null) {
            val articleViewController = value as SummarizationReaderController
            val url = ui.mActivity as GURL?
            (articleViewController as SummarizationReaderControllerImpl).onReaderButtonReady(url)
        }
        val stateModel = article.stateModel
        stateModel.shown()
        article.contentLoader.stop()
    }

    override fun onChaptersContent(value: CallbackController) {
        val article = this.callback as SummarizationArticleViewController
        val result2 = article.summarizationViewController
        val result = article.getThesisClickParamsForChapters()
        ((result2.contentControllerProvider as ProviderImpl).get()
            as SummarizationContentController).showChaptersContent(value, result)
    }

    override fun onErrorContent(tile: Tile) {
        val article = this.callback as SummarizationArticleViewController
        val controller = article.summarizationViewController
        // reload is passed along so the error screen can retry.
        val reload = article::reload
        @Suppress("UNCHECKED_CAST")
        (controller.uiScope as UiScope).launch(
            block = `ScreenController$show$1`(controller, tile, reload, null)
                as suspend CoroutineScope.() -> Unit
        )
        article.contentLoader.stop()
    }

    override fun onFinishContent(fix: DecodeResult) {
        val article = this.callback as SummarizationArticleViewController
        val result2 = article.summarizationViewController
        val shareCallback = holder as ProviderImpl
        val shareCallback2 = `UtilsKt$$ExternalSyntheticLambda1`(shareCallback, 22)
        val readerClickParams = article.getReaderClickParams()
        ((result2.contentControllerProvider as ProviderImpl).get()
            as SummarizationContentController).showFinishContent(fix, shareCallback2, readerClickParams)
        article.tryToShowInfoBtn(fix.infoButtonData)
        val value = article.summarizationReaderController.value
        if (value != null) {
            ((value as SummarizationReaderController) as SummarizationReaderControllerImpl).onReaderButtonReady(null)
        }
        article.contentLoader.stop()
    }

    override fun onHasChaptersContent(boundary: SelectionBoundary) {
        // The view-mode selector is offered only when isRtl is set.
        if (boundary.isRtl) {
            val article = this.callback as SummarizationArticleViewController
            val value = article.summarizationViewController
            ((value.contentControllerProvider as ProviderImpl).get()
                as SummarizationContentController).showViewModeSelectorIfNeeded()
        }
    }

    override fun onLoadingContent(cursor: Cursor) {
        val article = this.callback as SummarizationArticleViewController
        val result2 = article.summarizationViewController
        result2.showLoadingContent(cursor)
        ((result2.contentControllerProvider as ProviderImpl).get()
            as SummarizationContentController).hideInfoBtn()
        val cursorValue = cursor.text as SummarizationLanguage?
        if (cursorValue != null) {
            val callback = SummarizationArticleLanguageListener(article)
            ((result2.contentControllerProvider as ProviderImpl).get()
                as SummarizationContentController).showLanguageButton(cursorValue, callback)
        }
    }

    override fun onProcessingContent(callback: PipelinePhase) {
        DBUtilApp.assertsAreIgnored()
    }

    override fun onReaderButtonContent(reason: ExpiringProtectionModule) {
        val article = this.callback as SummarizationArticleViewController
        val value = article.summarizationViewController
        ((value.contentControllerProvider as ProviderImpl).get()
            as SummarizationContentController).showReaderButtonContent(reason)
    }

    override fun onStartContent(alice: Barrier) {
        val article = this.callback as SummarizationArticleViewController
        val result2 = article.summarizationViewController
        ((result2.contentControllerProvider as ProviderImpl).get()
            as SummarizationContentController).showStartContent(alice)
    }

    override fun onThesesContent(ts: TicketImpl) {
        val article = this.callback as SummarizationArticleViewController
        val result2 = article.summarizationViewController
        val result = article.getThesisClickParams()
        ((result2.contentControllerProvider as ProviderImpl).get()
            as SummarizationContentController).showThesesContent(ts, result)
    }

    override fun onTitleContent(title: Joiner) {
        val article = this.callback as SummarizationArticleViewController
        val result2 = article.summarizationViewController
        ((result2.contentControllerProvider as ProviderImpl).get()
            as SummarizationContentController).showTitleContent(title)
    }
}
