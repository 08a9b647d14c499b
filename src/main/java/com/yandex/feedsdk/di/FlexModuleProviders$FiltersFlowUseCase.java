package com.yandex.feedsdk.di;

import com.yandex.io.shared.SafeAudioTrackWrapper;

/**
 * The chat lists' filters flow use case (the merged NucErrorHandlerImpl's kind 13, moved here
 * beside its only creator): holds the filters storage wrapper whose flow the view models read.
 */
public final class FlexModuleProviders$FiltersFlowUseCase {
    public final SafeAudioTrackWrapper wrapper;

    public FlexModuleProviders$FiltersFlowUseCase(SafeAudioTrackWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
