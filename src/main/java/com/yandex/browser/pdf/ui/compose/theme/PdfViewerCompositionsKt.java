/*
 * Declares two composition locals, one for the palette colors and one for the dimensions, each
 * created with its own factory lambda selected by the int 2 or 3.
 */
package com.yandex.browser.pdf.ui.compose.theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;

import com.yandex.browser.push.inapp.data.InAppPushData$$ExternalSyntheticLambda0;

public abstract class PdfViewerCompositionsKt {
    public static final DynamicProvidableCompositionLocal<PdfViewerPaletteColors> LocalPaletteColors;
    public static final DynamicProvidableCompositionLocal<PdfViewerDimensions> LocalDimensions;

    static {
        // Compose calls this factory only when no ancestor provides a value.
        InAppPushData$$ExternalSyntheticLambda0 paletteFactory = new InAppPushData$$ExternalSyntheticLambda0(2);
        LocalPaletteColors = new DynamicProvidableCompositionLocal<>(paletteFactory);
        InAppPushData$$ExternalSyntheticLambda0 dimensionsFactory = new InAppPushData$$ExternalSyntheticLambda0(3);
        LocalDimensions = new DynamicProvidableCompositionLocal<>(dimensionsFactory);
    }
}
