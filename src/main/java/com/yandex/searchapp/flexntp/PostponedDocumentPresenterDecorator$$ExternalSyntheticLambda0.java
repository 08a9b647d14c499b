/*
 * Runnable that replays a postponed document: it keeps the decorator, fetch result and engine, and
 * on run hands the result and engine to the decorator's originalDocumentPresenter with the flag
 * forced to false.
 */
package com.yandex.searchapp.flexntp;

import flex.engine.DocumentEngine;
import flex.loader.DocumentFetchResult;

public final /* synthetic */ class PostponedDocumentPresenterDecorator$$ExternalSyntheticLambda0 implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ PostponedDocumentPresenterDecorator decorator;
    public final /* synthetic */ DocumentFetchResult result;
    public final /* synthetic */ DocumentEngine engine;

    public /* synthetic */ PostponedDocumentPresenterDecorator$$ExternalSyntheticLambda0(PostponedDocumentPresenterDecorator postponedDocumentPresenterDecorator, DocumentFetchResult documentFetchResult, DocumentEngine documentEngine, int i) {
        this.classId = i;
        this.decorator = postponedDocumentPresenterDecorator;
        this.result = documentFetchResult;
        this.engine = documentEngine;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both classId values do the same thing; the presenter is read when run executes, so
        // replacing originalDocumentPresenter before then changes which presenter shows the
        // document.
        switch (this.classId) {
            case 0:
                this.decorator.originalDocumentPresenter.showDocument(this.result, this.engine, false);
                return;
            default:
                this.decorator.originalDocumentPresenter.showDocument(this.result, this.engine, false);
                return;
        }
    }
}
