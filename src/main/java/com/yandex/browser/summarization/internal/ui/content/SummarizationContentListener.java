/*
 * Callback contract that is notified with the payload of each summarization content stage.
 * Implementers must handle every stage except the chapters and has-chapters callbacks. Those two
 * default to doing nothing, so listeners that ignore chapters need not override them.
 */
package com.yandex.browser.summarization.internal.ui.content;

import androidx.pdf.content.SelectionBoundary;
import androidx.pdf.view.TileBoard$Tile;

import com.google.common.base.Joiner;
import com.yandex.browser.lib.video.pip.PictureInPictureAsyncClient;
import com.yandex.browser.utils.Barrier;
import com.yandex.div.core.DivPreloader$TicketImpl;

import io.ktor.util.pipeline.PipelinePhase;

import jason.statham.core.Cursor;

import org.chromium.base.CallbackController;

import yads.DecodeResult;
import yads.ExpiringProtectionModule;

public interface SummarizationContentListener {
    /**
     * Receives the same client type that SummarizationContentController.showExistingContent takes.
     */
    void onCacheContent(PictureInPictureAsyncClient pictureInPictureAsyncClient);

    default void onChaptersContent(CallbackController callbackController) {
    }

    /**
     * The error stage has no default body, so every listener must handle it.
     */
    void onErrorContent(TileBoard$Tile tile);

    void onFinishContent(DecodeResult decodeResult);

    default void onHasChaptersContent(SelectionBoundary selectionBoundary) {
    }

    void onLoadingContent(Cursor cursor);

    void onProcessingContent(PipelinePhase pipelinePhase);

    void onReaderButtonContent(ExpiringProtectionModule expiringProtectionModule);

    void onStartContent(Barrier barrier);

    void onThesesContent(DivPreloader$TicketImpl ticket);

    void onTitleContent(Joiner joiner);
}
