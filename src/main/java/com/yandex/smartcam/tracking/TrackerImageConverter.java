/*
 * Contract for turning a tracker frame plus a rotation into a WrappedImage, with a destroy hook.
 */
package com.yandex.smartcam.tracking;

import com.yandex.smartcam.imageutils.WrappedImage;

import ru.yandex.mt.image_tracker.TrackerImage;

public interface TrackerImageConverter {
    WrappedImage convertTrackingImageToWrappedImage(TrackerImage trackerImage, int rotation);

    void destroy();
}
