package com.yandex.browser.yazeka.beta.mode.presentation.compose.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import com.yandex.bubbles.PopupBubbleBuilderLambda;

import kotlin.jvm.functions.Function0;

public abstract class YazekaBetaModeTypographyKt {
    /**
     * Static local: reads are not tracked, so providing a different typography recomposes all
     * content under the provider. Without a provider, the default from
     * PopupBubbleBuilderLambda(11) is used.
     */
    public static final ProvidableCompositionLocal<YazekaBetaModeTypography> LocalYazekaBetaModeTypography;

    static {
        LocalYazekaBetaModeTypography =
                CompositionLocalKt.staticCompositionLocalOf((Function0) new PopupBubbleBuilderLambda(11));
    }
}
