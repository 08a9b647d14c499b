/*
 * Consumer that casts its argument to voice reader controls and keeps nothing. An object of
 * another type fails the cast.
 */
package com.yandex.browser.tabs.alicereader;

import com.yandex.alicekit.core.interfaces.Consumer;
import com.yandex.voicereader.VoiceReaderControls;

public final class IgnoringControlsConsumer implements Consumer {
    // The received controls are not used here.
    @Override
    public final void accept(Object obj) {
        VoiceReaderControls voiceReaderControls = (VoiceReaderControls) obj;
    }
}
