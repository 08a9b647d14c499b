/*
 * Forwards openFullAlice to AliceCloudOpenFullControllerSeamless and adds removeCallbacks, which
 * resets the state that openFullAlice and the listeners leave on it.
 */
package com.yandex.browser.speech.alice.cloud.second;

import androidx.annotation.Nullable;

import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullController;
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullControllerSeamless;

public final class AliceCloud2OpenFullController implements AliceCloudOpenFullController {
    public final AliceCloudOpenFullControllerSeamless seamless;

    public AliceCloud2OpenFullController(AliceCloudOpenFullControllerSeamless seamless) {
        this.seamless = seamless;
    }


    @Override
    public void openFullAlice(@Nullable String begemot,
                              @Nullable String placeId, boolean showFavorites) {
        seamless.openFullAlice(begemot, placeId, showFavorites);
    }

    /**
     * Clears the stored answer and the scheduled flag and unregisters the opened observer;
     * voiceRequest is not touched here.
     */
    public void removeCallbacks() {
        seamless.lastAnswer = null;
        seamless.fullScheduled = false;
        seamless.aliceActivityOrVoiceStateDispatcher.removeObserver(seamless.aliceOpenedObserver);
    }
}
