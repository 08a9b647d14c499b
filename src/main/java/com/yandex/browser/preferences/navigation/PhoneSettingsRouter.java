/*
 * Routes settings actions on phones. Each open method either passes a new fragment to showFragment
 * or hands an intent to startActivity, and both helpers call resetSearch on the shared
 * N21SearchController. A few routes call the activity or the search controller directly instead.
 * showFragment also copies the accessibility focus when the optional controller holds a value,
 * then passes the fragment to the PhoneFragmentManagerFacade. Dependencies wrapped in Lazy are
 * fetched with get() only inside the method that needs them.
 */
package com.yandex.browser.preferences.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import coil.size.Dimension;

import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.NavigationAccessibilityController;
import com.yandex.browser.config.AliceV2Feature;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.cookie.YCookieContentFilterManager;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.preferences.activities.AboutActivity;
import com.yandex.browser.preferences.activities.NotificationsActivity;
import com.yandex.browser.preferences.externalblockers.ExternalBlockersSettingsFragment;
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
import com.yandex.browser.preferences.search.N21SearchController;
import com.yandex.browser.profile.login.impl.fragment.browser.ProfileLoginBrowserSettingsFragment;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.div.DivAction;
import com.yandex.feedback.FeedbackHelper;
import com.yandex.feedback.content.FeedbackInfoFactory;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

public final class PhoneSettingsRouter implements ContentRouter, DarkThemePreferenceRouter {
    public final AppSettingsActivity mActivity;
    public final PhoneFragmentManagerFacade mSettingsFragmentManagerFacade;
    /**
     * Fetched only in openHelpUrlInNewTab, where the factory goes into a DivAction that builds the
     * help URL.
     */
    public final Lazy mFeedbackInfoFactory;
    public final N21SearchController mSearchController;
    /**
     * Wraps a NavigationAccessibilityController. showFragment reads its value field directly and
     * skips the focus copy when that field is null.
     */
    public final Optional mFragmentNavigationAccessibilityController;
    /**
     * Fetched each time the content filter screen opens, and the manager is passed to the
     * SearchContentFilterFragment constructor.
     */
    public final Lazy mYCookieContentFilterManager;
    /**
     * Fetched in openSendFeedbackUrl and cast to FeedbackHelperImpl, so a different bound
     * implementation would throw ClassCastException there.
     */
    public final Lazy mFeedbackHelper;

    public PhoneSettingsRouter(
            AppSettingsActivity activity,
            PhoneFragmentManagerFacade settingsFragmentManagerFacade,
            Lazy feedbackInfoFactory,
            N21SearchController searchController,
            Optional fragmentNavigationAccessibilityController,
            Lazy yCookieContentFilterManager,
            Lazy feedbackHelper) {
        this.mActivity = activity;
        this.mSettingsFragmentManagerFacade = settingsFragmentManagerFacade;
        this.mFeedbackInfoFactory = feedbackInfoFactory;
        this.mSearchController = searchController;
        this.mFragmentNavigationAccessibilityController = fragmentNavigationAccessibilityController;
        this.mYCookieContentFilterManager = yCookieContentFilterManager;
        this.mFeedbackHelper = feedbackHelper;
    }

    public final void openAbout() {
        Config.isBrowser();
        startActivity(new Intent(this.mActivity, AboutActivity.class));
    }

    public final void openAliceResponseLanguageSettings() {
        showFragment(new AliceResponseLanguageSettingsFragment());
    }

    public final void openAntiAdSettings() {
        showFragment(new AntiAdSettingsFragment());
    }

    /**
     * Reads the channel_url parameter of the BETA_TELEGRAM_CHANNEL_SETTING feature config and
     * opens that URL through an internal view intent. The intent goes through startActivity, so
     * search is reset afterwards.
     */
    public final void openBetaTelegramChannel() {
        AliceV2Feature aliceV2Feature = Features.BETA_TELEGRAM_CHANNEL_SETTING;
        aliceV2Feature.getClass();
        String url = ConfigCore.getParam_ErsxzFM(aliceV2Feature, "channel_url", "");
        AppSettingsActivity activity = this.mActivity;
        startActivity(DaggerKt.makeInternalViewIntent(activity, url));
    }

    public final void openBlockerExtensions() {
        showFragment(new ExternalBlockersSettingsFragment());
    }

    /**
     * Opens the extensions category of the Chrome Web Store through an internal view intent.
     * Before launch, the use_desktop_user_agent extra is set to true on the intent that
     * makeInternalViewIntent returns.
     */
    public final void openChromeStore() {
        Intent intentCreateOpenWebTabIntent = DaggerKt.makeInternalViewIntent(this.mActivity, "https://chrome.google.com/webstore/category/extensions/");
        intentCreateOpenWebTabIntent.putExtra("use_desktop_user_agent", true);
        startActivity(intentCreateOpenWebTabIntent);
    }

    public final void openClearDataSettings() {
        showFragment(new ClearDataFragment());
    }

    public final void openCloseUnusedTabsSettings() {
        showFragment(new CloseUnusedTabsSettingsFragment());
    }

    public final void openContentFilterSettings() {
        showFragment(new SearchContentFilterFragment((YCookieContentFilterManager) this.mYCookieContentFilterManager.get()));
    }

    public final void openCountriesSettings() {
        showFragment(new CountriesFragment());
    }

    public final void openDarkThemeSettings() {
        showFragment(new AppearanceSettingsFragment());
    }

    public final void openExtensionsDeveloperFeedback() {
        // The feedback page is chosen by the exact locale string. Only "ru_RU" selects the .ru
        // address, and any other value, such as "ru" alone, "ru_BY" or "en_US", selects the .com
        // address.
        startActivity(Dimension.createOpenEmbedContentIntent(this.mActivity, "ru_RU".equals(this.mActivity.getResources().getConfiguration().locale.toString()) ? "https://browser.yandex.ru/feedback/" : "https://browser.yandex.com/feedback/"));
    }

    public final void openExtensionsTune() {
        startActivity(DaggerKt.makeInternalViewIntent(this.mActivity, "browser://tune/"));
    }

    public final void openExternalDebugPanel() {
        this.mSearchController.resetSearch();
    }

    public final void openFontSettings() {
        showFragment(new FontSizeSettingsFragment());
    }

    public final void openHelpUrlInNewTab() {
        // The factory is resolved lazily and passed, together with the activity and the literal 1,
        // to DivAction. Its createHelpUrl result becomes the address of the internal view intent.
        FeedbackInfoFactory factory = (FeedbackInfoFactory) this.mFeedbackInfoFactory.get();
        startActivity(DaggerKt.makeInternalViewIntent(this.mActivity, new DivAction(1, factory, this.mActivity).createHelpUrl()));
    }

    public final void openManualLanguageSelectionSetting() {
        showFragment(new ManualLanguageSelectionSettingsFragment());
    }

    public final void openNewDebugPanel() {
        this.mSearchController.resetSearch();
    }

    /**
     * Opens notifications as a separate NotificationsActivity rather than a fragment, with
     * do_skip_log_open_method set to true. As with other intent routes, search is reset after the
     * launch.
     */
    public final void openNotifications() {
        Intent intent = new Intent(this.mActivity, NotificationsActivity.class);
        intent.putExtra("do_skip_log_open_method", true);
        startActivity(intent);
    }

    public final void openPassCodeSettings() {
    }

    public final void openPersonalDataSettings() {
        showFragment(new PersonalDataManagerFragment());
    }

    public final void openPowerSavingModeSettings() {
        showFragment(new PowerSavingModeSettingsFragment());
    }

    public final void openProfileLoginScreen() {
        showFragment(new ProfileLoginBrowserSettingsFragment());
    }

    public final void openSearchEngineSettings() {
        showFragment(new SearchEnginesSettingsFragment());
    }

    /**
     * This route does its work without startActivity or showFragment. It resets search itself
     * before sending, which is the opposite order to startActivity, and passes the literal 3 to
     * sendFeedback unchanged.
     */
    public final void openSendFeedbackUrl() {
        this.mSearchController.resetSearch();
        ((FeedbackHelperImpl) (FeedbackHelper) this.mFeedbackHelper.get()).sendFeedback(3);
    }

    public final void openSiteCapabilitiesSettings() {
        showFragment(new SiteCapabilitiesFragment());
    }

    /**
     * Targets the main browser activity, with the tab-groups URI as the intent data and
     * EXTRA_FROM_SETTINGS set to true.
     */
    public final void openTabGroupsBottomSheet() {
        Intent intent = new Intent(this.mActivity, YandexBrowserMainActivity.class);
        intent.setData(Uri.parse("tab-groups://open-from-settings"));
        intent.putExtra("EXTRA_FROM_SETTINGS", true);
        // Calls the activity's startActivity directly rather than this class's helper, so the
        // settings search is not reset on this route.
        this.mActivity.startActivity(intent);
    }

    public final void openVoiceSettings() {
        // The version is chosen on every call from the VOICE_SEARCH_2024 flag. When the flag is
        // enabled the route opens VoiceAssistantsFragmentV2, and otherwise it opens
        // VoiceAssistantsFragment.
        showFragment(Features.VOICE_SEARCH_2024.isEnabled() ? new VoiceAssistantsFragmentV2() : new VoiceAssistantsFragment());
    }

    /**
     * Shared path for every fragment route in this class. It runs three steps in a fixed order:
     * copy the accessibility focus, reset the search, then pass the fragment to the facade's
     * addContent. No check is made against the screen already on top, so two calls add two
     * fragments.
     */
    public final void showFragment(Fragment fragment) {
        Optional accessibilityController = this.mFragmentNavigationAccessibilityController;
        // Remember the focused element so it can be restored when returning from the fragment
        if (accessibilityController.value != null) {
            NavigationAccessibilityController navigationAccessibilityController = (NavigationAccessibilityController) accessibilityController.value;
            navigationAccessibilityController.lastFocusOnFragment = navigationAccessibilityController.lastFocus;
        }
        // Search is reset before the fragment is handed over, whereas startActivity resets it only
        // after launching.
        this.mSearchController.resetSearch();
        this.mSettingsFragmentManagerFacade.addContent(fragment);
    }

    /**
     * Launches through the settings activity and then resets the search. Routes that call
     * mActivity.startActivity directly, such as openTabGroupsBottomSheet, skip that reset.
     */
    public final void startActivity(Intent intent) {
        this.mActivity.startActivity(intent);
        this.mSearchController.resetSearch();
    }
}
