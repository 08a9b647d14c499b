/*
 * Hooks tab creation: when a tab is created with web contents, the controller resolves the tab
 * lifecycle lazily and registers its own tab observer on it. The observer is built once, with a
 * reference back to this controller and its public fields.
 */
package com.yandex.browser.alice.web;

import android.content.Context;

import com.yandex.browser.lib.tab.TabCreateWithWebContents;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.sentry.panels.field.attachments.AliceFileAttachmentRequestInfoHolder;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

public final class AliceFileAttachmentsController implements TabCreateWithWebContents {
    public final AliceFileAttachmentRequestInfoHolder aliceRequestInfoHolder;
    public final Context context;
    public final Lazy tabObservable;
    public final Optional alicePrerenderMatcher;
    /**
     * A single observer per controller, reused on every tab-creation callback.
     */
    public final AliceFileAttachmentsController$TabObserver tabObserver;

    public AliceFileAttachmentsController(AliceFileAttachmentRequestInfoHolder aliceFileAttachmentRequestInfoHolder, Lazy lazy, Optional alicePrerenderMatcher, Context context) {
        this.aliceRequestInfoHolder = aliceFileAttachmentRequestInfoHolder;
        this.tabObservable = lazy;
        this.alicePrerenderMatcher = alicePrerenderMatcher;
        this.context = context;
        // Built last, so every field is already assigned when the observer receives this
        // controller.
        this.tabObserver = new AliceFileAttachmentsController$TabObserver(this);
    }

    @Override // com.yandex.browser.lib.tab.TabCreateWithWebContents
    public final void onTabCreateWithWebContents() {
        // Resolving here defers creating the lifecycle until a tab exists; the cast throws
        // ClassCastException if the lazy value is another type.
        TabLifecycleImpl obj = (TabLifecycleImpl) this.tabObservable.get();
        AliceFileAttachmentsController$TabObserver tabObserver = this.tabObserver;
        // Each callback adds the same observer instance again.
        obj.addObserver(tabObserver);
    }
}
