package com.yandex.iot.media.control.glagol.musix.likee.usecase;

import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.iot.media.control.glagol.musix.likee.LikeStorage;
import com.yandex.iot.media.control.music.MusicRequestFactory;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Reaction use case that adds the track to the chosen list. UnlikeTrackUseCase makes the same
 * storage choice but removes it.
 */
public final class LikeTrackUseCase extends ReactTrackUseCase {
    public final int classId;
    public final int direction;

    // classId 1 works on dislikes (direction 2), any other value on likes (direction 1)
    public LikeTrackUseCase(IotSdkCoroutineDispatchers iotSdkCoroutineDispatchers, LikeStorage likeStorage, StateFlow stateFlow, MusicRequestFactory musicRequestFactory, int i) {
        // The storage list and direction both key off i == 1, so they always agree: dislikes with
        // 2, likes with 1.
        super(iotSdkCoroutineDispatchers, i == 1 ? likeStorage.dislikes : likeStorage.likes, stateFlow, musicRequestFactory);
        this.classId = i;
        this.direction = i == 1 ? 2 : 1;
    }

    @Override
    public final int getDirection() {
        switch (this.classId) {
            case 0:
                return this.direction;
            default:
                return this.direction;
        }
    }
}
