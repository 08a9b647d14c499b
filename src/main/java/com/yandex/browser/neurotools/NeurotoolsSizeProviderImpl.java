/*
 * Supplies layout sizes for a neurotools sheet from the render view and the optional browser
 * controls holder. The container height is the render view's available surface height, with no
 * margin added. The top and bottom control heights come from each control's state height, and each
 * falls back to 0 when the holder or that control is absent. The bottom margin is always 0.
 */
package com.yandex.browser.neurotools;

import com.galraro.cookies.CommonKt;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.tabs.controls.BrowserControl;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;
import com.yandex.yatagan.Optional;

public final class NeurotoolsSizeProviderImpl extends NeurotoolsSizeProviderBase {
    public final Optional browserControlsHolder;
    public final Lazy renderView;

    public NeurotoolsSizeProviderImpl(Lazy renderView, Optional browserControlsHolder) {
        this.renderView = renderView;
        this.browserControlsHolder = browserControlsHolder;
    }

    @Override
    public final int getBottomControlHeight() {
        BrowserControl browserControl;
        BrowserControlsHolder browserControlsHolder = (BrowserControlsHolder) this.browserControlsHolder.value;
        // Both the holder and its bottom control can be null, and either case yields 0 rather than
        // an exception.
        if (browserControlsHolder != null && (browserControl = browserControlsHolder.mBottomControl) != null) {
            return CommonKt.getStateHeight(browserControl);
        }
        return 0;
    }

    @Override
    public final int getBottomMargin() {
        // No margin offset, unlike the over-omnibox provider, which returns the negated root
        // bottom margin.
        return 0;
    }

    @Override
    public final int getContainerHeight() {
        // Uses the available surface height as is, without adding a bottom margin.
        return ((RenderView) this.renderView.get()).getAvailableSurfaceArea().height();
    }

    @Override
    public final int getTopControlHeight() {
        BrowserControl browserControl;
        BrowserControlsHolder browserControlsHolder = (BrowserControlsHolder) this.browserControlsHolder.value;
        // Same lookup as the bottom control, read from mTopControl, with 0 when the holder or the
        // control is missing.
        if (browserControlsHolder != null && (browserControl = browserControlsHolder.mTopControl) != null) {
            return CommonKt.getStateHeight(browserControl);
        }
        return 0;
    }
}
