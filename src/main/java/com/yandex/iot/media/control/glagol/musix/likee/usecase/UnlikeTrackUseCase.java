package com.yandex.iot.media.control.glagol.musix.likee.usecase;

import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.iot.media.control.glagol.musix.likee.LikeStorage;
import com.yandex.iot.media.control.music.MusicRequestFactory;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Same as LikeTrackUseCase except that it removes the track from the chosen list.
 */
public final class UnlikeTrackUseCase extends UnreactTrackUseCase {
    public final int classId;
    public final int direction;

    // classId 1 works on dislikes (direction 2), any other value on likes (direction 1)
    public UnlikeTrackUseCase(IotSdkCoroutineDispatchers iotSdkCoroutineDispatchers, LikeStorage likeStorage, StateFlow stateFlow, MusicRequestFactory musicRequestFactory, int i) {
        // The dislikes list pairs with direction 2 and the likes list with 1, both chosen by the
        // same i == 1 test.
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
