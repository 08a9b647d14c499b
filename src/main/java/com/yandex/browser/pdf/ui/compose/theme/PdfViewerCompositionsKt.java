package com.yandex.browser.pdf.ui.compose.theme;

import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Theme locals for the PDF viewer. Each default comes from its factory and applies wherever no
 * provider supplies a value.
 */
public abstract class PdfViewerCompositionsKt {
    public static final DynamicProvidableCompositionLocal<PdfViewerPaletteColors> LocalPaletteColors;
    public static final DynamicProvidableCompositionLocal<PdfViewerDimensions> LocalDimensions;

    static {
        // PdfViewerTheme provides both locals; a read outside it fails, as compositionLocalOf's
        // usual error default does (the factories were kinds 2/3 of the merged
        // InAppPushData$$ExternalSyntheticLambda0, in no file).
        LocalPaletteColors = new DynamicProvidableCompositionLocal<>(SnapshotStateKt.structuralEqualityPolicy(), () -> {
            throw new IllegalStateException("LocalPaletteColors not provided");
        });
        LocalDimensions = new DynamicProvidableCompositionLocal<>(SnapshotStateKt.structuralEqualityPolicy(), () -> {
            throw new IllegalStateException("LocalDimensions not provided");
        });
    }
}
