/*
 * Serves one Lazy implementation for many dependency-injection component classes. The constructor
 * fixes a delegate and an integer id, and get() switches on the id: it casts the delegate, then
 * calls a cache or switch$$access method, reads a field, or builds a new object. There are fifteen
 * explicit ids plus a default branch. The id must match the delegate's real class, because every
 * branch casts mDelegate without checking it and a mismatch throws ClassCastException. Cases 4 and
 * 5 create a per-component metrics data provider on first use, store it back on the component, and
 * wrap it anew on each call.
 */
package com.yandex.yazeka;

import android.content.res.Resources;

import com.yandex.auth.browser.api.PassportAccountsProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$NeuroProtectComponentImpl;
import com.yandex.browser.di.Yatagan$OtherProcApplicationStartComponent;
import com.yandex.browser.di.Yatagan$OtherProcApplicationStartComponent$UninitializedLock;
import com.yandex.browser.di.Yatagan$WhoCallsProcessStartComponent;
import com.yandex.browser.div.profile.extension.passport.PassportAccountAvatarPlaceholderProvider;
import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.alice.di.Yatagan$StandaloneIoKitComponent;
import com.yandex.browser.lib.sync.onboarding.popup.PopupUi;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.perfmon.MordaStateNotifierImpl;
import com.yandex.browser.profile.login.api.migration.ProfileAccountMigrationFlowController;
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginMigrationReporter;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationViewModel;
import com.yandex.browser.profile.login.impl.oldusermigration.Yatagan$ProfileLoginMigrationComponent;
import com.yandex.browser.report.metrica.initialization.MetricaInitializationDataProvider;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.stories.Yatagan$StoriesComponent;
import com.yandex.browser.tutorial.di.DivStoriesTutorialComponent;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.OtherProcSpecificMetricaDataProvider;
import ru.yandex.searchplugin.WhoCallsProcSpecificMetricaDataProvider;
import ru.yandex.searchplugin.dagger.Yatagan$BottomSheetComponent$BottomSheetViewComponentImpl;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl;
import ru.yandex.searchplugin.dialog.dagger.Yatagan$AliceApplicationComponent$RemindersWebComponentImpl;
import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.searchplugin.whocalls.WhoCallsPreferences;

// Provides a fresh value from the delegate on each call; id selects which binding is served.
public final class Yatagan$YazekaFlexNtpComponent$ProviderImpl implements Lazy {
    /**
     * Set once by the constructor. The values 0 to 14 select the explicit branches, and any other
     * value, including a negative one, falls through to the default branch.
     */
    public final int id;
    /**
     * Typed only as Object. Its runtime class must be the one that the branch chosen by id casts
     * it to.
     */
    public final Object mDelegate;

    public Yatagan$YazekaFlexNtpComponent$ProviderImpl(Object delegate, int id) {
        this.id = id;
        mDelegate = delegate;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0:
                return ((Yatagan$YazekaFlexNtpComponent)mDelegate).cacheFlexNtpDocumentLoader();
            case 1:
                return ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$LibBroAliceWebUiComponentImpl)mDelegate).switch$$access(0);
            case 2:
                return ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$NeuroProtectComponentImpl)mDelegate).switch$$access(0);
            case 3:
                return ((PopupUi)mDelegate).cacheRecoveryRequestController();
            case 4: {
                Yatagan$OtherProcApplicationStartComponent component = (Yatagan$OtherProcApplicationStartComponent)mDelegate;
                // Double-checked initialization of the cached provider instance.
                Object instance = component.mOtherProcSpecificMetricaDataProviderInstance;
                // Until the field is set it holds an UninitializedLock sentinel. That same
                // sentinel object is the monitor, so threads making the first call at the same
                // time block on one lock.
                if (instance instanceof Yatagan$OtherProcApplicationStartComponent$UninitializedLock) {
                    synchronized (instance) {
                        // Read again inside the lock because another thread may have replaced the
                        // sentinel while this one waited. Without the re-read, two providers could
                        // be built and one store would overwrite the other.
                        instance = component.mOtherProcSpecificMetricaDataProviderInstance;
                        if (instance instanceof Yatagan$OtherProcApplicationStartComponent$UninitializedLock) {
                            instance = new OtherProcSpecificMetricaDataProvider(4);
                            component.mOtherProcSpecificMetricaDataProviderInstance = instance;
                        }
                    }
                }
                // Once the inner provider exists it is reused. The
                // MetricaInitializationDataProvider wrapper around it is still a new object on
                // every call.
                return new MetricaInitializationDataProvider((OtherProcSpecificMetricaDataProvider)instance);
            }
            case 5: {
                Yatagan$WhoCallsProcessStartComponent component = (Yatagan$WhoCallsProcessStartComponent)mDelegate;
                WhoCallsProcSpecificMetricaDataProvider provider = component.mWhoCallsProcSpecificMetricaDataProviderInstance;
                // Here null marks the not-yet-created state, unlike the sentinel in case 4. The
                // first call builds the provider from the component's cached WhoCallsPreferences
                // and stores it, so later calls wrap the same instance.
                if (provider == null) {
                    WhoCallsPreferences preferences = component.cacheWhoCallsPreferences();
                    provider = new WhoCallsProcSpecificMetricaDataProvider(preferences);
                    component.mWhoCallsProcSpecificMetricaDataProviderInstance = provider;
                }
                return new MetricaInitializationDataProvider(provider);
            }
            case 6:
                return ((Yatagan$StandaloneIoKitComponent)mDelegate).switch$$access(0);
            case 7: {
                // Builds a new view model on each call. Most arguments are read from fields the
                // component already holds, the reporter is created here, and 2000L is passed
                // through unchanged.
                Yatagan$ProfileLoginMigrationComponent component = (Yatagan$ProfileLoginMigrationComponent)mDelegate;
                ProfileAccountMigrationFlowController flowController = component.mFlowController;
                PassportAccountsProvider passportAccountsProvider = component.mPassportAccountsProvider;
                ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider = component.mImageManagerProvider;
                Resources resources = component.mResources;
                ProfileLoginMigrationReporter reporter = new ProfileLoginMigrationReporter();
                MordaStateNotifierImpl snackbarController = component.mSnackbarController;
                PassportAccountAvatarPlaceholderProvider avatarPlaceholderProvider = component.mAvatarPlaceholderProvider;
                return new ProfileLoginMigrationViewModel(flowController, passportAccountsProvider,
                        imageManagerProvider, resources, 2000L, reporter, snackbarController,
                        avatarPlaceholderProvider);
            }
            case 8: {
                Yatagan$StoriesComponent component = (Yatagan$StoriesComponent)mDelegate;
                // A new holder wrapping the component itself is returned each time, so callers do
                // not share one instance.
                ClidProviderHolder clidProviderHolder = new ClidProviderHolder(component);
                return clidProviderHolder;
            }
            case 9:
                return ((DivStoriesTutorialComponent)mDelegate).cacheDivStoriesTutorialView();
            case 10:
                return ((WebView)mDelegate).cacheDivViewBuilder();
            case 11:
                // Cases 11 and 14 and the default return a component field directly, so they give
                // whatever that field holds at the moment get() runs.
                return ((Yatagan$BottomSheetComponent$BottomSheetViewComponentImpl)mDelegate).mDiv2Context;
            case 12:
                return ((ConfigSaver)mDelegate).switch$$access(0);
            case 13:
                return ((Yatagan$AliceApplicationComponent$InternalAliceActivityComponentImpl)mDelegate).cacheWindowInsetsObservable();
            case 14:
                return ((Yatagan$AliceApplicationComponent$PermissionsWebComponentImpl)mDelegate).mBindDirectivePerformer;
            // Any id not matched above ends here and casts to RemindersWebComponentImpl. A
            // delegate of any other type therefore fails with ClassCastException.
            default:
                return ((Yatagan$AliceApplicationComponent$RemindersWebComponentImpl)mDelegate).mBindDirectivePerformer;
        }
    }
}
