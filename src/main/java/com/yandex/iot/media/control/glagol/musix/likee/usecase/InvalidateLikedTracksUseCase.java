package com.yandex.iot.media.control.glagol.musix.likee.usecase;

import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.iot.media.control.glagol.musix.likee.LikeStorage;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Reload of one LikeStorage list, chosen once at construction: dislikes for classId 1,
 * likes for any other value.
 */
public final class InvalidateLikedTracksUseCase extends InvalidateTracksUseCase {
    public final int classId;
    public final int direction;

    // classId 1 works on dislikes (direction 2), any other value on likes (direction 1)
    public InvalidateLikedTracksUseCase(IotSdkCoroutineDispatchers iotSdkCoroutineDispatchers, GetLikedTracksUseCase getLikedTracksUseCase, LikeStorage likeStorage, StateFlow stateFlow, int i) {
        super(iotSdkCoroutineDispatchers, getLikedTracksUseCase, i == 1 ? likeStorage.dislikes : likeStorage.likes, stateFlow);
        this.classId = i;
        this.direction = i == 1 ? 2 : 1;
    }

    @Override
    public final int getDirection() {
        // Both branches return the same field, because direction was already resolved from classId
        // in the constructor.
        switch (this.classId) {
            case 0:
                return this.direction;
            default:
                return this.direction;
        }
    }
}
