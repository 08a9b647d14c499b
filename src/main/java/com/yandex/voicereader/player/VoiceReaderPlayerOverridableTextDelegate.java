/*
 * Serves texts by index like its parent, but lets an entry in overrideTexts, keyed by the original
 * string, replace a text. A ready replacement goes straight to the callback. Otherwise the
 * callback is parked on the entry and requester is invoked with the original text.
 */
package com.yandex.voicereader.player;

import com.yandex.alicekit.core.views.GetTextAtCallback;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VoiceReaderPlayerOverridableTextDelegate extends VoiceReaderPlayerTextDelegate {
    public Function1<String, Unit> requester;

    public final LinkedHashMap overrideTexts = new LinkedHashMap();

    public VoiceReaderPlayerOverridableTextDelegate() {
    }

    @Override
    public final void getTextAt(int index, GetTextAtCallback callback) {

        String textItem = (String) this.texts.get(index);

        VoiceReaderPlayerOverridableTextDelegate$OverrideTextData overrideTextData = (VoiceReaderPlayerOverridableTextDelegate$OverrideTextData) this.overrideTexts.get(textItem);

        if (overrideTextData != null) {

            String overrideText = overrideTextData.overrideText;
            Unit unit = null;
            if (overrideText != null) {
                overrideTextData.awaitingTextCallback = null;
                callback.onGetTextAt(overrideText);
                unit = Unit.INSTANCE;
            } else {
                // wait for the override text to be supplied
                overrideTextData.awaitingTextCallback = callback;
                Function1<String, Unit> requester = this.requester;
                if (requester != null) {
                    requester.invoke(textItem);
                    unit = Unit.INSTANCE;
                }
            }

            // unit is null only when the text is pending and no requester is set. In that case the
            // parked callback also receives the original text below.
            if (unit != null) {

                return;
            }
        }

        super.getTextAt(index, callback);
    }
}
