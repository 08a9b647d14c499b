/*
 * Connects the settings activity's lifecycle to a LifecycleDispatcher and sets up its fragment
 * navigation. beforeCreate checks that the browser process is ready or can be started, and
 * finishes the activity if not; only then does it run the before-fragments-restored delegates.
 * onCreate and onNewIntent either show the main settings list or build a fragment stack from the
 * intent's "fragment" extra, using the three objects held by the navigation holder. Every other
 * callback forwards its arguments unchanged to the dispatcher.
 */
package ru.yandex.searchplugin.modernsettings;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.webkit.WebViewFeatureApp;

import com.yandex.app.lib.preferences.SettingsActivityLifecycleCallbacks;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.activity.LifecycleDispatcher;
import com.yandex.browser.di.BeforeFragmentsRestoredDelegate;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.preferences.fragments.MainFragmentsProvider;
import com.yandex.browser.preferences.navigation.PhoneFragmentManagerFacade;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;

import flex.utils.android.DimensionKt;

import io.ktor.util.CharsetKt;
import ru.yandex.searchplugin.datasync.DatasyncInitFlags;

import java.util.List;

import kotlin.TuplesAppKt;

import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;

public final class SearchSettingsActivityLifecycleCallbacks implements SettingsActivityLifecycleCallbacks {
    public final Activity mActivity;
    public final LifecycleDispatcher mLifecycleDispatcher;
    /**
     * Untyped slots: primary is cast to PhoneFragmentManagerFacade, secondary to
     * MainFragmentsProvider and tertiary to SettingsActivity$FragmentStackBuilder, so a different
     * type in any slot fails at the cast.
     */
    public final MultiPurposeHolder mNavigationController;
    public final BrowserLoadingController mBrowserLoadingController;
    /**
     * Resolved inside beforeCreate, after the readiness check passes; its value is cast to a List
     * of BeforeFragmentsRestoredDelegate.
     */
    public final Lazy mBeforeFragmentsRestoredDelegates;

    /**
     * The application argument is not kept by this constructor.
     */
    public SearchSettingsActivityLifecycleCallbacks(Application application, SettingsActivity settingsActivity,
            LifecycleDispatcher lifecycleDispatcher, MultiPurposeHolder multiPurposeHolder,
            BrowserLoadingController browserLoadingController,
            Lazy providerImpl) {
        this.mActivity = settingsActivity;
        this.mLifecycleDispatcher = lifecycleDispatcher;
        this.mNavigationController = multiPurposeHolder;
        this.mBrowserLoadingController = browserLoadingController;
        this.mBeforeFragmentsRestoredDelegates = providerImpl;
    }

    @Override
    public final void beforeCreate() {
        BrowserLoadingController browserLoadingController = this.mBrowserLoadingController;
        // If the process is neither ready nor started by tryStartSync, no delegate runs and the
        // activity is finished instead.
        if (browserLoadingController.isBrowserProcessReady() || browserLoadingController.tryStartSync(4)) {
            // Delegates run in list order; an empty list leaves nothing to run and creation simply
            // continues.
            for (BeforeFragmentsRestoredDelegate beforeFragmentsRestoredDelegate : (List<BeforeFragmentsRestoredDelegate>)
                    this.mBeforeFragmentsRestoredDelegates.get()) {
                beforeFragmentsRestoredDelegate.onCreateBeforeFragmentsRestored();
            }
            return;
        }
        this.mActivity.finish();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Request code, result code and data pass through as given; this class handles no result
        // itself.
        this.mLifecycleDispatcher.dispatchActivityResult(i, i2, intent);
    }

    @Override
    public final void onBeforeConfigurationChanged(Configuration configuration) {
        this.mLifecycleDispatcher.dispatchBeforeConfigurationChanged(configuration);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.mLifecycleDispatcher.dispatchConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Intent intent, Bundle bundle) {
        // Creation is dispatched before any navigation setup, so listeners see it first.
        this.mLifecycleDispatcher.dispatchCreate(bundle);
        MultiPurposeHolder multiPurposeHolder = this.mNavigationController;
        // Navigation is built only when the bundle is null; with saved state the restored
        // fragments are left as they are.
        if (bundle == null) {
            // Without a "fragment" extra the screen is reset: back stack cleared, settings list
            // installed, then main content added if the provider returns a class.
            if (intent == null || intent.getStringExtra("fragment") == null) {
                PhoneFragmentManagerFacade phoneFragmentManagerFacade =
                        (PhoneFragmentManagerFacade) multiPurposeHolder.primary;
                phoneFragmentManagerFacade.clearBackStack();
                MainFragmentsProvider mainFragmentsProvider =
                        (MainFragmentsProvider) multiPurposeHolder.secondary;
                phoneFragmentManagerFacade.initMainSettingsList(
                        mainFragmentsProvider.settingsList());
                Class mainContent = mainFragmentsProvider.mainContent();
                if (mainFragmentsProvider.mainContent() != null) {
                    phoneFragmentManagerFacade.initContent(mainContent);
                }
            } else {
                // With a "fragment" extra, the builder's activity intent is used. Its
                // "open_method_source" extra is read and removed, so a later read of the same
                // intent gets "direct". The value, or "direct" when absent, goes into
                // DimensionKt.sOpenSettingsSource before the stack is built.
                SettingsActivity$FragmentStackBuilder cameraTypeChecker =
                        (SettingsActivity$FragmentStackBuilder) multiPurposeHolder.tertiary;
                Activity activity = (Activity) cameraTypeChecker.workerHandler;
                if (bundle == null) {
                    Intent intent2 = activity.getIntent();
                    String stringExtra = intent2.getStringExtra("open_method_source");
                    intent2.removeExtra("open_method_source");
                    DimensionKt.sOpenSettingsSource =
                            stringExtra == null ? "direct" : stringExtra;
                    cameraTypeChecker.buildFragmentStack(activity.getIntent());
                }
            }
        }
        // Runs on every create, restored or fresh, while sDatasyncInitialized is false, passing
        // the "SETTINGS_ACTIVITY" tag, the start component and a callback bound to this instance.
        if (!DatasyncInitFlags.sDatasyncInitialized) {
            CharsetKt.makeSureWeGotIdentity(
                    "SETTINGS_ACTIVITY",
                    TuplesAppKt.getApplicationStartComponent(),
                    new MainRoot$$ExternalSyntheticLambda2(this, 27));
        }
    }

    @Override
    public final void onDestroy() {
        this.mLifecycleDispatcher.dispatchDestroy();
    }

    @Override
    public final void onMultiWindowModeChanged(boolean z, Configuration configuration) {
        // The mode flag and the new configuration are forwarded together in the same call.
        this.mLifecycleDispatcher.dispatchMultiWindowModeChanged(z, configuration);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A new intent changes navigation only while the top content class equals the main
        // content; a deeper screen stays untouched.
        MultiPurposeHolder multiPurposeHolder = this.mNavigationController;
        PhoneFragmentManagerFacade phoneFragmentManagerFacade = (PhoneFragmentManagerFacade) multiPurposeHolder.primary;
        MainFragmentsProvider mainFragmentsProvider =
                (MainFragmentsProvider) multiPurposeHolder.secondary;
        // The stack is built from the new intent only when the builder's own manager and provider
        // show main content on top. "open_method_source" is not read on this path, so
        // sOpenSettingsSource keeps its earlier value.
        if (intent.getStringExtra("fragment") != null) {
            SettingsActivity$FragmentStackBuilder cameraTypeChecker = (SettingsActivity$FragmentStackBuilder) multiPurposeHolder.tertiary;
            if (WebViewFeatureApp.equals(
                    ((PhoneFragmentManagerFacade) cameraTypeChecker.uiHandler).getTopContentClass(),
                    ((MainFragmentsProvider) cameraTypeChecker.context)
                            .mainContent())) {
                cameraTypeChecker.buildFragmentStack(intent);
                return;
            }
            return;
        }
        // Without the extra, the main list is rebuilt as in a fresh onCreate. If the top is the
        // main content, the back stack and list are reset; if the top is any other class, the
        // method returns with no change.
        Class mainContent = mainFragmentsProvider.mainContent();
        if (!WebViewFeatureApp.equals(phoneFragmentManagerFacade.getTopContentClass(), mainContent)) {
            return;
        }
        phoneFragmentManagerFacade.clearBackStack();
        phoneFragmentManagerFacade.initMainSettingsList(mainFragmentsProvider.settingsList());
        Class mainContent2 = mainFragmentsProvider.mainContent();
        if (mainFragmentsProvider.mainContent() != null) {
            phoneFragmentManagerFacade.initContent(mainContent2);
        }
    }

    @Override
    public final void onPause() {
        this.mLifecycleDispatcher.dispatchPause();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean z, Configuration configuration) {
        this.mLifecycleDispatcher.dispatchPictureInPictureModeChanged(
                z, configuration);
    }

    @Override
    public final void onRequestPermissionsResult(
            int i, String[] strArr, int[] iArr) {
        this.mLifecycleDispatcher.dispatchRequestPermissionsResult(i,
                strArr, iArr);
    }

    @Override
    public final void onResume() {
        this.mLifecycleDispatcher.dispatchResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // This class writes nothing into the bundle itself; only the dispatcher receives it.
        this.mLifecycleDispatcher.dispatchSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        this.mLifecycleDispatcher.dispatchStart();
    }

    @Override
    public final void onStop() {
        this.mLifecycleDispatcher.dispatchStop();
    }

    @Override
    public final void onUserInteraction() {
        this.mLifecycleDispatcher.dispatchUserInteraction();
    }

    @Override
    public final void onUserLeaveHint() {
        // Forwarded like the other plain callbacks, with no navigation work.
        this.mLifecycleDispatcher.dispatchUserLeaveHint();
    }
}
