package com.yandex.feedsdk.di;

import just.adapter.JustAdapterDelegate;

/**
 * The chat list's incognito state use case (the merged JsParsers' kind 13, moved here beside its
 * only creator): holds the incognito state storage that the chat list view model reads.
 */
public final class FlexModuleProviders$IncognitoStateUseCase {
    public final JustAdapterDelegate storage;

    public FlexModuleProviders$IncognitoStateUseCase(JustAdapterDelegate storage) {
        this.storage = storage;
    }
}
