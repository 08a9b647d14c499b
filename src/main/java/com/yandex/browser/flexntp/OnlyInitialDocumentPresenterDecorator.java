/*
 * Wraps a document presenter so that a new document is shown at once only when forced, when the
 * scroll controller reports the initial position, or when selectQuery finds nothing in the engine
 * state. Otherwise the document and engine are held as a pending update and nothing is shown yet.
 * Attaching to a container registers an initial-position observer on the scroll controller.
 * Detaching unregisters it and drops any pending update.
 */
package com.yandex.browser.flexntp;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupKtApp;

import com.yandex.browser.debugpanel.DebugUtils$$ExternalSyntheticLambda9;
import com.yandex.searchapp.flexntp.SearchappFlexNtpScrollPositionController;

import flex.engine.DocumentEngine;
import flex.engine.state.DocumentState;
import flex.loader.DocumentFetchResult;

public final class OnlyInitialDocumentPresenterDecorator implements DocumentPresenter, FlexNtpViewAttachListener {
    public final SearchappFlexNtpScrollPositionController flexNtpScrollController;
    public final InitialPositionObserverImpl initialPositionObserver;
    public DocumentPresenter originalDocumentPresenter;
    /**
     * Holds only the latest deferred document: each deferred call replaces it, and an immediate
     * show or a detach clears it.
     */
    public DebugUtils$$ExternalSyntheticLambda9 pendingUpdate;

    public OnlyInitialDocumentPresenterDecorator(DefaultDocumentPresenter defaultDocumentPresenter, SearchappFlexNtpScrollPositionController searchappFlexNtpScrollPositionController) {
        this.flexNtpScrollController = searchappFlexNtpScrollPositionController;
        this.originalDocumentPresenter = defaultDocumentPresenter;
        this.initialPositionObserver = new InitialPositionObserverImpl(this, 0);
    }

    @Override // com.yandex.browser.flexntp.FlexNtpViewAttachListener
    public final void onAttachToContainer(ViewGroup viewGroup) {
        this.flexNtpScrollController.initialPositionObserverList.addObserver(this.initialPositionObserver);
    }

    @Override // com.yandex.browser.flexntp.FlexNtpViewAttachListener
    public final void onDetachFromContainer() {
        this.flexNtpScrollController.initialPositionObserverList.removeObserver(this.initialPositionObserver);
        // Clearing here means nothing captured while attached is still held after detach.
        this.pendingUpdate = null;
    }

    @Override
    public final void showDocument(DocumentFetchResult documentFetchResult, DocumentEngine documentEngine, boolean force) {
        // Any one of the three conditions shows the document now. Example: not forced and scrolled
        // away, but no selected query in the state, still shows immediately.
        if (force || this.flexNtpScrollController.isInInitialPosition() || ViewGroupKtApp.selectQuery((DocumentState) documentEngine.store.getState()) == null) {
            // Cleared first so that no older deferred document stays held after this newer one is
            // shown.
            this.pendingUpdate = null;
            this.originalDocumentPresenter.showDocument(documentFetchResult, documentEngine, force);
            return;
        }
        // Defer the update until the feed is scrolled back to its initial position.
        this.pendingUpdate = new DebugUtils$$ExternalSyntheticLambda9(this, documentFetchResult, documentEngine, 17);
    }
}
