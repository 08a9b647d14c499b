/*
 * Holds the Activity passed to either constructor in a final field.
 */
package com.yandex.browser.tabs;

import J.N;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.yazeka.R;

import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.components.search_engines.TemplateUrlService;

public final class FinishOnClose {
    public final Activity mActivity;

    public FinishOnClose(YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.mActivity = yandexBrowserMainActivity;
    }

    /**
     * Accepts any Activity, not just the main browser activity. Before returning, it reads two
     * image context-action string resources and looks up a TemplateUrlService for the last used
     * regular profile.
     */
    public FinishOnClose(Activity activity, SearchEnginesManagerWrapper searchEnginesManagerWrapper) {
        this.mActivity = activity;
        activity.getString(R.string.bro_web_tab_image_context_actions_find_similar);
        activity.getString(R.string.bro_web_tab_image_context_actions_find_similar_yandex);
        TemplateUrlService templateUrlService = (TemplateUrlService) N.MSnR7M2J(ProfileManager.getLastUsedRegularProfile());
    }
}
