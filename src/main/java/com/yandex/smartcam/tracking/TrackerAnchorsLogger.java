package com.yandex.smartcam.tracking;

import com.yandex.onboarding.PopupReset;

/**
 * The tracker's anchors logger of one tracking session. It keeps the dump folder it is built with:
 * the context and a "smart-camera_" path under Pictures, named by the session's start time.
 */
public final class TrackerAnchorsLogger {
    public final PopupReset dumpFolder;

    public TrackerAnchorsLogger(PopupReset dumpFolder) {
        this.dumpFolder = dumpFolder;
    }
}
