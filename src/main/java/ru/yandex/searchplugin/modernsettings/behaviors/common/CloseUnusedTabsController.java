/*
 * Handles a click on a settings preference by resetting the search controller held by the settings
 * router and then opening one of three settings fragments in that router's activity. The integer
 * given at construction picks the fragment, and the router is fetched through the lazy holder on
 * every click.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.common;

import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.preferences.fragments.AliceResponseLanguageSettingsFragment;
import com.yandex.browser.preferences.fragments.CloseUnusedTabsSettingsFragment;
import com.yandex.browser.preferences.fragments.ScheduleCacheClearSettingsFragment;

import ru.yandex.searchplugin.modernsettings.router.SearchAppSettingsRouter;

public final class CloseUnusedTabsController implements PreferenceController {

    // Selects which settings screen is opened on click.
    public final int variant;
    /**
     * Each click casts what get() returns to SearchAppSettingsRouter, so the holder must supply
     * that type.
     */
    public final Lazy router;

    public CloseUnusedTabsController(Lazy router, int variant) {
        this.variant = variant;
        this.router = router;
    }

    @Override
    public void onClick() {
        // Variant 0 opens the unused-tabs screen and 1 opens the Alice response language screen.
        switch(this.variant) {
            case 0: {
                SearchAppSettingsRouter settingsRouter = (SearchAppSettingsRouter)this.router.get();
                settingsRouter.mSearchController.resetSearch();
                // All three branches pass the same arguments and differ only in the fragment class
                // name.
                SettingsOpenHelper.openSettings(0, 1, settingsRouter.mActivity, "modern settings",
                        CloseUnusedTabsSettingsFragment.class.getName());
                return;
            }
            case 1: {
                SearchAppSettingsRouter settingsRouter = (SearchAppSettingsRouter)this.router.get();
                settingsRouter.mSearchController.resetSearch();
                SettingsOpenHelper.openSettings(0, 1, settingsRouter.mActivity, "modern settings",
                        AliceResponseLanguageSettingsFragment.class.getName());
                return;
            }
            // Any variant other than 0 or 1, negatives included, opens the scheduled cache
            // clearing screen.
            default: {
                SearchAppSettingsRouter settingsRouter = (SearchAppSettingsRouter)this.router.get();
                settingsRouter.mSearchController.resetSearch();
                SettingsOpenHelper.openSettings(0, 1, settingsRouter.mActivity, "modern settings",
                        ScheduleCacheClearSettingsFragment.class.getName());
            }
        }
    }
}
