package com.yandex.feedsdk.di;

import just.adapter.JustAdapterDelegate;

/**
 * The chat list's orientation use case (the merged Div2CardSpec's kind 14, moved here beside its
 * only creator): holds the orientation storage that the chat list view model reads.
 */
public final class FlexModuleProviders$OrientationUseCase {
    public final JustAdapterDelegate storage;

    public FlexModuleProviders$OrientationUseCase(JustAdapterDelegate storage) {
        this.storage = storage;
    }
}
