package com.yandex.browser.jetweb;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.tabs.DesktopModeByDefaultHelper;
import java.util.Iterator;
import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

/**
 * PreloadActivationManager's loading listener, moved out of the shared LocationProvider$1 (its kind 19), body unchanged.
 */
public final class PreloadActivationManager$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final PreloadActivationManager mOwner;

    public PreloadActivationManager$BrowserLoadingListener(PreloadActivationManager owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        PreloadActivationManager activationManager = (PreloadActivationManager) mOwner;
        com.yandex.yatagan.Lazy powerSavingModeProvider = activationManager.mPowerSavingModeController;
        // Each state is read and announced before its listener is added. Observers may be
        // notified up to three times during this setup.
        activationManager.mIsInPowerSavingMode = ((PowerSavingModeController) powerSavingModeProvider.get()).isEnabled();
        activationManager.notifyObservers();
        ((PowerSavingModeController) powerSavingModeProvider.get()).addObserver(activationManager.mPowerSavingModeObserver);
        activationManager.mRoamingNotifier.addObserver(activationManager.mRoamingStateObserver);
        NetworkOffliningPolicy offliningPolicy = activationManager.mNetworkOffliningPolicy;
        activationManager.mIsOffline = offliningPolicy.mValue;
        activationManager.notifyObservers();
        offliningPolicy.addObserver(activationManager.mOnlineStateObserver);
        DesktopModeByDefaultHelper desktopModeHelper = activationManager.mDesktopModeByDefaultHelper;
        activationManager.mIsDesktopModeEnabled = desktopModeHelper.mIsEnabled;
        activationManager.notifyObservers();
        PreloadActivationManager$$ExternalSyntheticLambda3 desktopModeListener = activationManager.mDesktopModeSettingChangeListener;
        desktopModeHelper.mListeners.addObserver(desktopModeListener);
        ObserverList pendingActivationObservers = activationManager.mPendingObservers;
        Iterator it = pendingActivationObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                break;
            }
            PreloadActivationObserver activationObserver = (PreloadActivationObserver) observerListIterator.next();
            // Each queued observer first gets the current state, then joins the regular
            // observer list.
            activationManager.notifyObserver(activationObserver);
            activationManager.mObservers.addObserver(activationObserver);
        }
        // The queue is cleared after the loop, so the iteration is not disturbed.
        pendingActivationObservers.clear();
        return;
    }
}
