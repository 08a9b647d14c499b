/*
 * Per-text override state: overrideText holds a replacement once known, and awaitingTextCallback
 * holds the callback waiting for it.
 */
package com.yandex.voicereader.player;

import com.yandex.alicekit.core.views.GetTextAtCallback;

public final class VoiceReaderPlayerOverridableTextDelegate$OverrideTextData {

    public GetTextAtCallback awaitingTextCallback;
    public String overrideText;

    public VoiceReaderPlayerOverridableTextDelegate$OverrideTextData() {
    }
}
