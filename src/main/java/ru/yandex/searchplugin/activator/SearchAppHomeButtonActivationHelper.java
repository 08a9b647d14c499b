/*
 * Chooses which ActivationEntry the home button uses. Incognito always gets its own entry.
 * Otherwise, when the flex NTP secondary-screens state is present and reports shown, the
 * ISLAND_BOTTOM_BAR string parameter "morda_screen_restore_mode" picks among three entries; when
 * it is absent or not shown, the boolean "keep_morda_state" picks between two.
 */
package ru.yandex.searchplugin.activator;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.config.IslandBottomBarFeature$MordaScreenRestoreMode;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpSecondaryScreensShownState;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SearchAppHomeButtonActivationHelper {

    /**
     * Its value may be null, in which case the restore-mode branch is skipped entirely.
     */
    public final Optional flexNtpSecondaryScreensShownState;

    public SearchAppHomeButtonActivationHelper(
            final Optional flexNtpSecondaryScreensShownState
    ) {
        this.flexNtpSecondaryScreensShownState = flexNtpSecondaryScreensShownState;
    }

    public final ActivationEntry getHomeActivationEntry(boolean inIncognito) {
        if (inIncognito) {
            return ActivationEntry.INCOGNITO_HOME_BUTTON_SEARCH_APP;
        }
        final FlexNtpSecondaryScreensShownState flexNtpScreensShownState =
                (FlexNtpSecondaryScreensShownState) flexNtpSecondaryScreensShownState.value;
        if (flexNtpScreensShownState != null && flexNtpScreensShownState.isShown()) {
            final ForceSpotterOff islandBottomBar = Features.ISLAND_BOTTOM_BAR;
            // The enum constants are passed so the config string can be matched against them, with
            // RESET as the fallback when no value matches.
            final Enum[] restoreModes = (Enum[]) IslandBottomBarFeature$MordaScreenRestoreMode.$ENTRIES
                    .toArray(new IslandBottomBarFeature$MordaScreenRestoreMode[0]);
            final IslandBottomBarFeature$MordaScreenRestoreMode restoreMode =
                    (IslandBottomBarFeature$MordaScreenRestoreMode) ConfigCore.getEnumFromStringEnumParam_eHnfSfg(
                            islandBottomBar, "morda_screen_restore_mode",
                            IslandBottomBarFeature$MordaScreenRestoreMode.RESET, restoreModes);
            // Cases follow the enum's declaration order: ordinal 0 gives the plain entry, 1 keeps
            // the main screen but clears the back stack, and 2 keeps its state; any other ordinal
            // returns null.
            switch (restoreMode.ordinal()) {
                case 0:
                    return ActivationEntry.HOME_BUTTON_SEARCH_APP;
                case 1:
                    return ActivationEntry.HOME_BUTTON_SEARCH_APP_KEEP_MORDA_CLEAR_BACKSTACK;
                case 2:
                    return ActivationEntry.HOME_BUTTON_SEARCH_APP_KEEP_MORDA_STATE;
                default:
                    bl0$$ExternalSyntheticLambda0.m();
                    return null;
            }
        }
        final ForceSpotterOff islandBottomBar = Features.ISLAND_BOTTOM_BAR;
        // With no shown secondary screens, the flag defaults to false, so the plain entry is
        // returned unless config turns it on.
        if (ConfigCore.getParam_gJ3kvFI(islandBottomBar, "keep_morda_state", false)) {
            return ActivationEntry.HOME_BUTTON_SEARCH_APP_KEEP_MORDA_STATE;
        }
        return ActivationEntry.HOME_BUTTON_SEARCH_APP;
    }
}
