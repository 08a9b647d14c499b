/*
 * Handles a click on a tablet settings category by asking the tablet settings router to show the
 * matching screen. A single class serves twelve destinations, chosen by mTypeId. Ids 0 to 9 each
 * pass a newly built category fragment to replaceContent, id 10 calls the router's dark theme
 * opener instead, and any other id falls through to the translator category. The id is fixed at
 * construction, so each category row needs its own controller instance.
 */
package com.yandex.browser.preferences.behavior.feeds;

import com.yandex.app.lib.preferences.behavior.PreferenceController;
import com.yandex.browser.preferences.fragments.TabletContentBlockingCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletDeveloperCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletExtensionsCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletFeedsCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletOtherCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletOverlayCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletPasswordsSettingsCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletPrivacyCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletSearchCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletTabGroupsCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletTranslatorCategoryFragment;
import com.yandex.browser.preferences.navigation.TabletSettingsRouterImpl;

public final class TabletFeedsCategoryController implements PreferenceController {
    // Selects which settings category this controller opens on click
    public final int mTypeId;
    public final TabletSettingsRouterImpl mSettingsRouter;

    /**
     * The router comes first and the id second in the parameter list, the reverse of the order in
     * which the fields are assigned.
     */
    public TabletFeedsCategoryController(TabletSettingsRouterImpl tabletSettingsRouterImpl, int typeId) {
        this.mTypeId = typeId;
        this.mSettingsRouter = tabletSettingsRouterImpl;
    }

    @Override // com.yandex.app.lib.preferences.behavior.PreferenceController
    public final void onClick() {
        // A new fragment instance is built on every click, so this controller keeps no fragment
        // between clicks.
        switch (this.mTypeId) {
            case 0:
                this.mSettingsRouter.replaceContent(new TabletFeedsCategoryFragment());
                return;
            case 1:
                this.mSettingsRouter.replaceContent(new TabletContentBlockingCategoryFragment());
                return;
            case 2:
                this.mSettingsRouter.replaceContent(new TabletDeveloperCategoryFragment());
                return;
            case 3:
                this.mSettingsRouter.replaceContent(new TabletExtensionsCategoryFragment());
                return;
            case 4:
                this.mSettingsRouter.replaceContent(new TabletOtherCategoryFragment());
                return;
            case 5:
                this.mSettingsRouter.replaceContent(new TabletOverlayCategoryFragment());
                return;
            case 6:
                this.mSettingsRouter.replaceContent(new TabletPasswordsSettingsCategoryFragment());
                return;
            case 7:
                this.mSettingsRouter.replaceContent(new TabletPrivacyCategoryFragment());
                return;
            case 8:
                this.mSettingsRouter.replaceContent(new TabletSearchCategoryFragment());
                return;
            case 9:
                this.mSettingsRouter.replaceContent(new TabletTabGroupsCategoryFragment());
                return;
            // Id 10 is the only case that does not pass a fragment to replaceContent; it uses the
            // router's dedicated dark theme method instead.
            case 10:
                this.mSettingsRouter.openDarkThemeSettings();
                return;
            // Every id outside 0 to 10, negative ones included, opens the translator category, so
            // an unexpected id lands there rather than failing.
            default:
                this.mSettingsRouter.replaceContent(new TabletTranslatorCategoryFragment());
                return;
        }
    }
}
