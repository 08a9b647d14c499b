/*
 * Boolean supplier that records whether web contents are attached to a render view. Once the
 * component is created, it registers itself with the WebSearcher as an attach listener. After
 * that, each attach sets TRUE and each detach sets FALSE, and the supplier notifies its own
 * observers.
 */
package com.yandex.browser.lib.tab.helpers;

import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.lib.tab.webcontents.WebContentsRenderAttachDetachListener;
import com.yandex.browser.longtap.WebSearcher;

import org.chromium.base.supplier.ObservableSupplierImpl;

public final class RenderViewAttachedObservable
        extends ObservableSupplierImpl
        implements WebContentsComponentCreate, WebContentsRenderAttachDetachListener {
    public final WebSearcher observable;

    public RenderViewAttachedObservable(WebSearcher webSearcher) {
        super(0);
        this.observable = webSearcher;
    }

    @Override // com.yandex.browser.lib.tab.webcontents.WebContentsRenderAttachDetachListener
    public final void onAttachedToRenderView() {
        set(Boolean.TRUE);
    }

    @Override // com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate
    public final void onComponentCreate() {
        // Registration waits until component creation, so attach and detach events reach this
        // supplier only from this point on.
        this.observable.addAttachListener(this);
    }

    @Override // com.yandex.browser.lib.tab.webcontents.WebContentsRenderAttachDetachListener
    public final void onDetachedFromRenderView() {
        set(Boolean.FALSE);
    }
}
