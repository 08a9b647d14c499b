/*
 * Shows a fetched document by passing the fetch result directly to the document engine's
 * showDocument.
 */
package com.yandex.browser.flexntp;

import androidx.room.util.DBUtilApp;

import flex.engine.DocumentEngine;
import flex.loader.DocumentFetchResult;

public final class DefaultDocumentPresenter implements DocumentPresenter {
    @Override
    public final void showDocument(DocumentFetchResult fetchResult, DocumentEngine documentEngine, boolean hideFirstLayout) {
        DBUtilApp.assertsAreIgnored();
        documentEngine.showDocument(fetchResult);
    }
}
