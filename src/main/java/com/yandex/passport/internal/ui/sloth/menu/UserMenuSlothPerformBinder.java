package com.yandex.passport.internal.ui.sloth.menu;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.music.MusicLogger;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.dependencies.SlothPerformBinder;

/**
 * Picks the JavaScript command performer for a command code in the user menu flow. It knows only
 * two commands and has no performer for any other.
 */
public final class UserMenuSlothPerformBinder implements SlothPerformBinder {
    public final SafeAudioTrackWrapper finishWithItemCommandPerformer;
    public final MusicLogger itemClickCommandPerformer;

    public UserMenuSlothPerformBinder(SafeAudioTrackWrapper safeAudioTrackWrapper, MusicLogger musicLogger) {
        this.finishWithItemCommandPerformer = safeAudioTrackWrapper;
        this.itemClickCommandPerformer = musicLogger;
    }

    /**
     * The code is first turned into an ordinal. Ordinal 24 returns finishWithItemCommandPerformer,
     * ordinal 31 returns itemClickCommandPerformer, and every other ordinal returns null, so
     * callers must handle null.
     */
    public final JsExternalCommandPerformer getPerformerForCommand(int i) {
        JsExternalCommandPerformer jsExternalCommandPerformer;
        int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i);
        if (ordinal == 24) {
            jsExternalCommandPerformer = this.finishWithItemCommandPerformer;
        } else if (ordinal != 31) {
            jsExternalCommandPerformer = null;
        } else {
            jsExternalCommandPerformer = this.itemClickCommandPerformer;
        }
        if (jsExternalCommandPerformer != null) {
            return jsExternalCommandPerformer;
        }
        return null;
    }
}
