/*
 * Opens settings sub-screens for six router interfaces. Five of the open methods each build a new
 * fragment and pass it to showFragment, which adds it to the phone fragment manager facade. The
 * region method instead starts RegionSettingsActivity through startActivity. Both paths call
 * resetSearch on the search controller. If an accessibility controller is present, showFragment
 * first copies its last focus into lastFocusOnFragment.
 */
package ru.yandex.searchplugin.modernsettings.router;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl;
import com.yandex.browser.accessibility.NavigationAccessibilityController;
import com.yandex.browser.preferences.activities.RegionSettingsActivity;
import com.yandex.browser.preferences.fragments.AppearanceSettingsFragment;
import com.yandex.browser.preferences.fragments.ClearDataFragment;
import com.yandex.browser.preferences.fragments.SiteCapabilitiesFragment;
import com.yandex.browser.preferences.language.ManualLanguageSelectionSettingsFragment;
import com.yandex.browser.preferences.navigation.ClearDataRouter;
import com.yandex.browser.preferences.navigation.DarkThemePreferenceRouter;
import com.yandex.browser.preferences.navigation.FontSizePreferenceRouter;
import com.yandex.browser.preferences.navigation.ManualLanguageSelectionRouter;
import com.yandex.browser.preferences.navigation.PhoneFragmentManagerFacade;
import com.yandex.browser.preferences.navigation.RegionPreferenceRouter;
import com.yandex.browser.preferences.navigation.SiteCapabilitiesRouter;
import com.yandex.browser.preferences.search.N21SearchController;
import com.yandex.browser.sync.ui.SyncActivityLauncher;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.modernsettings.fragments.FontSizeSettingsFragment;
import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsNavigationImpl;
import ru.yandex.searchplugin.settings.config.ConfigSaver;

public final class SearchAppSettingsRouter implements RegionPreferenceRouter, DarkThemePreferenceRouter, ManualLanguageSelectionRouter, FontSizePreferenceRouter, SiteCapabilitiesRouter, ClearDataRouter {
    public final Activity mActivity;
    public final SearchAppSettingsNavigationImpl mNavigation;
    public final PhoneFragmentManagerFacade mSettingsFragmentManagerFacade;
    public final ConfigSaver mSettingsAccountManager;
    public final N21SearchController mSearchController;
    /**
     * May be empty, in which case showFragment skips the focus bookkeeping and still opens the
     * fragment.
     */
    public final Optional<NavigationAccessibilityController> mFragmentNavigationAccessibilityController;
    public final Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl mFeedbackSender;
    public final SyncActivityLauncher mSyncActivityLauncher;

    /**
     * Only stores the dependencies; nothing is checked or called here.
     */
    public SearchAppSettingsRouter(Activity mActivity, SearchAppSettingsNavigationImpl mNavigation, PhoneFragmentManagerFacade mSettingsFragmentManagerFacade, ConfigSaver mSettingsAccountManager, N21SearchController mSearchController, Optional<NavigationAccessibilityController> mFragmentNavigationAccessibilityController, Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl mFeedbackSender, SyncActivityLauncher mSyncActivityLauncher) {
        this.mActivity = mActivity;
        this.mNavigation = mNavigation;
        this.mSettingsFragmentManagerFacade = mSettingsFragmentManagerFacade;
        this.mSettingsAccountManager = mSettingsAccountManager;
        this.mSearchController = mSearchController;
        this.mFragmentNavigationAccessibilityController = mFragmentNavigationAccessibilityController;
        this.mFeedbackSender = mFeedbackSender;
        this.mSyncActivityLauncher = mSyncActivityLauncher;
    }

    /**
     * A new AppearanceSettingsFragment is built on every call, so repeated calls each add a fresh
     * fragment.
     */
    @Override
    public final void openDarkThemeSettings() {
        showFragment(new AppearanceSettingsFragment());
    }

    @Override
    public final void openFontSettings() {
        showFragment(new FontSizeSettingsFragment());
    }

    @Override
    public final void openClearDataSettings() {
        showFragment(new ClearDataFragment());
    }

    @Override
    public final void openSiteCapabilitiesSettings() {
        showFragment(new SiteCapabilitiesFragment());
    }

    @Override
    public final void openManualLanguageSelectionSetting() {
        showFragment(new ManualLanguageSelectionSettingsFragment());
    }

    @Override
    public final void openRegionSyncSettings() {
        // An explicit intent bound to mActivity, so the region screen runs as a separate activity
        // rather than as fragment content.
        Intent intent = new Intent(this.mActivity, RegionSettingsActivity.class);
        startActivity(intent);
    }

    public final void showFragment(Fragment fragment) {
        // The Optional's value field is read directly, and null means no accessibility controller.
        Object value = this.mFragmentNavigationAccessibilityController.value;
        if (value != null) {
            // Remember the focused view so it can be restored when the fragment is closed.
            NavigationAccessibilityController controller = (NavigationAccessibilityController) value;
            controller.lastFocusOnFragment = controller.lastFocus;
        }
        // Search is reset before the new content is added, so the fragment appears with no active
        // search.
        this.mSearchController.resetSearch();
        this.mSettingsFragmentManagerFacade.addContent(fragment);
    }

    /**
     * Unlike showFragment, this launches first and resets search afterwards.
     */
    public final void startActivity(Intent intent) {
        this.mActivity.startActivity(intent);
        this.mSearchController.resetSearch();
    }
}
