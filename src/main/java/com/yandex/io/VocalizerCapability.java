/*
 * Caller-facing vocalizer API with one listener at a time, settings, text synthesis with a mode
 * and an extra string, and cancel.
 */
package com.yandex.io;

import com.yandex.io.speechkit.VocalizerSettings;

public interface VocalizerCapability {
    void cancel();

    void removeListener();

    void setListener(VocalizerListener vocalizerListener);

    void setVocalizerSettings(VocalizerSettings vocalizerSettings);

    void synthesize(String str, VocalizerCapability$TextSynthesizingMode textSynthesizingMode, String str2);
}
