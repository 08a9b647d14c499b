package com.yandex.browser.jetweb;

import J.N;

import android.app.Activity;

import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.tabs.components.tab.UserAgentOverrideManagerImpl$InfoFactory;
import com.yandex.pulse.histogram.Metadata;
import com.yandex.yatagan.Lazy;

import jason.statham.JasonCodeRunner;

import org.chromium.chrome.browser.compositor.CompositorView;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.ui.base.WindowAndroid;

/**
 * Builds the prerender manager's Metadata from the provider on the first get() and caches it in
 * mInstance; moved, body unchanged, out of com.yandex.alicekit.core.lazy.LazyComponentHolder
 * (kind 9).
 */
public final class YandexPrerenderProvider$PrerenderManagerHolder implements Lazy {
    public Object delegate;
    public Object mInstance;

    public YandexPrerenderProvider$PrerenderManagerHolder(YandexPrerenderProvider provider) {
        this.delegate = provider;
        this.mInstance = null;
    }

    @Override
    public final Object get() {
        Object obj;
        YandexPrerenderProvider provider = (YandexPrerenderProvider) this.delegate;
        // The provider's window, compositor, tab group id and logger are read only on this
        // first build. Later changes to the provider do not reach the cached Metadata.
        if (((Metadata) this.mInstance) == null) {
            Activity providerActivity = (Activity) provider.mActivity;
            WindowAndroid windowAndroid = (WindowAndroid) ((Lazy) provider.mNativeWindow).get();
            CompositorView compositorView = (CompositorView) ((Lazy) provider.mCompositorView).get();
            ActiveTabGroupId activeTabGroupId = (ActiveTabGroupId) provider.mActiveTabGroupId;
            UserAgentOverrideManagerImpl$InfoFactory musicLogger = (UserAgentOverrideManagerImpl$InfoFactory) provider.mUaOverrideFactory;
            Metadata metadata = new Metadata(0);
            metadata.sum = new JasonCodeRunner(providerActivity, windowAndroid, compositorView);
            metadata.yandexFiniteSum = activeTabGroupId;
            metadata.redundantCount = musicLogger;
            // The last-used regular profile is taken once at creation and is not refreshed
            // afterwards.
            metadata.singleSample = (Profile) N.MD_ez$kP(ProfileManager.getLastUsedRegularProfile().mNativeProfile);
            this.mInstance = metadata;
            metadata.id = N.MLEcy1ta();
        }
        obj = (Metadata) this.mInstance;
        return obj;
    }
}
