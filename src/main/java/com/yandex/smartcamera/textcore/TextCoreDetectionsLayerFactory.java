/*
 * Declares a factory that builds a TextCoreDetectionsLayer from a graphics overlay, a
 * TrackingNodesHolder and a CheckSelectionFunctionRef supplied by the caller.
 */
package com.yandex.smartcamera.textcore;

import com.yandex.smartcam.tracking.view.GraphicsOverlay;
import com.yandex.smartcamera.text.CheckSelectionFunctionRef;
import com.yandex.smartcamera.textcore.view.TextCoreDetectionsLayer;

import com.yandex.smartcam.tracking.view.TrackingNodesHolder;

public interface TextCoreDetectionsLayerFactory {
    TextCoreDetectionsLayer create(GraphicsOverlay graphicsOverlay, TrackingNodesHolder decoderError, CheckSelectionFunctionRef checkSelectionInteractor);
}
