/*
 * Builds a fresh omnibox action button style on each computeStyle() call from the current tab and
 * theme state. The constructor stores a variant number, a theme helper and a shared helper.
 * computeStyle() reads the tab profile's incognito flag, the dark theme state and the accent flag
 * to pick a background drawable. It then picks a go or find label from the current suggest, takes
 * the text appearance from the shared helper, and packs these with three flags into a new
 * OmniboxActionButtonStyle. Nothing is cached, so each result reflects state at call time.
 */
package ru.yandex.searchplugin.navigation.suggest.appearance;

import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.suggest.omnibox.BaseOmniboxActionButtonStyleController;
import com.yandex.suggest.omnibox.OmniboxActionButtonStyle;
import com.yandex.yazeka.R;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;

import yads.ThemeHelper;

public final class ComplexOmniboxTextActionButtonStyleController extends BaseOmniboxActionButtonStyleController {
    // Selects which button style variant computeStyle() produces.
    public final int classId;
    /**
     * computeStyle() casts this helper's tabProfile and darkTheme to TabProfile and DarkTheme, so
     * those fields must hold those types or the call throws ClassCastException.
     */
    public final ThemeHelper themeHelper;
    /**
     * Every variant takes its text appearance from this helper's getCurrentActionTextAppearance().
     */
    public final b styleControllerHelper;

    /**
     * The int is stored unchecked as classId; values other than 0 and 1 fall to the default
     * branch.
     */
    public ComplexOmniboxTextActionButtonStyleController(ThemeHelper themeHelper, b sharedHelper, int i) {
        this.classId = i;
        this.themeHelper = themeHelper;
        this.styleControllerHelper = sharedHelper;
    }

    @Override
    public final OmniboxActionButtonStyle computeStyle() {
        // classId 0 shows the text without the icon and 1 the icon without the text; any other
        // value keeps the default flags (text shown, no icon). isEnabled keeps its default.
        switch (this.classId) {
            case 0:
                TabProfile tabProfile = (TabProfile) this.themeHelper.tabProfile;
                // Incognito is tested first, so an incognito tab with dark theme on still gets the
                // incognito background; the accent flag is not read in this variant.
                int drawable = tabProfile.isIncognito() ? R.drawable.suggest_complex_omnibox_action_button_incognito_background : ((DarkTheme) this.themeHelper.darkTheme).isEnabled() ? R.drawable.suggest_complex_omnibox_reasoning_background_dark : R.drawable.suggest_complex_omnibox_reasoning_background;
                boolean currentSuggestIsNavigation = getCurrentSuggestIsNavigation();
                b sharedHelper = this.styleControllerHelper;
                // A navigation suggest gets the go label, any other suggest the find label; the
                // other branches use the same rule.
                int navigativeActionTextRes = currentSuggestIsNavigation ? R.string.omnibox_go_button_suggest_text : R.string.omnibox_find_button_suggest_text;
                int currentActionTextAppearance = sharedHelper.getCurrentActionTextAppearance();
                return new OmniboxActionButtonStyle(drawable, currentActionTextAppearance, navigativeActionTextRes, true, false, true);
            case 1:
                TabProfile tabProfile2 = (TabProfile) this.themeHelper.tabProfile;
                // Order is incognito, then dark theme, then accent; accent gives the red
                // background in both dark and light, so only non-accent themes differ, for example
                // dark on and accent off gives gray_dark.
                int drawable2 = tabProfile2.isIncognito() ? R.drawable.suggest_omnibox_action_button_yandex_incognito_rounded : ((DarkTheme) this.themeHelper.darkTheme).isEnabled() ? this.themeHelper.isAccentTheme ? R.drawable.suggest_omnibox_action_button_yandex_theme_red_rounded : R.drawable.suggest_omnibox_action_button_yandex_gray_dark_rounded : this.themeHelper.isAccentTheme ? R.drawable.suggest_omnibox_action_button_yandex_theme_red_rounded : R.drawable.suggest_omnibox_action_button_yandex_theme_gray_rounded;
                boolean currentSuggestIsNavigation2 = getCurrentSuggestIsNavigation();
                b sharedHelper2 = this.styleControllerHelper;
                int navigativeActionTextRes2 = currentSuggestIsNavigation2 ? R.string.omnibox_go_button_suggest_text : R.string.omnibox_find_button_suggest_text;
                int currentActionTextAppearance2 = sharedHelper2.getCurrentActionTextAppearance();
                return new OmniboxActionButtonStyle(drawable2, currentActionTextAppearance2, navigativeActionTextRes2, false, true, true);
            default:
                TabProfile tabProfile3 = (TabProfile) this.themeHelper.tabProfile;
                // Same drawable rule as case 1; only the flags below differ.
                int drawable3 = tabProfile3.isIncognito() ? R.drawable.suggest_omnibox_action_button_yandex_incognito_rounded : ((DarkTheme) this.themeHelper.darkTheme).isEnabled() ? this.themeHelper.isAccentTheme ? R.drawable.suggest_omnibox_action_button_yandex_theme_red_rounded : R.drawable.suggest_omnibox_action_button_yandex_gray_dark_rounded : this.themeHelper.isAccentTheme ? R.drawable.suggest_omnibox_action_button_yandex_theme_red_rounded : R.drawable.suggest_omnibox_action_button_yandex_theme_gray_rounded;
                boolean currentSuggestIsNavigation3 = getCurrentSuggestIsNavigation();
                b sharedHelper3 = this.styleControllerHelper;
                int navigativeActionTextRes3 = currentSuggestIsNavigation3 ? R.string.omnibox_go_button_suggest_text : R.string.omnibox_find_button_suggest_text;
                int currentActionTextAppearance3 = sharedHelper3.getCurrentActionTextAppearance();
                // Same flag triple as case 0 but with the rounded backgrounds of case 1.
                return new OmniboxActionButtonStyle(drawable3, currentActionTextAppearance3, navigativeActionTextRes3, true, false, true);
        }
    }
}
