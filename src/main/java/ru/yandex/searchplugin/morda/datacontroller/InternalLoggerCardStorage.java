/*
 * Overrides both cache-clearing calls of the storage base to report each clear to an internal card
 * logger. The logger comes from a provider and is fetched on every call, so it is not held between
 * calls.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.lib.morda.common.log.MordaCardInternalLoggerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.yandex.searchplugin.morda.datacontroller.v2.storage.ExternalCardWrapperStorage$Empty;

public final class InternalLoggerCardStorage extends ExternalCardWrapperStorage$Empty {
    /**
     * Provider read through get() on each clear; its result is cast to
     * MordaCardInternalLoggerImpl, so any other type fails with ClassCastException.
     */
    private final Yatagan$FeedSdkComponent$ProviderImpl internalLogger;

    public InternalLoggerCardStorage(Yatagan$FeedSdkComponent$ProviderImpl yatagan$FeedSdkComponent$ProviderImpl) {
        this.internalLogger = yatagan$FeedSdkComponent$ProviderImpl;
    }

    @Override
    public final void clearCache(String str) {
        ((MordaCardInternalLoggerImpl) this.internalLogger.get()).logCacheCleared(str, Collections.EMPTY_LIST, Collections.EMPTY_LIST, Collections.EMPTY_LIST);
    }

    /**
     * Logs the kept items as the third argument under the fixed reason "clean before save".
     */
    @Override
    public final void clearCacheExcept(ArrayList arrayList) {
        // The same empty list is passed in the second and fourth positions.
        List emptyList = Collections.EMPTY_LIST;
        ((MordaCardInternalLoggerImpl) this.internalLogger.get()).logCacheCleared("clean before save", emptyList, arrayList, emptyList);
    }
}
