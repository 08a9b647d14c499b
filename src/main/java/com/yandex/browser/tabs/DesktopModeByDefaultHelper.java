/*
 * Tracks a "desktop mode by default" preference and, while it is on, sets a user agent override on
 * page loads. The enabled flag is read from the preference once the browser process is ready,
 * either at once in the constructor or later through a loading listener. After that it follows
 * preference changes. Each change of the flag is pushed to registered listeners, which copy it
 * into their preload manager and notify its observers. applyDesktopModeIfNeeded runs per load and
 * checks the flag through shouldForceDesktopModeForSource.
 */
package com.yandex.browser.tabs;

import com.yandex.android.utils.UriUtils;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features$DesktopModeFeature;
import com.yandex.browser.config.NeuroSummarizerTabUrlHelper;
import com.yandex.browser.config.NeuroTranslatorTabUrlHelper;
import com.yandex.browser.jetweb.PreloadActivationManager;
import com.yandex.browser.jetweb.PreloadActivationManager$DesktopModeChangeListener;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.yatagan.Lazy;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.content_public.browser.UserAgentOverrideParams;

public final class DesktopModeByDefaultHelper implements Observable {
    public final Lazy mPreferencesManager;
    public final Features$DesktopModeFeature mFeature;
    public boolean mIsEnabled;
    public final ObserverList mListeners;

    public DesktopModeByDefaultHelper(Lazy preferencesManager, BrowserLoadingController browserLoadingController, Features$DesktopModeFeature feature) {
        ObserverList observerList = new ObserverList();
        this.mListeners = observerList;
        this.mPreferencesManager = preferencesManager;
        this.mFeature = feature;
        // When the feature is off, no listener is added and the preference is never read, so the
        // flag stays false and no load is overridden.
        if (feature.isEnabled()) {
            if (browserLoadingController.isBrowserProcessReady()) {
                onBrowserProcessReady();
                return;
            } else {
                // Until the browser process is ready, mIsEnabled keeps its default of false, so
                // loads made before then are left unchanged.
                browserLoadingController.addLoadingListener(new DesktopModeByDefaultHelper$BrowserLoadingListener(this));
                return;
            }
        }
        this.mIsEnabled = false;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object obj) {
        this.mListeners.addObserver((PreloadActivationManager$DesktopModeChangeListener) obj);
    }

    public final void applyDesktopModeIfNeeded(LoadUriParams loadUriParams) {
        String string = loadUriParams.mTarget.toString();
        String str = loadUriParams.mSource;
        // A load is overridden only if its target matches none of the three URL helpers and is not
        // the wallpapers gallery, and its source passes shouldForceDesktopModeForSource.
        if (!NeuroTranslatorTabUrlHelper.isUrlMatches(string) && !ConfigCore.isUrlMatches(string) && !NeuroSummarizerTabUrlHelper.isUrlMatches(string) && shouldForceDesktopModeForSource(str) && !UriUtils.isBrowserWallpapersGallery(loadUriParams.mTarget)) {
            UserAgentOverrideParams userAgentOverrideParams = loadUriParams.mUserAgentOverrideParams;
            // An existing override is kept as is, except one with baseType 2, which is rebuilt
            // with baseType 1 and the same product components. A missing override becomes a
            // default-constructed one.
            if (userAgentOverrideParams == null) {
                userAgentOverrideParams = new UserAgentOverrideParams();
            } else if (userAgentOverrideParams.baseType == 2) {
                userAgentOverrideParams = new UserAgentOverrideParams(1, userAgentOverrideParams.productComponents);
            }
            loadUriParams.mUserAgentOverrideParams = userAgentOverrideParams;
            // Set in every branch that reaches here, so the load always applies the override
            // chosen above.
            loadUriParams.mIsOverridingUserAgent = true;
        }
    }

    public final void onBrowserProcessReady() {
        PreferenceHolder desktopModeByDefault = ((PreferencesManager) this.mPreferencesManager.get()).desktopModeByDefault;
        // The current value is applied before subscribing, so listeners hear about a true value at
        // startup. A false value matches the initial flag and notifies no one.
        onPreferenceChange(((Boolean) desktopModeByDefault.retrieve()).booleanValue());
        desktopModeByDefault.addChangeListener(new PreferenceChangeAdapter(this, 0));
    }

    public final void onPreferenceChange(boolean desktopModeByDefault) {
        // A value equal to the current flag returns early, so repeated preference events with the
        // same value reach no listener.
        if (this.mIsEnabled != desktopModeByDefault) {
            this.mIsEnabled = desktopModeByDefault;
            Iterator it = this.mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                if (!observerListIterator.hasNext()) {
                    return;
                }
                PreloadActivationManager$DesktopModeChangeListener desktopModeChangeListener = (PreloadActivationManager$DesktopModeChangeListener) observerListIterator.next();
                // Each listener's manager gets the new flag first, then notifies its own
                // observers, so they read the updated value.
                boolean isEnabled = this.mIsEnabled;
                PreloadActivationManager preloadActivationManager = desktopModeChangeListener.manager;
                preloadActivationManager.mIsDesktopModeEnabled = isEnabled;
                preloadActivationManager.notifyObservers();
            }
        }
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object obj) {
        this.mListeners.removeObserver((PreloadActivationManager$DesktopModeChangeListener) obj);
    }

    /**
     * With the flag off this is always false. With it on, the sources "open_url.morda" and
     * "alice.ntp_chats" force desktop mode only when the feature is enabled and its "cards" param
     * is true. Any other source, including null, returns true.
     */
    public final boolean shouldForceDesktopModeForSource(String str) {
        if (this.mIsEnabled) {
            if ("open_url.morda".equals(str) || "alice.ntp_chats".equals(str)) {
                Feature feature = this.mFeature;
                if (!feature.isEnabled() || !feature.getBooleanParam("cards")) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
