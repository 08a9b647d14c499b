/*
 * Ties the registration of one listener on one source to an Android lifecycle: onCreate attaches
 * it and onDestroy detaches the same pair, so the listener lives exactly as long as the owner's
 * created state. The integer selector fixed at construction picks the branch in both callbacks,
 * and the two Object fields are cast per branch to the types that branch expects. The typed
 * constructors build the listener themselves, while the three-argument one receives both ends
 * ready-made. For selector 1 the mutable field instead holds a pending future that onCreate starts
 * and onDestroy cancels.
 */
package com.yandex.browser.onboarding.restrictions;

import android.app.Activity;

import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import coil.util._SvgUtils;

import com.google.common.util.concurrent.ListenableFuture;
import com.vk.push.core.ipc.BaseIPCClient$$ExternalSyntheticLambda0;
import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.externalcache.ExternalStorageStateObserver;
import com.yandex.browser.jetweb.ZeroSerpPreloader$$ExternalSyntheticLambda1;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.offline.OfflinePageSaver$$ExternalSyntheticLambda0;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl$$ExternalSyntheticLambda0;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.behavior.other.ExternalCachePreferenceAppearance;
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceAppearance;
import com.yandex.browser.preferences.behavior.search.SearchRegionPreferenceAppearance;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.browser.tabs.turboapps.TurboAppActivatorTabListListener;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.onboarding.FlexNtpSecondaryScreensRestriction;

import java.util.concurrent.Future;

import org.chromium.chrome.browser.SearchEnginesManager;
import org.chromium.chrome.browser.yandex.UserCountryService;

// classId selects which source/listener pair is registered on create and unregistered on destroy.
public final class AppearanceLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * Chooses the branch in both onCreate and onDestroy; values 0 to 7 have their own case, and
     * any other value, negative included, goes to the PreferenceHolder branch.
     */
    public final int classId;
    /**
     * For selectors 0, 2, 3, 4 and the default this is the listener; for 5, 6 and 7 it is the
     * appearance object whose source is observed; for 1 it is the connection whose controller
     * supplies the Activity.
     */
    public final Object observer;

    /**
     * Not final because selector 1 replaces it with a future in onCreate and clears it in
     * onDestroy; for 5, 6 and 7 it holds the listener built by the constructor, and elsewhere it
     * is the source.
     */
    public Object facade;

    public AppearanceLifecycleObserver(SearchEnginePreferenceAppearance searchEnginePreferenceAppearance) {
        super();
        this.classId = 6;
        this.observer = searchEnginePreferenceAppearance;
        // The listener is created once here so onDestroy removes the same instance that onCreate
        // added; creating a fresh one in each callback would leave the original registered.
        this.facade = new ZeroSerpPreloader$$ExternalSyntheticLambda1(searchEnginePreferenceAppearance, 1);
    }

    /**
     * Callers must pass objects matching the casts of the chosen branch, otherwise onCreate throws
     * ClassCastException when the lifecycle reaches created.
     */
    public AppearanceLifecycleObserver(int classId, Object facade, Object observer) {
        super();
        this.classId = classId;
        this.facade = facade;
        this.observer = observer;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        int classId = this.classId;
        Object observer = this.observer;
        switch (classId) {
            case 0:
                ((MenuFacade) this.facade).addObserver((MenuStateObserver) observer);
                return;
            case 1:
                IOSdkClientConnection iOSdkClientConnection = (IOSdkClientConnection) observer;
                ProcessCameraProvider processCameraProvider = ProcessCameraProvider.sAppInstance;
                Activity activity = (Activity) iOSdkClientConnection.startStopController;
                // The returned future completes later, so the follow-up work is attached as a
                // listener rather than run inline.
                FutureChain future = _SvgUtils.getInstance(activity);
                // The listener runs on the Activity's main thread executor, so the connection is
                // touched on the UI thread once the future completes.
                future.addListener(new BaseIPCClient$$ExternalSyntheticLambda0(19, future, iOSdkClientConnection), ContextCompat.getMainExecutor(activity));
                // Kept so onDestroy can cancel the request if the owner is destroyed before it
                // completes.
                this.facade = future;
                return;
            case 2:
                ((Activator) ((FlexNtpSecondaryScreensRestriction) this.facade).shownState).addActivationListener((NtpObserverService$1) observer);
                return;
            case 3:
                ((BrowserKeyboardController) ((KeyboardVisibleRestriction) this.facade).keyboardController).addListener((OfflinePageSaver$$ExternalSyntheticLambda0) observer);
                return;
            case 4:
                ((TabListVisibilityMonitor) this.facade).addListener((TurboAppActivatorTabListListener) observer);
                return;
            case 5:
                ((ExternalCachePreferenceAppearance) observer).mExternalStorageAvailability.addObserver((ExternalStorageStateObserver) this.facade);
                return;
            case 6:
                ((SearchEnginePreferenceAppearance) observer).mSearchEnginesManager.mObservers.addObserver((ZeroSerpPreloader$$ExternalSyntheticLambda1) this.facade);
                return;
            case 7:
                // Registration is static, so no instance holds the source; the listener field is
                // the only handle needed for removal.
                UserCountryService.addObserver((PortalAccountFacadeImpl$$ExternalSyntheticLambda0) this.facade);
                return;
            default:
                ((PreferenceHolder) this.facade).addChangeListener((PreferenceHolder$ChangeListener) observer);
                return;
        }
    }

    public AppearanceLifecycleObserver(ExternalCachePreferenceAppearance externalCachePreferenceAppearance) {
        super();
        this.classId = 5;
        this.observer = externalCachePreferenceAppearance;
        // The listener receives this observer as its argument and is built before onCreate, so the
        // same instance is removed in onDestroy.
        this.facade = new ExternalStorageStateObserver(this, 1);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        switch (this.classId) {
            case 0:
                ((MenuFacade) this.facade).removeObserver((MenuStateObserver) this.observer);
                return;
            case 1:
                Future future = (ListenableFuture) this.facade;
                // Null when onDestroy runs without a prior onCreate or runs a second time, so the
                // check avoids a NullPointerException.
                if (future != null) {
                    // Passing false lets a listener that is already executing finish; only a
                    // request that has not completed is cancelled.
                    future.cancel(false);
                }
                // Dropping the reference releases the future and makes a repeated onDestroy a
                // no-op.
                this.facade = null;
                return;
            case 2:
                ((Activator) ((FlexNtpSecondaryScreensRestriction) this.facade).shownState).removeActivationListener((NtpObserverService$1) this.observer);
                return;
            case 3:
                ((BrowserKeyboardController) ((KeyboardVisibleRestriction) this.facade).keyboardController).removeListener((OfflinePageSaver$$ExternalSyntheticLambda0) this.observer);
                return;
            case 4:
                ((TabListVisibilityMonitor) this.facade).removeListener((TurboAppActivatorTabListListener) this.observer);
                return;
            case 5:
                ((ExternalCachePreferenceAppearance) this.observer).mExternalStorageAvailability.removeObserver((ExternalStorageStateObserver) this.facade);
                return;
            case 6:
                ((SearchEnginePreferenceAppearance) this.observer).mSearchEnginesManager.mObservers.removeObserver((ZeroSerpPreloader$$ExternalSyntheticLambda1) this.facade);
                return;
            case 7:
                UserCountryService.removeObserver((PortalAccountFacadeImpl$$ExternalSyntheticLambda0) this.facade);
                return;
            default:
                ((PreferenceHolder) this.facade).removeChangeListener((PreferenceHolder$ChangeListener) this.observer);
                return;
        }
    }

    public AppearanceLifecycleObserver(SearchRegionPreferenceAppearance searchRegionPreferenceAppearance) {
        super();
        this.classId = 7;
        this.observer = searchRegionPreferenceAppearance;
        this.facade = new PortalAccountFacadeImpl$$ExternalSyntheticLambda0(this, 1);
    }

    /**
     * The mutable field stays null here; onCreate fills it with the future, which is why onDestroy
     * checks for null.
     */
    public AppearanceLifecycleObserver(IOSdkClientConnection iOSdkClientConnection) {
        super();
        this.classId = 1;
        this.observer = iOSdkClientConnection;
    }
}
