/*
 * Dewarper contract: start edge detection tagged with a seq, start dewarping, abort, manage
 * listeners, and rebuild a result provider from a Parcelable and an offline flag.
 */
package com.yandex.smartcamera.docscanner.dewarper.base;

import android.os.Parcelable;

import ru.yandex.mt.core.Abortable;
import ru.yandex.mt.core.ListenerHost;

public interface ImageDewarperWithTaskProviderRestore extends Abortable, ListenerHost {
    void detectEdges(ImageDewarperDetectConfig config, int seq);

    void dewarpImage(ImageDewarperDewarpConfig config);

    ImageDewarperResultProvider restoreTaskProvider(Parcelable provider, boolean offline);
}
