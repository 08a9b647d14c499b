/*
 * Bundles what DivServicesLayoutLiveData needs to restore the services layout from local data: a
 * card storage, queried for cards linked under COMPONENT_NAME, and a lazily built stub DivData
 * that is used when storage returns nothing.
 */
package ru.yandex.searchplugin.services;

import android.content.Context;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.divntp.profile.DivParsingEnvironmentFactory;
import com.yandex.browser.lib.YazekaAppSpecificBindingsModule$$ExternalSyntheticLambda0;
import com.yandex.morda.div2.storage.DivCardStorage;

import kotlin.LazyKt;
import kotlin.text.Regex$$ExternalSyntheticLambda0;

public final class DivServicesDataStorage {
    /**
     * Key passed to getLinkedCards to find the stored cards for this component.
     */
    static final String COMPONENT_NAME = "SERVICES_COMPONENT";
    public final DivParsingEnvironmentFactory parsingEnvironmentFactory;
    public final Lazy divParsingHistogramProxy;
    public final DivCardStorage divCardStorage;
    public final Object stubData$delegate;

    public DivServicesDataStorage(
            Context context,
            DivParsingEnvironmentFactory parsingEnvironmentFactory,
            Lazy divParsingHistogramProxy,
            DivCardStorage divCardStorage,
            YazekaAppSpecificBindingsModule$$ExternalSyntheticLambda0 configurationFactory
    ) {

        this.parsingEnvironmentFactory = parsingEnvironmentFactory;
        this.divParsingHistogramProxy = divParsingHistogramProxy;
        this.divCardStorage = divCardStorage;
        // NONE mode adds no locking, so the value is computed once only while every caller stays
        // on one thread; the lambda captures this and context.
        this.stubData$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Regex$$ExternalSyntheticLambda0(10, this, context));
    }
}
