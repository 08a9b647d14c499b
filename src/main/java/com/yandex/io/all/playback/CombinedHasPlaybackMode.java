/*
 * Passes one playback-mode change on to several HasPlaybackMode targets, calling each in array
 * order.
 */
package com.yandex.io.all.playback;

import com.yandex.io.shared.playback.HasPlaybackMode;

public final class CombinedHasPlaybackMode implements HasPlaybackMode {
    public final HasPlaybackMode[] hasPlaybackModes;

    public CombinedHasPlaybackMode(HasPlaybackMode... hasPlaybackModes) {
        this.hasPlaybackModes = hasPlaybackModes;
    }

    @Override
    public void changePlaybackMode(int playbackMode) {
        // An exception from one target ends the loop, so later targets keep their old mode.
        for (HasPlaybackMode hasPlaybackMode : hasPlaybackModes) {
            hasPlaybackMode.changePlaybackMode(playbackMode);
        }
    }

}
