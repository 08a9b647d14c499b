/*
 * Serves texts by index: getTextAt reads the string at that position in texts and passes it
 * straight to the callback.
 */
package com.yandex.voicereader.player;

import com.yandex.alicekit.core.views.GetTextAtCallback;

import java.util.ArrayList;

public class VoiceReaderPlayerTextDelegate {
    public final ArrayList texts = new ArrayList();

    public void getTextAt(int index, GetTextAtCallback callback) {
        String text = (String) this.texts.get(index);

        callback.onGetTextAt(text);
    }

    public VoiceReaderPlayerTextDelegate() {
    }
}
