/*
 * Keeps the card storage, parsing and resource collaborators passed in, with the histogram proxy
 * kept as a Yatagan Lazy so it is not resolved at construction. Stub data is not built in the
 * constructor but on its first read, through a lambda that captures this storage and the activity.
 */
package com.yandex.browser.div.profile;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.dfm.SplitInstallManagerWrapper$$ExternalSyntheticLambda1;
import com.yandex.browser.divntp.profile.DivParsingEnvironmentFactory;
import com.yandex.browser.lib.YazekaAppSpecificBindingsModule$$ExternalSyntheticLambda0;
import com.yandex.morda.div2.storage.DivCardStorage;
import com.yandex.yatagan.Lazy;

import kotlin.LazyKt;

public final class DivProfileDataStorage {
    public final DivCardStorage divCardStorage;
    public final DivParsingEnvironmentFactory parsingEnvironmentFactory;
    public final Lazy parsingHistogramProxy;
    public final YazekaAppSpecificBindingsModule$$ExternalSyntheticLambda0 predefinedResourceProvider;
    public final Object stubData$delegate;

    public DivProfileDataStorage(YandexBrowserMainActivity activity, YazekaAppSpecificBindingsModule$$ExternalSyntheticLambda0 predefinedResourceProvider, DivParsingEnvironmentFactory divParsingEnvironmentFactory, Lazy parsingHistogramProxyImpl, DivCardStorage divCardStorage) {
        this.predefinedResourceProvider = predefinedResourceProvider;
        this.parsingEnvironmentFactory = divParsingEnvironmentFactory;
        this.parsingHistogramProxy = parsingHistogramProxyImpl;
        this.divCardStorage = divCardStorage;
        // Passing this here only works because the lazy initializer runs on first access, after
        // the constructor has assigned every other field. Mode NONE adds no locking, so that first
        // read should come from a single thread.
        this.stubData$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new SplitInstallManagerWrapper$$ExternalSyntheticLambda1(8, this, activity));
    }
}
