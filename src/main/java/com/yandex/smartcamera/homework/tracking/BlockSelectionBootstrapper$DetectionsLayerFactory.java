package com.yandex.smartcamera.homework.tracking;

import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.tracking.view.GraphicsOverlay;
import com.yandex.smartcam.tracking.view.TrackingNodesHolder;
import com.yandex.smartcamera.homework.view.BlocksDetectionsLayer;
import com.yandex.smartcamera.text.CheckSelectionFunctionRef;
import com.yandex.smartcamera.textcore.TextCoreDetectionsLayerFactory;
import com.yandex.smartcamera.textcore.view.TextCoreDetectionsLayer;

/**
 * Builds the block detections layer of homework block selection in the theme of handler. Built by
 * BlockSelectionBootstrapper. Moved out of com.yandex.smartcam.camera.FpsLogger (kind 25, create),
 * body unchanged.
 */
public final class BlockSelectionBootstrapper$DetectionsLayerFactory implements TextCoreDetectionsLayerFactory {
    public Object handler;

    public BlockSelectionBootstrapper$DetectionsLayerFactory(ThemeProvider handler) {
        this.handler = handler;
    }

    @Override
    public TextCoreDetectionsLayer create(GraphicsOverlay overlay, TrackingNodesHolder decoderError, CheckSelectionFunctionRef checkSelection) {
        // Only valid for an instance whose handler is a ThemeProvider; any other handler throws
        // ClassCastException here.
        return new BlocksDetectionsLayer(overlay, decoderError, checkSelection, (ThemeProvider) handler);
    }
}
