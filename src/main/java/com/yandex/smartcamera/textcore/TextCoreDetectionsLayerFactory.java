/*
 * Factory contract that produces the text detections layer drawn on a graphics overlay, from a
 * DecoderError value and a selection-check callback.
 */
package com.yandex.smartcamera.textcore;

import com.yandex.smartcam.tracking.view.GraphicsOverlay;
import com.yandex.smartcamera.text.CheckSelectionFunctionRef;
import com.yandex.smartcamera.textcore.view.TextCoreDetectionsLayer;

import flex.parser.DecoderError;

public interface TextCoreDetectionsLayerFactory {
    TextCoreDetectionsLayer create(GraphicsOverlay graphicsOverlay, DecoderError decoderError, CheckSelectionFunctionRef checkSelectionInteractor);
}
