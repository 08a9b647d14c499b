package com.yandex.browser.render;

import org.chromium.chrome.browser.compositor.CompositorView;

/**
 * A browser control's render request: BrowserControl.requestRender asks the compositor view f$0
 * for a new frame.
 */
public final class UniRenderView$$ExternalSyntheticLambda2 {
    public final CompositorView f$0;

    public UniRenderView$$ExternalSyntheticLambda2(CompositorView f$0) {
        this.f$0 = f$0;
    }
}
