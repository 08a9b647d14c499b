/*
 * Links one WebContents to the dark theme and the force-dark-on-sites preference. On component
 * creation it pushes the current renderer preferences, then subscribes a kind-0
 * DarkThemeStateObserver and a preference listener. The kind-0 destroy listener registered in the
 * constructor removes both. After that, each theme change makes the observer call
 * notifyRendererPreferenceUpdate.
 */
package com.yandex.browser.theme.dark;

import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.root.PreferenceChangeDispatcher;

import org.chromium.content_public.browser.WebContents;

public final class DarkThemeWebContents implements WebContentsComponentCreate {

    public final WebContents mWebContents;

    public final DarkTheme mDarkTheme;

    public final PreferenceHolder mDarkSiteToggle;

    public final DarkThemeStateObserver mDarkThemeObserver;

    public final PreferenceChangeDispatcher mPreferenceListener;

    public DarkThemeWebContents(DarkTheme mDarkTheme, PreferencesManager preferencesManager, WebContents mWebContents, WebSearcher webSearcher) {
        mDarkThemeObserver = new DarkThemeStateObserver(this, 0);
        mPreferenceListener = new PreferenceChangeDispatcher(this, 5);
        this.mDarkTheme = mDarkTheme;
        mDarkSiteToggle = preferencesManager.getForceDarkModeOnSitesEnabled();
        this.mWebContents = mWebContents;
        webSearcher.addDestroyListener(new DarkThemeWebContentsDestroyListener(this, 0));
    }

    @Override
    public void onComponentCreate() {
        // Pushed once up front, so the renderer starts from the current state before any change
        // notification arrives.
        mWebContents.notifyRendererPreferenceUpdate();
        mDarkTheme.addObserver(mDarkThemeObserver);
        mDarkSiteToggle.addChangeListener(mPreferenceListener);
    }
}
