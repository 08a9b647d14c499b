package com.yandex.music.view;

import android.media.ImageReader;

/**
 * The QR scanner's image reader with the count of its images still in use. Closing waits for the
 * last image: destroy marks it closed and closes the reader only when no image is in use;
 * otherwise the last imageReleased closes it.
 */
public final class CountedImageReader {
    public final ImageReader reader;
    /** Set once the owner is destroyed; no image is acquired after that. */
    public boolean closed;
    /** Images acquired and not yet released; read and changed under this object's lock. */
    public int imagesInUse;

    public CountedImageReader(ImageReader reader) {
        this.reader = reader;
    }

    /** One image is done with; the reader closes here when it was the last one after destroy. */
    public void imageReleased() {
        boolean closeNow;
        synchronized (this) {
            imagesInUse--;
            closeNow = closed && imagesInUse == 0;
        }
        if (closeNow) {
            reader.close();
        }
    }
}
