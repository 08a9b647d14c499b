/*
 * Drives page fullscreen for tabs. It records each tab's fullscreen reasons and options in
 * FullscreenTabState and maps those options to a system UI mode that SystemUiVisibilityHelper
 * applies. When a tab enters or leaves fullscreen, it notifies FullscreenState and shows one hint.
 * That hint is an info bar on devices with a permanent menu or back key while the popup preference
 * is on, and a toast in every other case. Fullscreen is left through the tab's WebContents on back
 * press and, in some cases, on activity stop. The constructor registers with the activity callback
 * dispatcher, and with tab navigation events and the activator when they are present.
 */
package com.yandex.browser.fullscreen;

import J.N;

import android.app.Activity;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.infobars.FullscreenInfoBar;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.utils.HardwareKeyDetector;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityStartStopWithNative;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.HashSet;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.fullscreen.FullscreenOptions;
import org.chromium.chrome.browser.infobar.BaseInfoBarContainer;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.yandex.WebVerticalsUtils;
import org.chromium.components.infobars.InfoBar;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.widget.Toast;

public final class FullscreenController implements ActivityStartStopWithNative {
    public final Activity mActivity;
    public final FullscreenController$TabObserver mTabObserver = new FullscreenController$TabObserver(this);
    public final FullscreenState mFullscreenState;
    public FullscreenInfoBar mFullscreenInfoBar;
    public final HardwareKeyDetector mHardwareKeyDetector;
    public final NotificationsController mNotificationsController;
    public Toast mFullscreenToast;
    public final SystemUiVisibilityHelper mSystemUiVisibilityHelper;

    public FullscreenController(Activity activity, FullscreenState fullscreenState, NotificationsController notificationsController, HardwareKeyDetector hardwareKeyDetector, ActivityCallbackDispatcher activityCallbackDispatcher, SystemUiVisibilityHelper systemUiVisibilityHelper, Optional optional, Optional optional2) {
        this.mActivity = activity;
        this.mFullscreenState = fullscreenState;
        this.mNotificationsController = notificationsController;
        this.mHardwareKeyDetector = hardwareKeyDetector;
        this.mSystemUiVisibilityHelper = systemUiVisibilityHelper;
        activityCallbackDispatcher.addListener(this);
        if (optional.isPresent()) {
            ((TabNavigationEvents) optional.get()).addObserver(new FullscreenController$TabModelObserver(this), true);
        }
        if (optional2.isPresent()) {
            ((Activator) optional2.get()).addActivationListener(new NtpObserverService$1(this, 4));
        }
    }

    /**
     * Returns the mode mask used by SystemUiVisibilityHelper. It returns 0 when not fullscreen and
     * 3 when the options are null, which hides both bars. Otherwise the result depends on which
     * bars are shown: both shown gives 0, only the status bar gives 1, neither gives 3, and only
     * the navigation bar gives 2. The four checks cover every combination, so the final return is
     * reached only with null options.
     */
    public static int calculateUiMode(boolean z, FullscreenOptions fullscreenOptions) {
        int i = 3;
        if (!z) {
            return 0;
        }
        if (fullscreenOptions != null) {
            boolean z2 = fullscreenOptions.showStatusBar;
            boolean z3 = fullscreenOptions.showNavigationBar;
            if (z3 && z2) {
                return 0;
            }
            if (!z3 && z2) {
                return 1;
            }
            if (!z3 && !z2) {
                return 3;
            }
            if (z3 && !z2) {
                return 2;
            }
        }
        return i;
    }

    /**
     * Returns true whenever a fullscreen tab exists, even when its WebContents is missing or
     * destroyed and no exit call is made.
     */
    public final boolean exitFullscreen() {
        ChromiumTab fullscreenTab = getFullscreenTab();
        if (fullscreenTab == null) {
            return false;
        }
        WebContents webContents = fullscreenTab.getWebContents();
        if (webContents != null && !webContents.isDestroyed()) {
            webContents.exitFullscreen();
        }
        return true;
    }

    /**
     * Assumes FullscreenState only ever holds ChromiumTab instances; any other Tab type would
     * throw ClassCastException here.
     */
    public final ChromiumTab getFullscreenTab() {
        Tab tab = this.mFullscreenState.mFullscreenTab;
        return (ChromiumTab) tab;
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStartWithNative() {
    }

    @Override // com.yandex.ioc.ActivityStartStopWithNative
    public final void onActivityStopWithNative() {
        boolean z;
        boolean z2 = false;
        ChromiumTab fullscreenTab = getFullscreenTab();
        if (fullscreenTab != null) {
            WebContents webContents = fullscreenTab.getWebContents();
            if (webContents == null) {
                z = false;
            } else {
                // When this native check on the fullscreen tab's WebContents returns true, the
                // method returns and fullscreen is left as it is.
                z = N.MUh8tluX(webContents);
            }
            if (z) {
                return;
            }
        }
        // Exit happens only with TURBO_APP_ADS off, and then only if there is no fullscreen tab or
        // its contents are not a web vertical. With no fullscreen tab, exitFullscreen is a no-op
        // returning false.
        if (!Features.TURBO_APP_ADS.isEnabled() && (getFullscreenTab() == null || !WebVerticalsUtils.isWebVertical(getFullscreenTab().getWebContents()))) {
            z2 = true;
        }
        if (z2) {
            exitFullscreen();
        }
    }

    public final boolean onBackPressed() {
        boolean z;
        FullscreenState fullscreenState = this.mFullscreenState;
        Tab tab = fullscreenState.mFullscreenTab;
        // Back is handled only when a fullscreen tab exists and, if that tab is initialized,
        // reason 2 is not among its fullscreen states. An uninitialized tab counts as handled.
        if (tab == null || (tab.isInitialized() && FullscreenTabState.from(tab.getUserDataHost()).mFullscreenTabStates.contains(2))) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return false;
        }
        ObserverList$ObserverListIterator observerListIterator = fullscreenState.mIterator;
        observerListIterator.rewind();
        while (observerListIterator.hasNext()) {
            ((FullscreenListener) observerListIterator.next()).getClass();
        }
        // After a successful exit by back press, the popup preference is turned off, which stops
        // later fullscreen entries from showing the info bar. They show the toast instead.
        boolean exitFullscreen = exitFullscreen();
        if (exitFullscreen) {
            CommonPreferences.setBoolean("SHOW_FULLSCREEN_POPUP", false);
        }
        return exitFullscreen;
    }

    public final void toggleFullscreenMode(ChromiumTab chromiumTab, boolean z, int i, FullscreenOptions fullscreenOptions) {
        // Captured before the state update so the internal method can tell whether this tab
        // already was the fullscreen tab.
        boolean z3 = this.mFullscreenState.mFullscreenTab == chromiumTab;
        // Reasons and options are recorded only for initialized tabs. The set is keyed by reason
        // code, so adding the same reason twice or removing an absent one changes nothing. The
        // options are overwritten on both enter and exit calls.
        if (chromiumTab.mIsInitialized) {
            FullscreenTabState from = FullscreenTabState.from(chromiumTab.mUserDataHost);
            HashSet hashSet = from.mFullscreenTabStates;
            if (z) {
                hashSet.add(Integer.valueOf(i));
            } else {
                hashSet.remove(Integer.valueOf(i));
            }
            from.mFullscreenOptions = fullscreenOptions;
        }
        toggleFullscreenModeInternal(z3, chromiumTab, fullscreenOptions);
    }

    public final void toggleFullscreenModeInternal(boolean isCurrentFullscreenTab, Tab tab, FullscreenOptions fullscreenOptions) {
        boolean z2;
        boolean isTabWantFullscreen = FullscreenTabState.isTabWantFullscreen(tab);
        // Hidden tabs change nothing. For visible tabs, the UI mode is applied on every call, so
        // new options take effect even when the tab's fullscreen status does not change.
        if (!tab.isHidden()) {
            int calculateUiMode = calculateUiMode(isTabWantFullscreen, fullscreenOptions);
            SystemUiVisibilityHelper systemUiVisibilityHelper = this.mSystemUiVisibilityHelper;
            systemUiVisibilityHelper.mLastSystemUiVisibility = calculateUiMode;
            systemUiVisibilityHelper.applyLastSystemUiVisibility();
            // The rest runs only on a real transition. That is either a tab wanting fullscreen
            // that is not yet the fullscreen tab, or the fullscreen tab no longer wanting it.
            if (isTabWantFullscreen != isCurrentFullscreenTab) {
                FullscreenState fullscreenState = this.mFullscreenState;
                fullscreenState.notifyFullscreenToggled(tab, fullscreenOptions);
                // Any previous info bar and toast are removed first, so at most one hint is
                // visible after a transition.
                FullscreenInfoBar fullscreenInfoBar = this.mFullscreenInfoBar;
                if (fullscreenInfoBar != null) {
                    fullscreenInfoBar.dismissJavaOnlyInfoBar();
                    this.mFullscreenInfoBar = null;
                }
                Toast toast = this.mFullscreenToast;
                if (toast != null) {
                    toast.cancel();
                    this.mFullscreenToast = null;
                }
                if (!isTabWantFullscreen) {
                    FullscreenInfoBar fullscreenInfoBar2 = this.mFullscreenInfoBar;
                    if (fullscreenInfoBar2 != null) {
                        fullscreenInfoBar2.dismissJavaOnlyInfoBar();
                        this.mFullscreenInfoBar = null;
                    }
                } else {
                    // Both hardware key results are computed once and cached in the detector. Key
                    // code 4 is the Android back key. Either key being present makes the info bar
                    // path eligible.
                    HardwareKeyDetector hardwareKeyDetector = this.mHardwareKeyDetector;
                    if (hardwareKeyDetector.mHasPermanentMenuKey == null) {
                        hardwareKeyDetector.mHasPermanentMenuKey = Boolean.valueOf(ViewConfiguration.get(hardwareKeyDetector.mActivity).hasPermanentMenuKey());
                    }
                    boolean booleanValue = hardwareKeyDetector.mHasPermanentMenuKey.booleanValue();
                    if (!booleanValue) {
                        if (hardwareKeyDetector.mHasPermanentBackKey == null) {
                            hardwareKeyDetector.mHasPermanentBackKey = Boolean.valueOf(KeyCharacterMap.deviceHasKey(4));
                        }
                        if (hardwareKeyDetector.mHasPermanentBackKey.booleanValue()) {
                            booleanValue = true;
                        }
                    }
                    if (booleanValue) {
                        InfoBar infoBar = this.mFullscreenInfoBar;
                        if (infoBar != null) {
                            infoBar.dismissJavaOnlyInfoBar();
                            this.mFullscreenInfoBar = null;
                        }
                        NotificationsController notificationsController = this.mNotificationsController;
                        BaseInfoBarContainer infoBarContainer = notificationsController.getInfoBarContainer();
                        // The preference defaults to true and is cleared by onBackPressed. The tab
                        // check below reads FullscreenState after notifyFullscreenToggled has run.
                        if (CommonPreferences.getBoolean("SHOW_FULLSCREEN_POPUP", true)) {
                            Tab fullscreenTab = fullscreenState.mFullscreenTab;
                            if (fullscreenTab == null || (fullscreenTab.isInitialized() && FullscreenTabState.from(fullscreenTab.getUserDataHost()).mFullscreenTabStates.contains(2))) {
                                z2 = false;
                            } else {
                                z2 = true;
                            }
                            if (z2) {
                                this.mFullscreenInfoBar = new FullscreenInfoBar(
                                        new FullscreenController$$ExternalSyntheticLambda1(this),
                                        new FullscreenController$$ExternalSyntheticLambda1(this));
                                infoBarContainer.addOrReplaceInfoBar(this.mFullscreenInfoBar);
                                // Notifications of the FULLSCREEN kind are paused while the info
                                // bar is shown.
                                notificationsController.pause(YandexEnvironmentOptions.FULLSCREEN);
                            }
                        }
                    }
                }
                // The toast is the fallback whenever entering fullscreen produced no info bar.
                // That covers no hardware key, the popup preference being off, or a failed tab
                // check. Gravity 81 is bottom and horizontally centered.
                if (isTabWantFullscreen && this.mFullscreenInfoBar == null) {
                    this.mFullscreenToast = Toast.makeText(this.mActivity, R.string.immersive_fullscreen_api_toast_message, 1);
                    this.mFullscreenToast.mToast.setGravity(81, 0, 0);
                    this.mFullscreenToast.show();
                }
            }
        }
    }
}
