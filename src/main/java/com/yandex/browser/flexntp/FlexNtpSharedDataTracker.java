/*
 * Stores the shared data of each document the flex engine finishes rendering in the manager, then
 * drains the manager's pending callbacks and hands each one that same shared data.
 */
package com.yandex.browser.flexntp;

import flex.core.model.Document;
import flex.core.model.SharedData;
import flex.core.query.DocumentQuery;
import flex.engine.EngineContext;
import flex.engine.tracker.AbstractDocumentTracker;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the shared data of each rendered NTP document and runs the callbacks that waited for it.
 */
public final class FlexNtpSharedDataTracker extends AbstractDocumentTracker {
    public final FlexNtpSharedDataManager manager;

    public FlexNtpSharedDataTracker(FlexNtpSharedDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRenderingFinished(EngineContext context, DocumentQuery query, Document document, long duration) {
        // A later render overwrites this, so the manager keeps only the newest document's data.
        SharedData sharedData = document.getSharedData();
        manager.sharedData = sharedData;
        // Snapshot, then clear: a callback that queues another one adds it for the next render
        // instead of changing the list being walked.
        ArrayList<Function1> callbacks = new ArrayList<>(manager.invokeOnSharedDataReceived);
        manager.invokeOnSharedDataReceived.clear();
        for (Function1 callback : callbacks) {
            callback.invoke(sharedData);
        }
    }
}
