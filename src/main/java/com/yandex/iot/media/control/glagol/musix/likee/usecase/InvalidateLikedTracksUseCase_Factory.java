/*
 * Builds an InvalidateLikedTracksUseCase on each get() from four providers and a fixed classId, so
 * one factory class serves both the likes and the dislikes variant. Every call resolves each
 * provider again and casts the results to the types the constructor expects.
 */
package com.yandex.iot.media.control.glagol.musix.likee.usecase;

import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.iot.media.control.glagol.musix.likee.LikeStorage;
import com.yandex.iot.qr.ui.manual.ManualSlab_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.StateFlow;

public final class InvalidateLikedTracksUseCase_Factory implements Factory {
    /**
     * Picks the variant: 0 passes 0 to the use case, so it works on likes; any other value passes
     * 1, so it works on dislikes.
     */
    public final int classId;
    public final Provider coroutineDispatchersProvider;
    /**
     * Typed as ManualSlab_Factory, but its get() result is cast to GetLikedTracksUseCase, so it
     * must yield that type or get() throws ClassCastException.
     */
    public final ManualSlab_Factory getLikedTracksProvider;
    public final Provider likeStorageProvider;
    public final Provider authFlowProvider;

    public InvalidateLikedTracksUseCase_Factory(Provider provider, ManualSlab_Factory manualSlab_Factory, Provider provider2, Provider provider3, int i) {
        this.classId = i;
        this.coroutineDispatchersProvider = provider;
        this.getLikedTracksProvider = manualSlab_Factory;
        this.likeStorageProvider = provider2;
        this.authFlowProvider = provider3;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new InvalidateLikedTracksUseCase((IotSdkCoroutineDispatchers) this.coroutineDispatchersProvider.get(), (GetLikedTracksUseCase) this.getLikedTracksProvider.get(), (LikeStorage) this.likeStorageProvider.get(), (StateFlow) this.authFlowProvider.get(), 0);
            default:
                return new InvalidateLikedTracksUseCase((IotSdkCoroutineDispatchers) this.coroutineDispatchersProvider.get(), (GetLikedTracksUseCase) this.getLikedTracksProvider.get(), (LikeStorage) this.likeStorageProvider.get(), (StateFlow) this.authFlowProvider.get(), 1);
        }
    }
}
