/*
 * Decides, as the browser activity goes to the background, whether to start an overlay window for
 * the active tab's video, and stops that window when the activity resumes. A user leave hint, or a
 * pause with no leave hint before it, calls handleVideoEvent. That method tries the FAB controller
 * and, when it cannot or does not start, records the event through a fake controller if the FAB or
 * PiP preference is on. mLastShownOverlayWindow holds the controller that started and blocks
 * further starts until onActivityResume stops and clears it. The external-app start observer is
 * registered only between resume and pause.
 */
package com.yandex.browser.overlaywindow;

import J.N;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.fullscreen.FullscreenController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.reporter.OverlayWindowReporter$FabVideoActionInfo;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.navigation.ExternalAppStartObservers;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.ioc.ActivityUserLeaveHint;
import com.yandex.ioc.LifecycleCallbackDispatcher$Listener;
import com.yandex.yatagan.Optional;

import org.chromium.content_public.browser.WebContents;

public final class OverlayWindowDispatcher implements ActivityCreate, ActivityPauseResume, LifecycleCallbackDispatcher$Listener, ActivityUserLeaveHint {
    /**
     * Comes straight from the Optional's value, so handleVideoEvent checks it for null before use.
     */
    public final OverlayWindowController mFabController;
    public final ExternalAppStartObservers mExternalAppStartObservers;
    public final Activity mActivity;
    public final PreferencesManager mPreferencesManager;
    public final Lazy mFullscreenController;
    public final ActiveTabHolder mActiveTab;
    public final FakeOverlayWindowController mFakeOverlayWindowController;
    public final OverlayWindowDispatcherAppStartObserver mExternalAppStartObserver;
    public OverlayWindowController mLastShownOverlayWindow;
    /**
     * Set by onUserLeaveHint so the pause that follows does not run handleVideoEvent a second
     * time; reset on resume.
     */
    public boolean mGoToBackgroundEventProcessed = false;

    public OverlayWindowDispatcher(Optional optional, YandexBrowserMainActivity yandexBrowserMainActivity, ExternalAppStartObservers externalAppStartObservers, Lazy providerImpl, PreferencesManager preferencesManager, ActiveTabHolder activeTabHolder, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mFabController = (OverlayWindowController) optional.value;
        this.mExternalAppStartObservers = externalAppStartObservers;
        this.mActivity = yandexBrowserMainActivity;
        this.mPreferencesManager = preferencesManager;
        this.mFullscreenController = providerImpl;
        this.mActiveTab = activeTabHolder;
        this.mFakeOverlayWindowController = new FakeOverlayWindowController();
        activityCallbackDispatcher.addListener(this);
        this.mExternalAppStartObserver = new OverlayWindowDispatcherAppStartObserver(this);
    }

    /**
     * Moved, body unchanged, from ActivityCallbackDispatcher.onUserLeaveHint's loop.
     */
    @Override
    public final void onUserLeaveHint() {
        // The flag is set before handleVideoEvent, so that call already sees it as true.
        this.mGoToBackgroundEventProcessed = true;
        handleVideoEvent();
    }

    public final void handleVideoEvent() {
        boolean canShowFab;
        // One overlay per trip to the background: if a controller, real or fake, is already
        // recorded, nothing happens.
        if (this.mLastShownOverlayWindow != null) {
            return;
        }
        // A null tab ends the call without showing or logging anything.
        BaseTabController notIncognitoValue = this.mActiveTab.getNotIncognitoValue();
        if (notIncognitoValue != null) {
            FullscreenController fullscreenController = (FullscreenController) this.mFullscreenController.get();
            // Outside fullscreen the tab needs web contents with an active video size, and in
            // fullscreen that check is skipped.
            if (!fullscreenController.mFullscreenState.isFullscreen()) {
                WebContents webContents = notIncognitoValue.getWebContents();
                if (webContents == null || webContents.getActiveVideoSize() == null) {
                    return;
                }
            }
            // A null URL and null extra info become empty strings, so the report objects never
            // receive null.
            String url = notIncognitoValue.getUrl();
            if (url == null) {
                url = "";
            }
            WebContents webContents2 = notIncognitoValue.getWebContents();
            // Without web contents the extra info stays null, and it then becomes an empty string
            // below.
            String extraInfo = webContents2 == null ? null : (String) N.My0tbZhb(webContents2);
            if (extraInfo == null) {
                extraInfo = "";
            }
            OverlayWindowController overlayWindowController = this.mFabController;
            // The FAB needs a controller, that controller's canBeShownForVideo and the fabEnabled
            // preference.
            if (overlayWindowController != null && overlayWindowController.canBeShownForVideo() && ((Boolean) this.mPreferencesManager.fabEnabled.retrieve()).booleanValue()) {
                canShowFab = true;
            } else {
                canShowFab = false;
            }
            FullscreenController fullscreenController2 = (FullscreenController) this.mFullscreenController.get();
            // Fullscreen state is read again here for the report objects.
            boolean isFullscreen = fullscreenController2.mFullscreenState.isFullscreen();
            if (canShowFab) {
                // Report kind 0 goes to the real FAB; if the start returns false, the code falls
                // through to the fake logging path.
                if (overlayWindowController.attemptStartOverlayWindow(notIncognitoValue, new OverlayWindowReporter$FabVideoActionInfo(0, url, extraInfo, isFullscreen))) {
                    this.mLastShownOverlayWindow = overlayWindowController;
                    return;
                }
            }
            // Nothing was shown: still log the event through the fake controller.
            if (isLoggingEnabled()) {
                OverlayWindowReporter$FabVideoActionInfo fabVideoActionInfo = new OverlayWindowReporter$FabVideoActionInfo(1, url, extraInfo, isFullscreen);
                FakeOverlayWindowController fakeOverlayWindowController = this.mFakeOverlayWindowController;
                fakeOverlayWindowController.attemptStartOverlayWindow(notIncognitoValue, fabVideoActionInfo);
                this.mLastShownOverlayWindow = fakeOverlayWindowController;
            }
        }
    }

    /**
     * True when fabEnabled or pipEnabled is true.
     */
    public final boolean isLoggingEnabled() {
        PreferencesManager preferencesManager = this.mPreferencesManager;
        if (!((Boolean) preferencesManager.fabEnabled.retrieve()).booleanValue() && !((Boolean) preferencesManager.pipEnabled.retrieve()).booleanValue()) {
            return false;
        }
        return true;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override
    public final void onActivityPause() {
        // A pause that follows a leave hint skips the second attempt.
        if (!this.mGoToBackgroundEventProcessed) {
            handleVideoEvent();
        }
        // The observer is removed on every pause, whatever happened above.
        this.mExternalAppStartObservers.mExternalAppStartObservers.removeObserver(this.mExternalAppStartObserver);
    }

    @Override
    public final void onActivityResume() {
        OverlayWindowController overlayWindowController = this.mLastShownOverlayWindow;
        if (overlayWindowController != null) {
            // Stops whichever controller was recorded; for the fake one this logs "abandoned".
            overlayWindowController.stopOverlayWindow();
            this.mLastShownOverlayWindow = null;
        }
        this.mExternalAppStartObservers.mExternalAppStartObservers.addObserver(this.mExternalAppStartObserver);
        // Reset so the next pause, with or without a leave hint, can call handleVideoEvent again.
        this.mGoToBackgroundEventProcessed = false;
    }
}
