/*
 * Defines what a summarization panel's content area must offer: show methods for loading, start,
 * processing, finish, theses, chapters, existing and title content, plus methods that show or hide
 * the info, language and reader controls. The interface holds no state and enforces no call order.
 */
package com.yandex.browser.summarization.internal.ui.content;

import com.yandex.browser.summarization.internal.ui.content.ThesisClickParams;

import com.google.common.base.Joiner;
import com.yandex.browser.lib.video.pip.PictureInPictureAsyncClient;
import com.yandex.browser.summarization.data.model.SummarizationLanguage;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.Barrier;
import com.yandex.div.core.DivPreloader$TicketImpl;

import io.ktor.util.pipeline.PipelinePhase;

import jason.statham.core.Cursor;

import kotlin.jvm.functions.Function1;

import org.chromium.base.CallbackController;

import yads.DecodeResult;
import yads.ExpiringProtectionModule;

public interface SummarizationContentController {
    void hide();

    /**
     * Counterpart of showInfoBtn and takes no argument.
     */
    void hideInfoBtn();

    void showChaptersContent(CallbackController callbackController, ThesisClickParams memoryCache);

    void showExistingContent(PictureInPictureAsyncClient pictureInPictureAsyncClient, ThesisClickParams memoryCache, ThesisClickParams otherMemoryCache, ReaderClickParams readerClickParams);

    /**
     * Function1 is a raw type here, so the signature fixes neither the callback's argument nor its
     * result type.
     */
    void showFinishContent(DecodeResult decodeResult, Function1 function1, ReaderClickParams readerClickParams);

    void showInfoBtn(long value, AlertDialogBuilder alertDialogBuilder);

    /**
     * Uses the same raw Function1 as showFinishContent.
     */
    void showLanguageButton(SummarizationLanguage summarizationLanguage, Function1 function1);

    void showLoading(Cursor cursor);

    void showProcessingContent(PipelinePhase pipelinePhase);

    void showReaderButtonContent(ExpiringProtectionModule expiringProtectionModule);

    void showStartContent(Barrier barrier);

    void showThesesContent(DivPreloader$TicketImpl ticket, ThesisClickParams memoryCache);

    void showTitleContent(Joiner joiner);

    /**
     * Takes no arguments, so the implementer decides from its own state whether the selector is
     * needed.
     */
    void showViewModeSelectorIfNeeded();

    void updateHeading(ThesisContent$Container$Heading heading);
}
