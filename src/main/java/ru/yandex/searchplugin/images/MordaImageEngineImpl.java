/*
 * Keeps the Yatagan$YazekaAppMainApplicationComponent$ProviderImpl passed to its constructor in
 * one final field, mImageManagerProvider.
 */
package ru.yandex.searchplugin.images;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class MordaImageEngineImpl {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mImageManagerProvider;

    public MordaImageEngineImpl(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl imageManagerProvider) {
        this.mImageManagerProvider = imageManagerProvider;
    }
}
