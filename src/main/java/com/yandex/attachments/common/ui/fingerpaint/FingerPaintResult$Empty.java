package com.yandex.attachments.common.ui.fingerpaint;

import androidx.webkit.WebViewFeature;

public final class FingerPaintResult$Empty extends WebViewFeature {
    /**
     * Carries no state, so this single INSTANCE serves every empty result.
     */
    public static final FingerPaintResult$Empty INSTANCE = new FingerPaintResult$Empty();
}
