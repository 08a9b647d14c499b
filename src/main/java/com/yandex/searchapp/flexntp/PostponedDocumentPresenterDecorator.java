/*
 * Wraps a document presenter so a Flex NTP document can be held back and shown later. showDocument
 * either forwards at once or stores a Runnable, schedules an idle-time task with a 3000 ms
 * deadline and ends the Morda loading critical section; while a Runnable is stored, each newer
 * document replaces it, so only the latest is kept. Postponing depends on the fragment arguments
 * and stops once showPostponedDocumentCalled is true.
 */
package com.yandex.searchapp.flexntp;

import android.os.Bundle;

import androidx.emoji2.text.EmojiCompatInitializer$1;
import androidx.lifecycle.Lifecycle;
import androidx.pdf.util.PreconditionsApp;

import com.yandex.browser.flexntp.DefaultDocumentPresenter;
import com.yandex.browser.flexntp.DocumentPresenter;
import com.yandex.promopopup.PromoPopupView$$ExternalSyntheticLambda2;

import flex.engine.DocumentEngine;
import flex.loader.DocumentFetchResult;

import ru.yandex.searchplugin.idle.IdleTaskScheduler;
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskScheduler;
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;

public final class PostponedDocumentPresenterDecorator implements DocumentPresenter, SearchappFragmentOnCreateViewListener {
    public Bundle arguments;
    public final FlexNtpCriticalSections criticalSections;
    public final IdleTaskScheduler idleTaskScheduler;
    public DocumentPresenter originalDocumentPresenter;
    /**
     * Non-null while a document waits to be shown.
     */
    public Runnable postponedDocumentTask;
    /**
     * Once true, documents are forwarded immediately instead of being postponed.
     */
    public boolean showPostponedDocumentCalled;

    public PostponedDocumentPresenterDecorator(DefaultDocumentPresenter defaultDocumentPresenter, MordaAwareIdleTaskScheduler idleTaskScheduler, FlexNtpCriticalSections criticalSections) {
        this.idleTaskScheduler = idleTaskScheduler;
        this.criticalSections = criticalSections;
        this.originalDocumentPresenter = defaultDocumentPresenter;
    }

    @Override // ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener
    public final void onCreateView(Lifecycle lifecycle) {
        lifecycle.addObserver(new EmojiCompatInitializer$1(this, 5));
    }

    @Override // com.yandex.browser.flexntp.DocumentPresenter
    public final void showDocument(DocumentFetchResult documentFetchResult, DocumentEngine documentEngine, boolean z) {
        if (this.postponedDocumentTask != null) {
            this.postponedDocumentTask = new PostponedDocumentPresenterDecorator$$ExternalSyntheticLambda0(this, documentFetchResult, documentEngine, 0);
            return;
        }
        // Forwards directly when postponing is already over or the arguments don't ask for it; the
        // incoming flag is dropped and false is passed.
        if (this.showPostponedDocumentCalled || !PreconditionsApp.shouldPostponeFlexUI(this.arguments)) {
            this.originalDocumentPresenter.showDocument(documentFetchResult, documentEngine, false);
            return;
        }
        this.postponedDocumentTask = new PostponedDocumentPresenterDecorator$$ExternalSyntheticLambda0(this, documentFetchResult, documentEngine, 1);
        this.idleTaskScheduler.addTaskWithDeadline(new PromoPopupView$$ExternalSyntheticLambda2(this, 20), 3000L);
        // Loading is marked finished here even though the document is still pending.
        this.criticalSections.endMordaLoading();
    }
}
