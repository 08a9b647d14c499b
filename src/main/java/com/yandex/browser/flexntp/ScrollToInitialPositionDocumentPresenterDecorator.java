/*
 * Wraps a document presenter so that, before each document is shown, the feed is scrolled back to
 * its initial position. The call then goes to the wrapped presenter with unchanged arguments.
 */
package com.yandex.browser.flexntp;

import com.yandex.searchapp.flexntp.SearchappFlexNtpScrollPositionController;

import flex.engine.DocumentEngine;
import flex.loader.DocumentFetchResult;

public final class ScrollToInitialPositionDocumentPresenterDecorator implements DocumentPresenter {
    public final SearchappFlexNtpScrollPositionController flexNtpScrollController;
    public DocumentPresenter originalDocumentPresenter;

    public ScrollToInitialPositionDocumentPresenterDecorator(DefaultDocumentPresenter defaultDocumentPresenter, SearchappFlexNtpScrollPositionController searchappFlexNtpScrollPositionController) {
        this.flexNtpScrollController = searchappFlexNtpScrollPositionController;
        this.originalDocumentPresenter = defaultDocumentPresenter;
    }

    @Override
    public final void showDocument(DocumentFetchResult documentFetchResult, DocumentEngine documentEngine, boolean force) {
        // Runs on every call, whether or not force is set, and before delegating, so the new
        // document is presented from the initial position.
        this.flexNtpScrollController.scrollToInitialPosition(false);
        this.originalDocumentPresenter.showDocument(documentFetchResult, documentEngine, force);
    }
}
