/*
 * Holds the ExecutorService passed in at construction, which is the only state this class keeps.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network;

import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;

import java.util.concurrent.ExecutorService;

import ru.yandex.searchplugin.images.MordaImageEngineImpl;

public final class MordaTaskStartLoadImages {
    public final ExecutorService mExecutorService;

    public MordaTaskStartLoadImages(MordaImageEngineImpl mordaImageEngine, MainRoot$$ExternalSyntheticLambda2 viewMode, ExecutorService executor) {
        mExecutorService = executor;
    }
}
