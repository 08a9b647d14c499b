/*
 * Holds a set of injected dependencies and publishes itself through the static
 * AppHooksImpl.sBindingFactories field while an activity is alive. It registers for activity
 * callbacks in its constructor. When the activity is created with native, it stores itself in that
 * field. When the activity is destroyed, it clears the field only if the field still refers to
 * this instance.
 */
package com.yandex.browser.mojo;

import android.os.Bundle;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import org.chromium.chrome.browser.AppHooks;
import org.chromium.chrome.browser.AppHooksImpl;

public final class BindingFactoriesImpl implements ActivityCreateWithNative, ActivityDestroy {

    /**
     * Dependencies held as Optional may be absent, so readers of these fields must check for
     * presence before use.
     */
    public final Optional mAppForceUpdateDialogFactory;
    public final Optional mAppPinDialogFactory;
    public final ActiveTabHolder mActiveTab;
    public final Optional mAuthController;
    public final Lazy mActiveWebContentsLazy;
    public final Optional mGetUserIdController;
    public final Optional mIdentifyController;
    public final Optional mMetricaBackendDelegate;
    public final Optional mNotificationsDelegate;
    public final Lazy mNotificationsController;
    public final Lazy mPortalAccountProvider;
    public final Lazy mPortalLoginController;
    public final Optional mPortalAuthBackendDelegate;
    public final DoubleCheckProvider mPortalAuthBackendObservableFactoryDelegate;
    public final Optional mPrivatePushBackendDelegate;
    public final Optional mShortcutController;
    public final Optional mTurboAppGalleryAccessDelegate;
    public final Optional mTurboAppGeolocationDelegate;
    public final Optional mTurboAppLocationAccessDelegate;
    public final Optional mTurboAppReporter;
    public final Optional mTurboappAutofillDialogFactory;
    public final Optional mUpdateUserInfoController;
    public final Optional mUserBackendDelegate;
    public final Optional mYazekaChatBackendFactoryDelegate;

    /**
     * Each argument is stored unchanged in the field of the matching name. The parameter order
     * differs from the field declaration order, so callers must follow the parameter list.
     */
    public BindingFactoriesImpl(
            ActiveTabHolder activeTabHolder,
            Optional identifyController, Optional getUserIdController,
            Optional updateUserInfoController,
            Optional authController,
            Optional PortalAuthBackendDelegate, Optional MetricaBackendDelegate,
            Optional NotificationsDelegate, Optional TurboAppGeolocationDelegate,
            Optional TurboAppLocationAccessDelegate,
            Optional TurboAppGalleryAccessDelegate,
            Optional UserBackendDelegate, Optional PrivatePushBackendDelegate,
            Optional AppForceUpdateDialogFactory,
            Optional TurboappAutofillDialogFactory, Optional TurboAppReporter,
            Lazy PortalLoginController,
            Lazy PortalAccountProvider,
            Optional AppPinDialogFactory,
            Lazy NotificationsController,
            ActivityCallbackDispatcher dispatcher,
            Lazy ActiveWebContentsLazy,
            Optional ShortcutController,
            DoubleCheckProvider PortalAuthBackendObservableFactoryDelegate,
            Optional YazekaChatBackendFactoryDelegate) {
        this.mIdentifyController = identifyController;
        this.mGetUserIdController = getUserIdController;
        this.mUpdateUserInfoController = updateUserInfoController;
        this.mAuthController = authController;
        this.mPortalAuthBackendDelegate = PortalAuthBackendDelegate;
        this.mMetricaBackendDelegate = MetricaBackendDelegate;
        this.mNotificationsDelegate = NotificationsDelegate;
        this.mTurboAppGeolocationDelegate = TurboAppGeolocationDelegate;
        this.mTurboAppLocationAccessDelegate = TurboAppLocationAccessDelegate;
        this.mTurboAppGalleryAccessDelegate = TurboAppGalleryAccessDelegate;
        this.mUserBackendDelegate = UserBackendDelegate;
        this.mPrivatePushBackendDelegate = PrivatePushBackendDelegate;
        this.mAppForceUpdateDialogFactory = AppForceUpdateDialogFactory;
        this.mTurboappAutofillDialogFactory = TurboappAutofillDialogFactory;
        this.mTurboAppReporter = TurboAppReporter;
        this.mPortalLoginController = PortalLoginController;
        this.mPortalAccountProvider = PortalAccountProvider;
        this.mAppPinDialogFactory = AppPinDialogFactory;
        this.mNotificationsController = NotificationsController;
        this.mActiveWebContentsLazy = ActiveWebContentsLazy;
        this.mShortcutController = ShortcutController;
        this.mPortalAuthBackendObservableFactoryDelegate =
                PortalAuthBackendObservableFactoryDelegate;
        this.mYazekaChatBackendFactoryDelegate = YazekaChatBackendFactoryDelegate;
        this.mActiveTab = activeTabHolder;
        // Registration comes after all fields are assigned, so any callback sees a fully populated
        // instance.
        dispatcher.addListener(this);
    }

    @Override
    public void onActivityCreateWithNative(Bundle bundle) {
        // The cast requires the installed hooks object to be an AppHooksImpl, otherwise a
        // ClassCastException is thrown.
        AppHooksImpl appHooks = (AppHooksImpl) AppHooks.get();
        // The field is static and shared across activities, so the most recently created
        // activity's instance replaces any earlier one.
        AppHooksImpl.sBindingFactories = this;
    }

    @Override
    public void onActivityDestroy() {
        AppHooksImpl appHooks = (AppHooksImpl) AppHooks.get();
        // The identity check stops an older activity's destroy from clearing a newer registration.
        // For example, if A is created, then B is created (the field holds B), and then A is
        // destroyed, the field still holds B.
        if (AppHooksImpl.sBindingFactories == this) {
            AppHooksImpl.sBindingFactories = null;
        }
    }
}
