/*
 * Applies a volume directive to the music stream through the system AudioManager held inside
 * audioManager's wrapper. The class id fixes both the directive kind, through kindOf, and the
 * branch that handle runs: 0 mutes, 1 steps up, 2 steps down, and any other id unmutes.
 */
package com.yandex.alice.vins.handlers;

import android.media.AudioManager;

import com.yandex.alice.audio.AliceAudioManager;
import com.yandex.alice.icon.Logger;
import com.yandex.alice.model.VinsDirective;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.alice.vins.VinsDirectiveHandler;

public final class SoundMuteDirectiveHandler extends VinsDirectiveHandler {
    public final AliceAudioManager audioManager;
    public final int classId;

    public SoundMuteDirectiveHandler(AliceAudioManager audioManager, int classId) {
        super(kindOf(classId));
        this.classId = classId;
        this.audioManager = audioManager;
    }

    /**
     * Ids 1 to 3 get the louder, quieter and unmute kinds; 0 and every other id get SOUND_MUTE.
     */
    private static VinsDirectiveKind kindOf(int classId) {
        switch (classId) {
            case 1:
                return VinsDirectiveKind.SOUND_LOUDER;
            case 2:
                return VinsDirectiveKind.SOUND_QUITER;
            case 3:
                return VinsDirectiveKind.SOUND_UNMUTE;
            default:
                return VinsDirectiveKind.SOUND_MUTE;
        }
    }

    @Override
    public void handle(VinsDirective directive) {
        switch (classId) {
            case 0:
                // mute the music stream
                ((AudioManager) audioManager.audioManagerWrapper.metricaReporter).adjustStreamVolume(3, -100, 0);
                return;
            case 1: {
                Logger audioManagerWrapper = audioManager.audioManagerWrapper;
                AudioManager systemAudioManager = (AudioManager) audioManagerWrapper.metricaReporter;
                // The presented volume is raised by one only while the stream is below its
                // maximum, so at 15 of 15 nothing changes. The step goes through
                // AliceAudioManager's presented volume rather than the raw stream value.
                if (systemAudioManager.getStreamVolume(3) < systemAudioManager.getStreamMaxVolume(3)) {
                    AliceAudioManager.setPresentedVolume(audioManagerWrapper,
                            AliceAudioManager.getPresentedVolume(audioManagerWrapper) + 1);
                }
                return;
            }
            case 2: {
                Logger audioManagerWrapper = audioManager.audioManagerWrapper;
                AudioManager systemAudioManager = (AudioManager) audioManagerWrapper.metricaReporter;
                // Mirrors the louder case: lowering stops once the stream reaches its minimum
                // volume.
                if (systemAudioManager.getStreamVolume(3) > systemAudioManager.getStreamMinVolume(3)) {
                    AliceAudioManager.setPresentedVolume(audioManagerWrapper,
                            AliceAudioManager.getPresentedVolume(audioManagerWrapper) - 1);
                }
                return;
            }
            default:
                // unmute the music stream
                ((AudioManager) audioManager.audioManagerWrapper.metricaReporter).adjustStreamVolume(3, 100, 0);
                return;
        }
    }
}
