/*
 * Supplies images to Compose as painters. LocalImageManager carries the image manager through the
 * composition. rememberImageManagerPainter_ZG4gJDQ reads it, converts an optional Dp target size
 * to pixels with the current Density, and remembers one ImageManagerPainter per call site. Under
 * inspection mode it consumes no image manager and instead remembers a PreviewPainter built only
 * from placeholderId. Bits in $default mark arguments the caller left out, and each remember sits
 * in its own replace group, so the two branches never share a slot.
 */
package com.yandex.smartcamera.compose.imagemanager;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import com.airbnb.lottie.L;
import com.yandex.images.ImageManagerImpl;
import com.yandex.smartcam.view.AutoScrollableNSV$$ExternalSyntheticLambda0;

public abstract class ImageManagerPainterKt {

    public static final StaticProvidableCompositionLocal LocalImageManager;

    static {
        // This default applies only when no provider for LocalImageManager encloses the reader;
        // the painter path casts whatever it yields to ImageManagerImpl.
        AutoScrollableNSV$$ExternalSyntheticLambda0 defaultFactory = new AutoScrollableNSV$$ExternalSyntheticLambda0(27);
        LocalImageManager = new StaticProvidableCompositionLocal(defaultFactory);
    }

    public static final Painter rememberImageManagerPainter_ZG4gJDQ(
            String uriString,
            long targetSize,
            long placeholderId,
            Composer $composer,
            int $default
    ) {
        // Bit 2 marks the target size as omitted: fall back to the unspecified size
        if (($default & 2) != 0) {
            targetSize = 9205357640488583168L;
        }
        // Bit 4 turns animation off: $default = 6 replaces targetSize (bit 2) and gives
        // animateChanges = false, while $default = 0 keeps both the passed size and animation.
        boolean animateChanges = ($default & 4) == 0;
        StaticProvidableCompositionLocal localInspectionMode = InspectionModeKt.LocalInspectionMode;
        ComposerImpl composer = (ComposerImpl) $composer;
        boolean inspectionMode = (Boolean) composer.consume(localInspectionMode);
        NeverEqualPolicy empty = Composer.Companion.Empty;

        if (inspectionMode) {
            composer.startReplaceGroup(-317143708);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = new PreviewPainter(placeholderId);
                composer.updateRememberedValue(rememberedValue);
            }
            PreviewPainter previewPainter = (PreviewPainter) rememberedValue;
            composer.endReplaceGroup();
            return previewPainter;
        }
        composer.startReplaceGroup(-317061310);
        ImageManagerImpl imageManager = (ImageManagerImpl) composer.consume(LocalImageManager);
        long targetSizePx;
        // This is the same sentinel that bit 2 sets, so an omitted size yields targetSizePx = 0
        // and skips the density conversion.
        if (targetSize != 9205357640488583168L) {
            composer.startReplaceGroup(-316974603);
            StaticProvidableCompositionLocal localDensity = CompositionLocalsKt.LocalDensity;
            // Width and height are each rounded to whole pixels on their own; for example, 48 dp
            // at density 2.5 gives 120 px.
            targetSizePx = L.IntSize(
                    ((Density) composer.consume(localDensity)).roundToPx_0680j_4(DpSize.getWidth_D9Ej5fM(targetSize)),
                    ((Density) composer.consume(localDensity)).roundToPx_0680j_4(DpSize.getHeight_D9Ej5fM(targetSize))
            );
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-316771491);
            composer.endReplaceGroup();
            targetSizePx = 0L;
        }
        // No keys guard this remember: the painter is built on the first composition of this
        // group, and later uriString, targetSize, placeholderId or image manager values are not
        // passed to it here.
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == empty) {
            ImageManagerPainter newPainter = new ImageManagerPainter(
                    uriString,
                    targetSizePx,
                    animateChanges,
                    imageManager,
                    placeholderId
            );
            composer.updateRememberedValue(newPainter);
            rememberedValue = newPainter;
        }
        ImageManagerPainter painter = (ImageManagerPainter) rememberedValue;
        // This call runs on every composition that reaches this point, not only when the painter
        // is created.
        painter.onRemembered();
        composer.endReplaceGroup();
        return painter;
    }
}
