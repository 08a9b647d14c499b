/*
 * Bundles a loader, a component provider and per-instance state for div data. The constructor
 * stores both arguments and builds a lazy flow holder, an empty card map and a listener bound to
 * this instance.
 */
package ru.yandex.searchplugin.morda.data;

import com.yandex.browser.div.profile.DivProfileLiveData$updateListener$1;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import java.util.LinkedHashMap;

import kotlin.LazyKt;
import kotlin.Lazy;

import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1;

public final class MordaDivDataProvider {

    public final MordaDivBenderLoader divBenderTask;
    public final Yatagan$FeedSdkComponent$ProviderImpl dataController;
    public final Lazy divBenderMutableFlow$delegate;
    /**
     * Insertion-ordered and empty after construction.
     */
    public final LinkedHashMap cardFlows;
    /**
     * Starts false; nothing shown sets it.
     */
    public boolean observingMordaData;
    public final DivProfileLiveData$updateListener$1 mordaUpdateListener;

    public MordaDivDataProvider(MordaDivBenderLoader divBenderTask,
                                Yatagan$FeedSdkComponent$ProviderImpl dataController) {
        this.divBenderTask = divBenderTask;
        this.dataController = dataController;
        // The lambda, given this instance, runs only on the first access of the lazy value, and
        // default LazyKt.lazy synchronizes that first call.
        this.divBenderMutableFlow$delegate = LazyKt.lazy(new AppWidgetPopupExternalSyntheticLambda1(this, 12));
        this.cardFlows = new LinkedHashMap();
        this.mordaUpdateListener = new DivProfileLiveData$updateListener$1(this, 12);
    }
}
