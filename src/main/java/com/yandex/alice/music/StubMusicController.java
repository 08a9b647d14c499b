package com.yandex.alice.music;

import androidx.annotation.Nullable;

import com.yandex.alice.log.AliceDialogLogger;

/**
 * The music controller used when the app has no music player: each player command is only logged
 * as not supported.
 */
public class StubMusicController {
    /** MUSIC_NOT_SUPPORTED among the dialog logger's error codes. */
    private static final int MUSIC_NOT_SUPPORTED = 16;

    @Nullable
    private final AliceDialogLogger logger;

    public StubMusicController(@Nullable AliceDialogLogger logger) {
        this.logger = logger;
    }

    public void logError() {
        if (logger != null) {
            logger.logError(MUSIC_NOT_SUPPORTED, "Music player is not supported");
        }
    }
}
