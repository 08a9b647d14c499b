/*
 * Routes the same settings actions for tablets, where screens are managed through the
 * PhoneFragmentManagerFacade. There are two fragment paths. addContent passes a fragment straight
 * to the facade. replaceContent clears the facade's back stack and installs the fragment with
 * initContent, unless a class with the same simple name is already on top. Intent routes launch
 * through mActivity.startActivity, and no route touches any search state.
 */
package com.yandex.browser.preferences.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import coil.size.Dimension;

import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.AliceV2Feature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.cookie.YCookieContentFilterManager;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.preferences.activities.NotificationsActivity;
import com.yandex.browser.preferences.externalblockers.ExternalBlockersSettingsFragment;
import com.yandex.browser.preferences.fragments.AboutFragment;
import com.yandex.browser.preferences.fragments.AliceResponseLanguageSettingsFragment;
import com.yandex.browser.preferences.fragments.AntiAdSettingsFragment;
import com.yandex.browser.preferences.fragments.AppearanceSettingsFragment;
import com.yandex.browser.preferences.fragments.ClearDataFragment;
import com.yandex.browser.preferences.fragments.CloseUnusedTabsSettingsFragment;
import com.yandex.browser.preferences.fragments.CountriesFragment;
import com.yandex.browser.preferences.fragments.FontSizeSettingsFragment;
import com.yandex.browser.preferences.fragments.PersonalDataManagerFragment;
import com.yandex.browser.preferences.fragments.PowerSavingModeSettingsFragment;
import com.yandex.browser.preferences.fragments.SearchContentFilterFragment;
import com.yandex.browser.preferences.fragments.SearchEnginesSettingsFragment;
import com.yandex.browser.preferences.fragments.SiteCapabilitiesFragment;
import com.yandex.browser.preferences.fragments.VoiceAssistantsFragment;
import com.yandex.browser.preferences.fragments.VoiceAssistantsFragmentV2;
import com.yandex.browser.preferences.language.ManualLanguageSelectionSettingsFragment;
import com.yandex.browser.profile.login.impl.fragment.browser.ProfileLoginBrowserSettingsFragment;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.div.DivAction;
import com.yandex.feedback.FeedbackHelper;
import com.yandex.feedback.content.FeedbackInfoFactory;
import com.yandex.yatagan.Lazy;

import java.util.Objects;

public final class TabletSettingsRouterImpl implements DarkThemePreferenceRouter, ContentRouter {
    public final AppSettingsActivity mActivity;
    public final PhoneFragmentManagerFacade mSettingsFragmentManagerFacade;
    /**
     * Fetched only when the help URL is opened, and passed to DivAction to build it.
     */
    public final Lazy mFeedbackInfoFactory;
    /**
     * Resolved on each visit to the content filter screen and passed to the
     * SearchContentFilterFragment constructor.
     */
    public final Lazy mYCookieContentFilterManager;
    /**
     * Fetched in openSendFeedbackUrl and cast to FeedbackHelperImpl, so a different bound
     * implementation would fail there with ClassCastException.
     */
    public final Lazy mFeedbackHelper;

    public TabletSettingsRouterImpl(
            AppSettingsActivity activity,
            PhoneFragmentManagerFacade settingsFragmentManagerFacade,
            Lazy feedbackInfoFactory,
            Lazy yCookieContentFilterManager,
            Lazy feedbackHelper) {
        this.mActivity = activity;
        this.mSettingsFragmentManagerFacade = settingsFragmentManagerFacade;
        this.mFeedbackInfoFactory = feedbackInfoFactory;
        this.mYCookieContentFilterManager = yCookieContentFilterManager;
        this.mFeedbackHelper = feedbackHelper;
    }

    /**
     * Unlike replaceContent, this neither clears the back stack nor checks the top screen. For
     * example, opening anti-ad settings twice passes two AntiAdSettingsFragment instances to the
     * facade.
     */
    public final void addContent(Fragment fragment) {
        this.mSettingsFragmentManagerFacade.addContent(fragment);
    }

    /**
     * On tablets About is a fragment that replaces the content, while the phone router launches
     * AboutActivity instead.
     */
    public final void openAbout() {
        replaceContent(new AboutFragment());
    }

    public final void openAliceResponseLanguageSettings() {
        replaceContent(new AliceResponseLanguageSettingsFragment());
    }

    public final void openAntiAdSettings() {
        addContent(new AntiAdSettingsFragment());
    }

    /**
     * Reads channel_url from the BETA_TELEGRAM_CHANNEL_SETTING feature config and opens it through
     * an internal view intent.
     */
    public final void openBetaTelegramChannel() {
        AliceV2Feature aliceV2Feature = Features.BETA_TELEGRAM_CHANNEL_SETTING;
        aliceV2Feature.getClass();
        String url = ConfigCore.getParam_ErsxzFM(aliceV2Feature, "channel_url", "");
        AppSettingsActivity activity = this.mActivity;
        activity.startActivity(DaggerKt.makeInternalViewIntent(activity, url));
    }

    public final void openBlockerExtensions() {
        addContent(new ExternalBlockersSettingsFragment());
    }

    /**
     * Sets the use_desktop_user_agent extra to true on the internal view intent before the
     * activity launches it.
     */
    public final void openChromeStore() {
        AppSettingsActivity activity = this.mActivity;
        Intent intentCreateOpenWebTabIntent = DaggerKt.makeInternalViewIntent(activity, "https://chrome.google.com/webstore/category/extensions/");
        intentCreateOpenWebTabIntent.putExtra("use_desktop_user_agent", true);
        activity.startActivity(intentCreateOpenWebTabIntent);
    }

    public final void openClearDataSettings() {
        addContent(new ClearDataFragment());
    }

    public final void openCloseUnusedTabsSettings() {
        addContent(new CloseUnusedTabsSettingsFragment());
    }

    public final void openContentFilterSettings() {
        addContent(new SearchContentFilterFragment((YCookieContentFilterManager) this.mYCookieContentFilterManager.get()));
    }

    public final void openCountriesSettings() {
        addContent(new CountriesFragment());
    }

    public final void openDarkThemeSettings() {
        replaceContent(new AppearanceSettingsFragment());
    }

    public final void openExtensionsDeveloperFeedback() {
        // Only the exact locale string "ru_RU" selects the .ru feedback page. Every other locale,
        // such as "ru_KZ", selects the .com page.
        this.mActivity.startActivity(Dimension.createOpenEmbedContentIntent(this.mActivity, "ru_RU".equals(this.mActivity.getResources().getConfiguration().locale.toString()) ? "https://browser.yandex.ru/feedback/" : "https://browser.yandex.com/feedback/"));
    }

    public final void openExtensionsTune() {
        AppSettingsActivity activity = this.mActivity;
        activity.startActivity(DaggerKt.makeInternalViewIntent(activity, "browser://tune/"));
    }

    public final void openExternalDebugPanel() {
    }

    public final void openFontSettings() {
        replaceContent(new FontSizeSettingsFragment());
    }

    /**
     * DivAction receives the literal 1, the lazily fetched factory and the activity, and
     * createHelpUrl yields the address to open.
     */
    public final void openHelpUrlInNewTab() {
        FeedbackInfoFactory factory = (FeedbackInfoFactory) this.mFeedbackInfoFactory.get();
        this.mActivity.startActivity(DaggerKt.makeInternalViewIntent(this.mActivity, new DivAction(1, factory, this.mActivity).createHelpUrl()));
    }

    public final void openManualLanguageSelectionSetting() {
        replaceContent(new ManualLanguageSelectionSettingsFragment());
    }

    public final void openNewDebugPanel() {
    }

    /**
     * Launches NotificationsActivity with do_skip_log_open_method set to true, not as a fragment.
     */
    public final void openNotifications() {
        Intent intent = new Intent(this.mActivity, NotificationsActivity.class);
        intent.putExtra("do_skip_log_open_method", true);
        this.mActivity.startActivity(intent);
    }

    public final void openPassCodeSettings() {
    }

    public final void openPersonalDataSettings() {
        replaceContent(new PersonalDataManagerFragment());
    }

    public final void openPowerSavingModeSettings() {
        replaceContent(new PowerSavingModeSettingsFragment());
    }

    public final void openProfileLoginScreen() {
        replaceContent(new ProfileLoginBrowserSettingsFragment());
    }

    public final void openSearchEngineSettings() {
        addContent(new SearchEnginesSettingsFragment());
    }

    /**
     * Sends the literal 3 to sendFeedback through the lazily fetched helper. Unlike the phone
     * router, it resets no search.
     */
    public final void openSendFeedbackUrl() {
        ((FeedbackHelperImpl) (FeedbackHelper) this.mFeedbackHelper.get()).sendFeedback(3);
    }

    public final void openSiteCapabilitiesSettings() {
        addContent(new SiteCapabilitiesFragment());
    }

    /**
     * Opens the main browser activity with the tab-groups URI as data and EXTRA_FROM_SETTINGS set
     * to true.
     */
    public final void openTabGroupsBottomSheet() {
        Intent intent = new Intent(this.mActivity, YandexBrowserMainActivity.class);
        intent.setData(Uri.parse("tab-groups://open-from-settings"));
        intent.putExtra("EXTRA_FROM_SETTINGS", true);
        this.mActivity.startActivity(intent);
    }

    public final void openVoiceSettings() {
        // Chooses VoiceAssistantsFragmentV2 when VOICE_SEARCH_2024 is enabled and
        // VoiceAssistantsFragment otherwise, then routes the choice through replaceContent.
        replaceContent(Features.VOICE_SEARCH_2024.isEnabled() ? new VoiceAssistantsFragmentV2() : new VoiceAssistantsFragment());
    }

    /**
     * Shows a fragment as the sole content unless that screen is already showing. The facade
     * reports the class of the top fragment, and the check compares simple names before anything
     * is changed.
     */
    public final void replaceContent(Fragment fragment) {
        PhoneFragmentManagerFacade settingsFragmentManagerFacade = this.mSettingsFragmentManagerFacade;
        Class topContentClass = settingsFragmentManagerFacade.getTopContentClass();
        // Throws NullPointerException when the facade reports no top content, so this method needs
        // some content to be installed already.
        Objects.requireNonNull(topContentClass);
        // Nothing to do if the same screen is already on top
        if (topContentClass.getSimpleName().equals(fragment.getClass().getSimpleName())) {
            // Because only simple names are compared, a second call to openFontSettings while
            // FontSizeSettingsFragment is on top leaves the existing instance in place. Two
            // classes with the same simple name in different packages would also count as the same
            // screen.
            return;
        }
        // The back stack is cleared before initContent, and only when the top screen actually
        // changes, so the facade is never reset for a repeat open.
        settingsFragmentManagerFacade.clearBackStack();
        settingsFragmentManagerFacade.initContent(fragment);
    }
}
