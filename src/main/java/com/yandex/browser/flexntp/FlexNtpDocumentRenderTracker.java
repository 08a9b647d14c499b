package com.yandex.browser.flexntp;

import flex.core.model.Document;
import flex.core.query.DocumentQuery;
import flex.engine.EngineContext;
import flex.engine.tracker.AbstractDocumentTracker;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands each rendered NTP document to the provider and runs the callbacks that waited for it.
 */
public final class FlexNtpDocumentRenderTracker extends AbstractDocumentTracker {
    public final FlexNtpDocumentProvider provider;

    public FlexNtpDocumentRenderTracker(FlexNtpDocumentProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onRenderingFinished(EngineContext context, DocumentQuery query, Document document, long duration) {
        provider.document = document;
        provider.isDocumentRendered = true;
        // Callbacks may queue new ones, so they run from a copy.
        ArrayList<Function1<Document, Unit>> callbacks = new ArrayList<>(provider.invokeOnDocumentRendered);
        provider.invokeOnDocumentRendered.clear();
        for (Function1<Document, Unit> callback : callbacks) {
            callback.invoke(document);
        }
    }
}
