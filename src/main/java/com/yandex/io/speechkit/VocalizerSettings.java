/*
 * Holds text-to-speech settings in which only the voice and the sound quality vary. Language,
 * emotion, speed, sound format, timeout and proxy URL are fixed constants. equals, hashCode and
 * toString each combine the two fields with those constants, so two settings match exactly when
 * their voice and quality match.
 */
package com.yandex.io.speechkit;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import ru.yandex.speechkit.Emotion;
import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.Quality;
import ru.yandex.speechkit.SoundFormat;
import ru.yandex.speechkit.Voice;

public final class VocalizerSettings {
    public final Voice voice;
    public final Quality soundQuality;

    public VocalizerSettings(Voice voice, Quality soundQuality) {
        this.voice = voice;
        this.soundQuality = soundQuality;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VocalizerSettings)) {
            return false;
        }
        VocalizerSettings vocalizerSettings = (VocalizerSettings) obj;
        // The constant comparisons always hold, so the result depends only on voice and
        // soundQuality. A null voice or soundQuality in this object throws NullPointerException.
        return Language.RUSSIAN.equals(Language.RUSSIAN) && this.voice.equals(vocalizerSettings.voice) && Emotion.NEUTRAL.equals(Emotion.NEUTRAL) && Float.compare(1.0f, 1.0f) == 0 && SoundFormat.OPUS.equals(SoundFormat.OPUS) && this.soundQuality.equals(vocalizerSettings.soundQuality);
    }

    public int hashCode() {
        // Fixed integers mix in the constant fields, while voice and quality enter through their
        // getValue results, which keeps the hash consistent with equals.
        int voiceHash = ((this.voice.getValue().hashCode() - 921770093) * 31 + 1844321735) * 31;
        int m = TLocalIoTSource$$ExternalSyntheticOutline0.m(5000, PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(((Float.hashCode(1.0f) + voiceHash) * 31 + 3418175) * 31, 31, this.soundQuality.getValue()), 31, true), 31, true), 31);
        return ((Integer.hashCode(5000) + m) * 31 + 990817326) * 31;
    }

    public String toString() {
        return "{ " + Language.RUSSIAN + ", " + this.voice + ", " + Emotion.NEUTRAL + ", \"speed\" : 1.0, "
                + SoundFormat.OPUS + ", " + this.soundQuality
                + ", \"decodeSound\" : true, \"autoPlay\" : true, \"requestTimeoutMs\" : 5000, \"uniProxyUrl\" : \"wss://uniproxy.alice.yandex.net/uni.ws\", \"effect\" : \"\" }";
    }
}
