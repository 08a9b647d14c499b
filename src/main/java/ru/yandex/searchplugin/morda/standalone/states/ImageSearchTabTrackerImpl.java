/*
 * Stores an optional smart camera tab tracker from the constructor in a public field; it has no
 * behavior.
 */
package ru.yandex.searchplugin.morda.standalone.states;

import com.yandex.yatagan.Optional;

public final class ImageSearchTabTrackerImpl {
    public final Optional smartCameraTabTracker;

    public ImageSearchTabTrackerImpl(Optional smartCameraTabTracker) {
        this.smartCameraTabTracker = smartCameraTabTracker;
    }
}
