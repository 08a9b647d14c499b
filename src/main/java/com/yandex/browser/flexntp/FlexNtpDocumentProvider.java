/*
 * Keeps a render tracker registered with the feed SDK's cached document engine for as long as the
 * new-tab view sits in a container. Attach registers the tracker, which is built around this
 * provider. Detach unregisters it and forgets the rendered document, its flag and the queued
 * render callbacks, so the next attach starts from a clean state.
 */
package com.yandex.browser.flexntp;

import android.view.ViewGroup;

import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

import flex.core.model.Document;
import flex.engine.DocumentEngine;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlexNtpDocumentProvider implements FlexNtpViewAttachListener {
    public final Lazy feedSdkComponent;
    /**
     * Callbacks that take the rendered Document; detach drops them without calling them.
     */
    public final ArrayList<Function1<Document, Unit>> invokeOnDocumentRendered;
    public Document document;
    public final FlexNtpDocumentRenderTracker documentTracker;
    public boolean isDocumentRendered;

    @Override // com.yandex.browser.flexntp.FlexNtpViewAttachListener
    public void onAttachToContainer(ViewGroup viewGroup) {

        DocumentEngine documentEngine = ((Yatagan$FeedSdkComponent) feedSdkComponent.get()).cacheDocumentEngine();

        // Undone in onDetachFromContainer, which removes this same tracker instance from the
        // engine.
        documentEngine.addDocumentTracker(this.documentTracker);

    }

    @Override // com.yandex.browser.flexntp.FlexNtpViewAttachListener
    public void onDetachFromContainer() {
        DocumentEngine documentEngine = ((Yatagan$FeedSdkComponent) feedSdkComponent.get()).cacheDocumentEngine();

        documentEngine.removeDocumentTracker(documentTracker);

        invokeOnDocumentRendered.clear();
        document = null;
        isDocumentRendered = false;
    }

    public FlexNtpDocumentProvider(Lazy feedSdkComponent) {
        this.feedSdkComponent = feedSdkComponent;
        invokeOnDocumentRendered = new ArrayList<>();
        this.documentTracker = new FlexNtpDocumentRenderTracker(this);
    }
}
