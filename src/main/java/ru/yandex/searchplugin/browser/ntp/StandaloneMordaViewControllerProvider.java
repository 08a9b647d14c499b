/*
 * Holds the dependencies needed to build the standalone new-tab view controller: the activity, the
 * Yatagan$FeedSdkComponent$DoubleCheck bootstrapper and the search-app activity bridge. A
 * StandaloneLazyProvider made in the constructor creates the controller, and
 * getMordaViewController reads it from there.
 */
package ru.yandex.searchplugin.browser.ntp;

import android.app.Activity;

import com.yandex.app.BroSearchAppActivityBridge;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lazy.StandaloneLazyProvider;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import ru.yandex.searchplugin.morda.standalone.NtpViewControllerImpl;

public final class StandaloneMordaViewControllerProvider {

    public final Activity mActivity;
    public final Yatagan$FeedSdkComponent$DoubleCheck mMordaBootstrapper;
    public final StandaloneLazyProvider mViewControllerProvider;
    public final BroSearchAppActivityBridge mSearchAppActivityBridge;

    public StandaloneMordaViewControllerProvider(YandexBrowserMainActivity mainActivity, BroSearchAppActivityBridge searchAppActivityBridge, Yatagan$FeedSdkComponent$DoubleCheck mordaBootstrapper) {
        this.mActivity = mainActivity;
        this.mMordaBootstrapper = mordaBootstrapper;
        // The provider gets this instance and the selector 1, so it is built only after every
        // field it could read has been set.
        this.mViewControllerProvider = new StandaloneLazyProvider(this, 1);
        this.mSearchAppActivityBridge = searchAppActivityBridge;
    }

    /**
     * The cast means the provider must yield an NtpViewControllerImpl, or this throws
     * ClassCastException.
     */
    public final NtpViewControllerImpl getMordaViewController() {
        return (NtpViewControllerImpl) this.mViewControllerProvider.get();
    }
}
