package com.yandex.smartcamera.search.view.balloon;

import android.view.View;

import com.yandex.smartcamera.search.detection.DetectedObject;
import com.yandex.smartcamera.search.detection.online.BalloonAlignment;
import com.yandex.smartcamera.search.info.ObjectInfo;

/**
 * Hands out the balloon view holder for an object's info and binds the info into it.
 */
public interface BalloonViewHolderProvider {

    View bind(DetectedObject detectedObject, ObjectInfo objectInfo);

    /** The holder for the info's kind, pointed the given way; null for a kind with no holder. */
    BalloonViewHolder getOrPutViewHolder(ObjectInfo objectInfo, BalloonAlignment alignment);

    void bind(BalloonViewHolder holder, ObjectInfo objectInfo, DetectedObject detectedObject);
}
