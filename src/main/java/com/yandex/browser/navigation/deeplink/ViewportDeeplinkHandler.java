/*
 * Turns links with the "viewport" scheme into omnibar or voice-search activations.
 * handleNavigation intercepts such a link only when the current page is on a Yandex TLD. It wraps
 * the link in a VIEW intent for the main activity, with a bottom-sheet flag, and passes it to
 * IntentHandler.onNewIntent. handleIntent reads the same flag and the link's query. A "suggest"
 * parameter prefills the active title's editable text and activates the omnibar, while "voice"
 * clears the text and starts voice search.
 */
package com.yandex.browser.navigation.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;


import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.navigation.intenthandler.IntentHandler;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor$3;

public final class ViewportDeeplinkHandler {

    public final Activity mActivity;
    public final Activator mActivator;
    public final Lazy mIntentHandler;
    public final AbroHistograms mAbroHistograms;
    public final Lazy mTitleHolder;

    public ViewportDeeplinkHandler(
        YandexBrowserMainActivity activity, Activator activator,
        Lazy intentHandler,
        Lazy titleHolder,
        AbroHistograms abroHistograms) {
        this.mActivity = activity;
        this.mActivator = activator;
        this.mIntentHandler = intentHandler;
        this.mTitleHolder = titleHolder;
        this.mAbroHistograms = abroHistograms;
    }

    public static boolean canHandleIntent(Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        // Only the scheme is checked here, so handleIntent can still return false for an intent
        // accepted by this method.
        return "viewport".equals(data.getScheme());
    }

    public final boolean handleIntent(Intent intent) {
        String queryParameter;
        Uri data = intent.getData();
        // Repeats the canHandleIntent check, so callers do not need to call it first.
        if (data == null || !"viewport".equals(data.getScheme())) {
            return false;
        }
        // Suggest takes precedence: when both suggest and voice are present, only this branch
        // runs.
        if (data.getQueryParameterNames().contains("suggest")) {
            this.mAbroHistograms.suggestShown.onSuggestRequested();
            Uri intentData = intent.getData();
            Lazy titleHolder = this.mTitleHolder;
            ITitle title = ((TitleHolder) titleHolder.get()).mActiveTitle;
            // The raw query is searched for "suggest=", so "?suggest=cats" yields "cats" while a
            // bare "?suggest" yields null.
            if (intentData.getQuery().contains("suggest=")) {
                queryParameter = intentData.getQueryParameter("suggest");
            } else {
                queryParameter = null;
            }
            // For a search title a missing value becomes an empty string, which clears the text;
            // for other titles null is passed on unchanged.
            if (queryParameter == null && title.isSearch()) {
                queryParameter = "";
            }
            title.overrideEditableText(queryParameter);
            this.mActivator.addActivationListener(new TabListVisibilityMonitor$3(2, this.mActivator, title));
            ActivationEntry activationEntry = ActivationEntry.OMNIBAR_WEB_TAP;
            // When the bottom-sheet flag is true, the reasoning parameters are not read at all.
            if (intent.getBooleanExtra("com.yandex.browser.navigation.deeplink.FROM_BOTTOM_SHEET_EXTRA", false)) {
                activationEntry = ActivationEntry.OMNIBAR_TAP_IN_BOTTOMSHEET;
            } else {
                // Ordinal 0 selects the hidden-reasoning entry and 1 the reasoning-on entry; any
                // other ordinal keeps OMNIBAR_WEB_TAP.
                int ordinal = com.yandex.browser.search.ReasoningState.getReasoningState(intentData.getQueryParameter("reasoning_state"), intentData.getQueryParameter("reasoning")).ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        activationEntry = ActivationEntry.OMNIBAR_WEB_TAP_REASONING_ON;
                    }
                } else {
                    activationEntry = ActivationEntry.OMNIBAR_WEB_TAP_HIDDEN_REASONING;
                }
            }
            // The third argument is 2 for a search title and 7 otherwise; the voice branch uses
            // the two-argument overload instead.
            this.mActivator.activate(activationEntry, null, title.isSearch() ? 2 : 7);
            return true;
        } else if (!data.getQueryParameterNames().contains("voice")) {
            return false;
        } else {
            ITitle activeTitle = ((TitleHolder) this.mTitleHolder.get()).mActiveTitle;
            // Voice search always starts from empty editable text, whatever the title held before.
            activeTitle.overrideEditableText("");
            this.mActivator.addActivationListener(new TabListVisibilityMonitor$3(2, this.mActivator, activeTitle));
            ActivationEntry voiceEntry = ActivationEntry.VOICE_SEARCH_IN_SUGGEST;
            if (intent.getBooleanExtra("com.yandex.browser.navigation.deeplink.FROM_BOTTOM_SHEET_EXTRA", false)) {
                voiceEntry = ActivationEntry.VOICE_SEARCH_IN_SUGGEST_BOTTOM_SHEET;
            }
            this.mActivator.activate(voiceEntry, null);
            return true;
        }
    }

    /**
     * Returns true only for a viewport URL opened from a Yandex TLD page; onHandled runs before
     * the intent is dispatched.
     */
    public final boolean handleNavigation(String currentUrl, String url, boolean fromBottomSheet, Runnable onHandled) {
        // Links opened from an empty or non-Yandex-TLD current URL are not intercepted.
        if (TextUtils.isEmpty(currentUrl) || !UrlUtils.isYandexTldUrl(currentUrl)) {
            return false;
        }
        Uri parse = Uri.parse(url);
        if (!"viewport".equals(parse.getScheme())) {
            return false;
        }
        if (onHandled != null) {
            onHandled.run();
        }
        Intent intent = new Intent(this.mActivity, YandexBrowserMainActivity.class);
        intent.setAction("android.intent.action.VIEW");
        intent.setData(parse);
        // handleIntent reads this extra to choose the bottom-sheet activation entries.
        intent.putExtra("com.yandex.browser.navigation.deeplink.FROM_BOTTOM_SHEET_EXTRA", fromBottomSheet);
        ((IntentHandler) this.mIntentHandler.get()).onNewIntent(intent);
        return true;
    }
}
