/*
 * Supplies an incognito omnibar paint while the cached mIsIncognito flag is true, building it
 * through LazyProvider from the activity and the omnibar. mStateObserver is registered with
 * IncognitoStateHelperImpl only between observingActive and observingInactive. Each change of the
 * flag through updateState fires notifyObservers$17, so PaintControllerCore can resolve again.
 */
package com.yandex.browser.omnibar.bars.address.theme;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.flexntp.BaseFlexThemeController$$ExternalSyntheticLambda1;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar;

import ru.yandex.searchplugin.settings.CookieSyncManagerImpl$$ExternalSyntheticLambda0;

public final class IncognitoPaintController extends PaintDataProvider {

    public final BaseFlexThemeController$$ExternalSyntheticLambda1 mStateObserver;
    public final LazyProvider mIncognitoPaintData;
    public final IncognitoStateHelperImpl mIncognitoStateHelper;
    /**
     * Starts false, so nothing is provided before the first observingActive. While inactive, the
     * flag keeps its last value.
     */
    public boolean mIsIncognito;

    public IncognitoPaintController(YandexBrowserMainActivity activity,
                                    IncognitoStateHelperImpl incognitoStateHelper,
                                    Search2BroOmnibar omnibar) {
        super(PaintDataSource.INCOGNITO);
        mStateObserver = new BaseFlexThemeController$$ExternalSyntheticLambda1(this, 4);
        mIncognitoPaintData = LazyProvider.lazy(
                new CookieSyncManagerImpl$$ExternalSyntheticLambda0(2, activity, omnibar));
        mIncognitoStateHelper = incognitoStateHelper;
    }

    @Override
    public final PaintData mayBeProvidePaintData() {
        return mIsIncognito ? (PaintData) mIncognitoPaintData.get() : null;
    }

    @Override
    public final void observingActive() {
        mIncognitoStateHelper.addObserver(mStateObserver);
        // Reading the state right after registering picks up any change made while unsubscribed.
        // If the state is unchanged, updateState does nothing.
        updateState(mIncognitoStateHelper.isIncognito());
    }

    @Override
    public final void observingInactive() {
        mIncognitoStateHelper.removeObserver(mStateObserver);
    }

    private void updateState(boolean isIncognito) {
        // Example: with false stored, updateState(false) returns here without notifying.
        // updateState(true) stores true and runs each observer once.
        if (mIsIncognito == isIncognito) {
            return;
        }

        mIsIncognito = isIncognito;
        notifyObservers$17();
    }
}
