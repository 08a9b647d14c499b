/*
 * Reacts to spotter events: a spotted phrase is logged with its language, each registered
 * observer's popup window is dismissed, and voice recognition then starts in VOICE mode tagged
 * "spotter". Errors are logged by message only, and spotter start is ignored.
 */
package com.yandex.alice.engine.impl;

import android.widget.PopupWindow;

import com.yandex.alice.contextmenu.popup.Alice2PopupWindow;
import com.yandex.alice.engine.base.AliceVoiceRecognizerBase;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogStage;
import com.yandex.alice.voice.RecognitionMode;
import com.yandex.alice.voice.SpotterListener;
import com.yandex.alicekit.core.base.ObserverList;

import java.util.ArrayList;

import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler$phraseSpottedListener$1;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SpotterListenerImpl implements SpotterListener {

    public final AliceDialogLogger logger;
    /**
     * Created empty here, so the phrase-spotted walk visits only observers added by other code;
     * each entry is cast to the long-click handler's listener type.
     */
    public final ObserverList observers;
    public final AliceVoiceRecognizerBase recognizer;

    public SpotterListenerImpl(AliceDialogLogger logger, AliceVoiceRecognizerBase recognizer) {
        this.logger = logger;
        this.recognizer = recognizer;
        this.observers = new ObserverList();
    }

    @Override
    public void onSpotterStarted() {

    }

    @Override
    public void onPhraseSpotted(String language) {
        logger.log(DialogStage.SPOTTER_LISTENING, "phrase", language);
        ObserverList observers = this.observers;
        // Raising the depth marks the list as under iteration, so removals during the walk leave
        // null slots rather than shifting indices.
        observers.mIterationDepth++;
        ArrayList mObservers = observers.mObservers;
        // Size is read once, so observers appended during the walk are not visited.
        int size = mObservers.size();
        int index = 0;
        boolean iterationFinished = false;
        // dismiss the popup of every registered observer, skipping removed (null) slots
        while (true) {
            int next;
            // Looks ahead for the next non-null slot without moving index; for slots [A, null, B]
            // and index 1, next becomes 2.
            for (next = index; next < size && mObservers.get(next) == null; next++) {}
            boolean hasNext;
            if (next < size) {
                hasNext = true;
            } else {
                // The flag makes the depth drop, and any compaction of null slots, happen once
                // when the walk ends.
                if (!iterationFinished) {
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observers);
                    iterationFinished = true;
                }
                hasNext = false;
            }
            if (!hasNext) {
                break;
            }
            for (; index < size && mObservers.get(index) == null; index++) {}
            if (index < size) {
                int following = index + 1;
                PopupWindow popup = (Alice2PopupWindow) ((DialogItemLongClickHandler$phraseSpottedListener$1) mObservers.get(index)).this$0.popupWindow;
                if (popup != null) {
                    popup.dismiss();
                }
                index = following;
                continue;
            }
            if (!iterationFinished) {
                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(observers);
            }
            bl0$$ExternalSyntheticLambda0.m$5();
            return;
        }
        // Runs only after every popup has been dismissed.
        recognizer.startRecognitionImpl(RecognitionMode.VOICE, "spotter");
    }

    @Override
    public void onError(int error, String message) {
        // The error code argument is not used; the message is logged under the fixed code 22.
        logger.logError(22, message);
    }
}
