/*
 * Decides whether power saving mode is on from a battery threshold preference, the current battery
 * status, an optional forced override and a per-session opt-out. updatePowerSavingMode asks
 * isEnabledByConstraints for a definite answer, and null from it means "turn on and possibly show
 * the info bar". setEnabled stores the flag, persists it, notifies both kinds of observer and
 * updates thread affinity. Info bar requests are deferred in two cases: while no info bar
 * controller is attached (mHasPendingInfoBar), or while the notifications suspender reports an
 * active environment (pending state on that controller).
 */
package com.yandex.browser.powersavingmode;

import com.yandex.yatagan.Lazy;
import J.N;


import com.yandex.browser.MainApplicationComponent;
import com.yandex.browser.ThreadCpuController;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.NotificationsController$2;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.browser.tabs.PreferenceChangeAdapter;
import com.yandex.browser.utils.BatteryStatus;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.components.yandex.powersavingmode.NativeSettings;

/**
 * Holds shared mode state, so a maintainer should route changes through updatePowerSavingMode or
 * setEnabled rather than writing mEnabled directly.
 */
public final class PowerSavingModeController {

    /**
     * Attached later, so it may be null, and code that shows or dismisses info bars checks it
     * first.
     */
    public PowerSavingModeInfoBarController mPowerSavingModeInfoBarController;
    public final Lazy mPersistentState;
    public final Lazy mBatteryMonitor;
    public final Lazy mBrowserLoadingController;
    public final Lazy mThreadCpuController;
    public final PreferenceHolder mThresholdPreference;
    public final PowerSavingModeFeatureAdapter mPowerSavingModeFeatureAdapter;
    public final ObserverList mObservers = new ObserverList();

    public final ObserverList mForciblyStateObservers = new ObserverList();
    /**
     * Zero disables automatic switching and 100 enables whenever not charging. A value strictly
     * between them enables once the battery level drops to it or below.
     */
    public int mCurrentThreshold;
    /**
     * Null means no override. A non-null value wins over every threshold and battery rule.
     */
    public Boolean mForciblyEnabled;
    public boolean mEnabled;
    /**
     * Blocks only the partial-threshold rule. Thresholds 0 and 100 ignore it.
     */
    public boolean mDisabledForSession;
    /**
     * Set when an info bar was requested before the info bar controller existed.
     */
    public boolean mHasPendingInfoBar;

    public final PreferenceChangeAdapter mThresholdPreferenceListener =
        new PreferenceChangeAdapter(this, 8);
    public final PowerSavingModeBatteryObserver mBatteryStatusObserver = new PowerSavingModeBatteryObserver(this, 0);

    /**
     * The dependencies arrive lazily, so battery, persistence, loading and CPU objects are only
     * created when a method first needs them.
     */
    public PowerSavingModeController(PowerSavingModeFeatureAdapter powerSavingModeFeatureAdapter,
        PreferencesManager preferencesManager,
        Lazy batteryMonitor,
        Lazy persistentState,
        Lazy browserLoadingController,
        Lazy threadCpuController) {

        mPowerSavingModeFeatureAdapter = powerSavingModeFeatureAdapter;
        mThresholdPreference = preferencesManager.powerSavingThreshold;
        mBatteryMonitor = batteryMonitor;
        mPersistentState = persistentState;
        mThreadCpuController = threadCpuController;
        mBrowserLoadingController = browserLoadingController;
        PowerSavingModeController$InitRunnable task = new PowerSavingModeController$InitRunnable(this);
        // The init task runs only when the feature adapter reports the feature as enabled, so with
        // the feature off the constructor only stores its dependencies.
        if (PowerSavingModeFeatureAdapter.isEnabled()) {
            task.run();
        }
    }

    /**
     * Installs the component-scoped delegate into NativeSettings and makes sure the animation
     * controller instance exists.
     */
    public static void initialize(MainApplicationComponent component) {
        Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) component;
        // Scoped instances are created lazily under the component's lock.
        Object delegateInstance = appComponent.mNativeSettingsDelegateInstance;
        // The placeholder object doubles as the lock. The field is re-read inside the lock so that
        // only the first caller builds the instance, and later callers reuse the stored one.
        if (delegateInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (delegateInstance) {
                Object currentInstance = appComponent.mNativeSettingsDelegateInstance;
                if (currentInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    currentInstance = new NativeSettingsDelegate(
                        new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(appComponent, 68, 0),
                        new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(appComponent, 155, 0),
                        appComponent.cachePowerSavingModeFeatureAdapter());
                    appComponent.mNativeSettingsDelegateInstance = currentInstance;
                }
                delegateInstance = currentInstance;
            }
        }
        NativeSettings.sDelegate = (NativeSettingsDelegate) delegateInstance;
        // Creates the animation controller, which then follows the animations impact state.
        Object animationControllerInstance = appComponent.mPowerSavingModeAnimationControllerInstance;
        // Same double-checked creation as above. The instance is kept only in the component field.
        if (animationControllerInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (animationControllerInstance) {
                Object currentInstance = appComponent.mPowerSavingModeAnimationControllerInstance;
                if (currentInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    currentInstance = new PowerSavingModeAnimationController(
                        appComponent.cachePowerSavingFeaturesImpactHubImpl());
                    appComponent.mPowerSavingModeAnimationControllerInstance = currentInstance;
                }
                animationControllerInstance = currentInstance;
            }
        }
    }

    public void addObserver(PowerSavingModeController$Observer observer) {
        mObservers.addObserver(observer);
    }

    public void addObserver(PowerSavingModeObserver observer) {
        mObservers.addObserver(observer);
    }

    public BatteryStatus getBatteryStatus() {
        return ((BatteryMonitor) mBatteryMonitor.get()).getBatteryStatus();
    }

    /**
     * Returns false while the feature is off, even if mEnabled is still true.
     */
    public boolean isEnabled() {
        if (!PowerSavingModeFeatureAdapter.isEnabled()) {
            return false;
        }
        return mEnabled;
    }

    /**
     * Returns TRUE or FALSE when the rules settle the state, and null when automatic enabling
     * should happen. Example: with threshold 30, not charging and level 25, the result is null.
     * With level 40 the result is FALSE. With threshold 100 and not charging, the result is TRUE.
     * Thresholds outside 0..100 also give null.
     */
    public Boolean isEnabledByConstraints() {
        Boolean enabled = mForciblyEnabled;
        if (enabled != null) {
            return enabled;
        }
        int threshold = mCurrentThreshold;
        if (threshold == 0) {
            return Boolean.FALSE;
        }
        if (100 == threshold) {
            return getBatteryStatus().charging
                ? Boolean.FALSE
                : Boolean.TRUE;
        }
        if (threshold > 0 && threshold < 100) {
            if (mDisabledForSession) {
                return Boolean.FALSE;
            }
            BatteryStatus status = getBatteryStatus();
            if (status.charging) {
                return Boolean.FALSE;
            }
            if (status.batteryLevel > mCurrentThreshold) {
                return Boolean.FALSE;
            }
            return null;
        }
        return null;
    }

    public void removeObserver(PowerSavingModeController$Observer observer) {
        mObservers.removeObserver(observer);
    }

    public void removeObserver(PowerSavingModeObserver observer) {
        mObservers.removeObserver(observer);
    }

    /**
     * Observers and thread affinity are touched only on a real change, but the info bar cleanup
     * below runs on every call.
     */
    public void setEnabled(boolean enabled) {
        if (enabled != mEnabled) {
            mEnabled = enabled;
            MainRoot$3 preferencesAccessor = ((PersistentState) mPersistentState.get()).mPreferencesAccessor;
            CommonPreferences.setBoolean("power_saving_mode.enabled", enabled);
            Iterator iterator = mObservers.iterator();
            while (iterator.hasNext()) {
                Object observer = iterator.next();
                // The plain observer type receives the feature-gated value from isEnabled(), not
                // the raw argument.
                if (observer instanceof PowerSavingModeObserver) {
                    ((PowerSavingModeObserver) observer).onPowerSavingModeChanged(isEnabled());
                } else {
                    ((PowerSavingModeController$Observer) observer).onPowerSavingModeStateChanged();
                }
            }
            updateThreadAffinity();
        }
        // Enabling under a partial threshold keeps any pending or shown info bar. Every other case
        // clears the pending flag and dismisses info bars, including the one waiting for the
        // notification environment.
        if (enabled) {
            int threshold = mCurrentThreshold;
            if (threshold > 0 && threshold < 100) {
                return;
            }
        }
        mHasPendingInfoBar = false;
        PowerSavingModeInfoBarController controller = mPowerSavingModeInfoBarController;
        if (controller == null) {
            return;
        }
        controller.mPendingInfoBarState = null;
        controller.dismissShownInfoBarsIgnoringResult();
    }

    /**
     * A stored type of 2 suppresses the info bar entirely.
     */
    public void showInfoBarIfNecessary() {
        MainRoot$3 preferencesAccessor = ((PersistentState) mPersistentState.get()).mPreferencesAccessor;
        int type = CommonPreferences.getInt("power_saving_mode.notification_type", 0);
        if (type == 2) {
            return;
        }
        if (mPowerSavingModeInfoBarController == null) {
            mHasPendingInfoBar = true;
            return;
        }
        mHasPendingInfoBar = false;
        // Type 1, or the redesign feature, shows the checkbox already checked (state 1). Otherwise
        // the state is 0, which hides the checkbox.
        int checkboxState = (type == 1
            || Features.NEUROBROWSER_POPUP_DESIGN.allowInfoBarsRedesign())
            ? 1
            : 0;
        PipVideoOverlayHolderImpl$1 onUserPreferenceChanged = new PipVideoOverlayHolderImpl$1(this);
        PowerSavingModeInfoBarController controller = mPowerSavingModeInfoBarController;
        // The info bar is shown at once only when no notification environment is registered.
        // Otherwise its state is parked and a listener is added so it can be shown later.
        if (((NotificationsController) controller.mNotificationsController.get())
            .mNotificationsSuspender.mEnvironmentSet.isEmpty()) {
            controller.showInfoBar(checkboxState, onUserPreferenceChanged);
        } else {
            controller.mPendingInfoBarState = new PendingInfoBarState(checkboxState, onUserPreferenceChanged);
            NotificationsController controller2 = (NotificationsController) controller.mNotificationsController.get();
            NotificationsController$2 environmentChangeListener = controller.mEnvironmentChangeListener;
            controller2.mNotificationsSuspender.mEnvironmentChangeListeners.addObserver(environmentChangeListener);
        }
    }

    public void updateBatteryObserving() {
        // The battery observer stays registered while a threshold is set or an override exists,
        // and is removed otherwise.
        if (mCurrentThreshold != 0 || mForciblyEnabled != null) {
            ((BatteryMonitor) mBatteryMonitor.get()).addObserver(mBatteryStatusObserver);
            return;
        }
        ((BatteryMonitor) mBatteryMonitor.get()).removeObserver(mBatteryStatusObserver);
    }

    /**
     * Persists the value that showInfoBarIfNecessary later reads: 2 suppresses the info bar, and 1
     * pre-checks the checkbox.
     */
    public void updateInfoBarType(int type) {
        MainRoot$3 preferencesAccessor = ((PersistentState) mPersistentState.get()).mPreferencesAccessor;
        CommonPreferences.setInt(type, "power_saving_mode.notification_type");
    }

    public void updatePowerSavingMode() {
        Boolean byConstraints = isEnabledByConstraints();
        if (byConstraints != null) {
            // A definite answer is applied as is, so a FALSE here also dismisses info bars through
            // setEnabled.
            setEnabled(byConstraints);
        } else if (!isEnabled()) {
            setEnabled(true);
            showInfoBarIfNecessary();
        }
    }

    /**
     * Acts only when the little-cores feature is on and the browser process is ready. It reads
     * mEnabled directly rather than isEnabled(), and picks one native call for enabled and the
     * other for disabled.
     */
    public void updateThreadAffinity() {
        if (Features.USE_LITTLE_CORES_IN_POWER_SAVING_MODE.isEnabled()
            && ((BrowserLoadingController) mBrowserLoadingController.get()).isBrowserProcessReady()) {

            boolean enabled = mEnabled;
            ThreadCpuController controller = (ThreadCpuController) mThreadCpuController.get();
            if (enabled) {
                controller.getClass();
                N.MGpaOGVu();
                return;
            }
            controller.getClass();
            N.MOP15PSa();
        }
    }
}
