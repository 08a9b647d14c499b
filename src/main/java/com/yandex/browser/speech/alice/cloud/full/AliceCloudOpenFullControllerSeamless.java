/*
 * Opens the full view through a pluggable strategy, handing it the last parsed engine answer and
 * whether the request was spoken. In the constructor, two CardListener instances are registered on
 * the engine from the holder, and they keep lastAnswer and voiceRequest current as events arrive.
 * openFullAlice sets fullScheduled and registers aliceOpenedObserver with the dispatcher before it
 * delegates. AliceCloud2OpenFullController.removeCallbacks clears that state again.
 */
package com.yandex.browser.speech.alice.cloud.full;

import com.yandex.browser.speech.alice.VoiceStateObserverAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.alice.model.Answer;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder;
import com.yandex.yatagan.Lazy;

public final class AliceCloudOpenFullControllerSeamless implements AliceCloudOpenFullController {
    @NonNull
    public final AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher;
    @NonNull
    public final Lazy visibilityController;
    @NonNull
    public final AliceCloudOpenFullStrategy openFullStrategy;
    @NonNull
    public final VoiceStateObserverAdapter aliceOpenedObserver;

    public AliceCloudOpenFullControllerSeamless(
            @NonNull final AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher,
            @NonNull Lazy visibilityController,
            AliceCloudOpenFullStrategy openFullStrategy,
            @NonNull AliceCloudEngineComponentHolder aliceCloudEngineComponentHolder) {
        this.aliceActivityOrVoiceStateDispatcher = aliceActivityOrVoiceStateDispatcher;
        this.visibilityController = visibilityController;
        this.openFullStrategy = openFullStrategy;
        final IOAliceEngine engine = aliceCloudEngineComponentHolder.component.cacheIOAliceEngine();
        aliceOpenedObserver = new VoiceStateObserverAdapter(this, 9);
        // Listener 0 tracks the last parsed answer, listener 1 tracks whether the request was spoken.
        engine.addAliceEngineListener(new AliceCloudOpenFullControllerSeamless$CardListener(this, 0));
        engine.addAliceEngineListener(new AliceCloudOpenFullControllerSeamless$CardListener(this, 1));
    }

    @Override
    public void openFullAlice(@Nullable String begemot, @Nullable String placeId, boolean showFavorites) {
        fullScheduled = true;
        aliceActivityOrVoiceStateDispatcher.addObserver(aliceOpenedObserver);
        // The answer and the voice flag are read at call time, so the strategy sees whatever the
        // listeners last wrote. lastAnswer is null if nothing has been parsed yet, or after an
        // error or a stop.
        openFullStrategy.openFullAlice(begemot, placeId, showFavorites, lastAnswer, voiceRequest);
    }

    /**
     * Set when opening is requested, and cleared by AliceCloud2OpenFullController.removeCallbacks.
     */
    public boolean fullScheduled;
    @Nullable
    public Answer lastAnswer;
    public boolean voiceRequest;
}
