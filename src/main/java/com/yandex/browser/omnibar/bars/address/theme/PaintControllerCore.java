/*
 * Holds the omnibar paint providers keyed by PaintDataSource and resolves which one currently
 * paints. The constructor attaches one shared change observer to each provider, which triggers
 * observingActive on a provider that had none yet. getActualPaintData walks the sources in enum
 * order, returns the first non-null paint and otherwise falls back to a default. On activity
 * destroy the observer is detached, providers left with no observers are deactivated, and the map
 * is cleared.
 */
package com.yandex.browser.omnibar.bars.address.theme;

import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;

import org.chromium.base.ObserverList;

public final class PaintControllerCore implements ActivityDestroy {

    public final HashMap<PaintDataSource, PaintDataProvider> mPaintDataProviders;
    public final DefaultMenuController$$ExternalSyntheticLambda2 mPaintDataChangeObserver;
    public final ObserverList<OnPaintListener> mListeners = new ObserverList<>();
    public final FeaturesCommon mDefaultPaintDataProvider;

    public PaintControllerCore(FeaturesCommon defaultPaintDataProvider,
                               ArrayList<PaintDataProvider> providers,
                               ActivityCallbackDispatcher dispatcher) {
        mPaintDataProviders = new HashMap<>();
        mPaintDataChangeObserver = new DefaultMenuController$$ExternalSyntheticLambda2(this, 15);
        mDefaultPaintDataProvider = defaultPaintDataProvider;
        for (PaintDataProvider provider : providers) {
            // Keyed by source, so a later provider with the same source replaces the earlier one
            // in the map.
            mPaintDataProviders.put(provider.paintDataSource, provider);
            // a provider becomes active when it gets its first observer
            boolean wasEmpty = provider.observers.isEmpty();
            // addObserver returns false if the observer is already present, so a provider listed
            // twice is activated only once.
            boolean added = provider.observers.addObserver(mPaintDataChangeObserver);
            if (wasEmpty && added) {
                provider.observingActive();
            }
        }
        dispatcher.addListener(PaintControllerCore.this);
    }

    public final PaintData getActualPaintData() {
        PaintDataProvider provider;
        // Enum declaration order is the priority. Example: with incognito and dark theme both
        // active, INCOGNITO comes before DARK_MODE, so the incognito paint is returned and dark
        // mode is never asked.
        for (PaintDataSource source : PaintDataSource.values()) {
            provider = mPaintDataProviders.get(source);
            if (provider != null) {
                PaintData mayBeProvidePaintData = provider.mayBeProvidePaintData();
                if (mayBeProvidePaintData != null) {
                    return mayBeProvidePaintData;
                }
            }
        }
        // Reached when no source yields paint, including after onActivityDestroy has emptied the
        // map.
        return (PaintData) ((Lazy) mDefaultPaintDataProvider.mParamOverrideMap).getValue();
    }

    @Override
    public final void onActivityDestroy() {
        for (PaintDataProvider provider : mPaintDataProviders.values()) {
            // Deactivates a provider only when this removal empties its list, mirroring the
            // first-observer rule in the constructor.
            if (provider.observers.removeObserver(mPaintDataChangeObserver) && provider.observers.isEmpty()) {
                provider.observingInactive();
            }
        }
        mPaintDataProviders.clear();
    }
}
