/*
 * Lazily creates and caches one InsideModel per tab id for the lifetime of an activity. On
 * activity destroy, it cancels each cached model's active request and then empties the cache. Each
 * new model gets the shared dependencies, a theme provider wrapping the theme controller, and the
 * display's density scale.
 */
package com.yandex.browser.inside.model;

import androidx.collection.SparseArrayCompat;

import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class InsideModelStore implements ActivityDestroy {
    public final SparseArrayCompat mData;
    public final DisplayInfo mDisplayInfo;
    public final InsideModelDependencies mRequestManagerFactory;
    public final SwitchThemeController mSwitchThemeController;

    public InsideModelStore(
            InsideModelDependencies requestManagerFactory,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            SwitchThemeController switchThemeController,
            DisplayInfo displayInfo
    ) {
        // Keyed by the tab's invariant id, holding InsideModel values.
        mData = new SparseArrayCompat(0);
        mRequestManagerFactory = requestManagerFactory;
        mSwitchThemeController = switchThemeController;
        mDisplayInfo = displayInfo;
        // The store registers itself here, so destroy cleanup needs no extra call from its owner.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        // Active requests are cancelled before clear() drops the only references the store holds.
        for (int i = 0; i < mData.size(); i++) {
            InsideModel model = (InsideModel) mData.valueAt(i);
            model.mRequestManager.cancelActiveRequest();
        }
        // Once cleared, a later retrieveModel call for the same tab builds a fresh model in state
        // "N".
        mData.clear();
    }

    public final InsideModel retrieveModel(ChromiumTab chromiumTab) {
        // The same tab id always returns the same instance until the next activity destroy.
        InsideModel model = (InsideModel) mData.get(chromiumTab.mInvariantInfo.id);
        if (model == null) {
            model = new InsideModel(
                    chromiumTab,
                    mRequestManagerFactory,
                    new DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(
                            mSwitchThemeController, 6),
                    mDisplayInfo.getDisplayMetrics().densityDpi / 160.0F
            );
            mData.put(chromiumTab.mInvariantInfo.id, model);
        }
        return model;
    }
}
