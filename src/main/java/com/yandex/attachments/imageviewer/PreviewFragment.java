/*
 * Preview contract: prepare supplies an image manager, and release gives it up.
 */
package com.yandex.attachments.imageviewer;

import com.yandex.images.ImageManagerImpl;

public interface PreviewFragment {
    void prepare(ImageManagerImpl imageManager);

    void release();
}
