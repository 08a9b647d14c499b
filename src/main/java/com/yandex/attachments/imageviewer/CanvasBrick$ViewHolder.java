/*
 * Holds the zoomable image view that a canvas brick fills with the loaded picture and hands to its
 * photo controller.
 */
package com.yandex.attachments.imageviewer;

import com.yandex.attachments.view.ZoomableImageView;

public final class CanvasBrick$ViewHolder
{
    public final ZoomableImageView imageScaledUi;

    public CanvasBrick$ViewHolder(final ZoomableImageView imageScaledUi) {
        this.imageScaledUi = imageScaledUi;
    }
}
