/*
 * Contract for opening the full view, given the request context plus the last engine answer and
 * the voice flag.
 */
package com.yandex.browser.speech.alice.cloud.full;

import androidx.annotation.Nullable;

import com.yandex.alice.model.Answer;

public interface AliceCloudOpenFullStrategy {
    void openFullAlice(@Nullable String begemot, @Nullable String placeId, boolean showFavorites, @Nullable Answer lastAnswer,
                       boolean voiceRequest);
}
