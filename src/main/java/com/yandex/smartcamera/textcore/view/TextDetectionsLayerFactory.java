package com.yandex.smartcamera.textcore.view;

import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.tracking.view.GraphicsOverlay;
import com.yandex.smartcam.tracking.view.TrackingNodesHolder;
import com.yandex.smartcamera.text.CheckSelectionFunctionRef;
import com.yandex.smartcamera.textcore.TextCoreDetectionsLayerFactory;

/**
 * Builds the text detections layer (text mode, carriage selection) from the handles, the selection
 * processor and the theme it was given.
 */
public final class TextDetectionsLayerFactory implements TextCoreDetectionsLayerFactory {
    public final TextHandlesProvider textHandlesProvider;
    public final TextSelectionProcessor textSelectionProcessor;
    public final ThemeProvider themeProvider;

    public TextDetectionsLayerFactory(TextHandlesProvider textHandlesProvider, TextSelectionProcessor textSelectionProcessor, ThemeProvider themeProvider) {
        this.textHandlesProvider = textHandlesProvider;
        this.textSelectionProcessor = textSelectionProcessor;
        this.themeProvider = themeProvider;
    }

    @Override
    public TextCoreDetectionsLayer create(GraphicsOverlay graphicsOverlay, TrackingNodesHolder nodesHolder, CheckSelectionFunctionRef checkSelectionInteractor) {
        return new TextDetectionsLayer(graphicsOverlay, nodesHolder, textSelectionProcessor, textHandlesProvider, themeProvider);
    }
}
