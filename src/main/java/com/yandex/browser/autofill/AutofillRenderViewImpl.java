/*
 * Holds the RenderView given at construction in a final field and does nothing else with it.
 */
package com.yandex.browser.autofill;

import com.yandex.browser.render.RenderView;

public final class AutofillRenderViewImpl {
    public final RenderView mRenderView;

    public AutofillRenderViewImpl(RenderView renderView) {
        this.mRenderView = renderView;
    }
}
