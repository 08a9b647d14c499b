/*
 * Tracks per-session state for three complex-navigation tooltips (on the search page, on a site
 * and for opened tabs) and keeps a show counter for each in CommonPreferences. The constructor
 * reads each counter. When the value is not 0, 2 or 4, it marks that tooltip as done for this
 * session and stores the counter plus one. A counter that is still eligible is advanced only when
 * a listener such as TooltipLoadingListener actually shows the tooltip. Such listeners read these
 * flags and counters, check shouldShowAnyTooltip first, and unregister siteProgressListener after
 * showing a tooltip.
 */
package com.yandex.browser.tabs.navigation.complexnav;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipViewController;
import com.yandex.browser.progress.GenericProgressController;
import com.yandex.browser.progress.ProgressListener;
import com.yandex.browser.progress.phone.PhoneProgressController;
import com.yandex.browser.tabs.controls.EarlyTabTypeEvents;
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController;
import com.yandex.yatagan.Optional;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ComplexNavTooltipController {

    public final OmnibarTooltipViewController tooltipViewController;
    public final GenericProgressController progressController;
    public final Optional<TabFolderBottomsheetController> folderBottomSheetController;

    /**
     * Slot for the progress listener that TooltipLoadingListener removes from the progress
     * controller once a tooltip has been shown; while it is null, nothing is removed.
     */
    public ProgressListener siteProgressListener;

    /*
     * Тултип может показываться в сессии, только если счётчик показов равен одному из этих значений.
     */
    public final List<Integer> countOpensToShowTooltip = CollectionsKt.listOf(0, 2, 4);

    /*
     * Флаги: тултип уже показан в текущей сессии или в этой сессии не показывается.
     */
    public boolean tooltipOnSerpShownInCurrentSession;
    public boolean tooltipOnSiteShownInCurrentSession;
    public boolean tooltipShowOpenedTabsInCurrentSession;

    public ComplexNavTooltipController(CommonPreferencesWrapperImpl preferencesWrapper,
                                       OmnibarTooltipViewController tooltipViewController,
                                       PhoneProgressController progressController,
                                       Optional<TabFolderBottomsheetController> folderBottomSheetController,
                                       EarlyTabTypeEvents earlyTabTypeEvents) {
        this.tooltipViewController = tooltipViewController;
        this.progressController = progressController;
        this.folderBottomSheetController = folderBottomSheetController;

        earlyTabTypeEvents.observable
                .addObserver(new SerpWebTabHolder$1(this, 2));

        // Worked cycle for one counter. A stored 1 is not in the list, so the flag is set and 2 is
        // stored. Next session 2 is eligible and the flag stays false. Showing the tooltip stores
        // 3. Next session 3 is skipped and 4 is stored. After 4 is shown, every later session just
        // keeps incrementing, and the tooltip never becomes eligible again.
        if (!countOpensToShowTooltip.contains(getTooltipOnSerpShownCount())) {
            tooltipOnSerpShownInCurrentSession = true;
            CommonPreferences.setInt(getTooltipOnSerpShownCount() + 1, "pref_complex_nav_tooltip_on_serp_shown_count");
        }

        if (!countOpensToShowTooltip.contains(getTooltipOnSiteShownCount())) {
            tooltipOnSiteShownInCurrentSession = true;
            CommonPreferences.setInt(getTooltipOnSiteShownCount() + 1, "pref_complex_nav_tooltip_on_site_shown_count");
        }

        if (!countOpensToShowTooltip.contains(getTooltipShowOpenedTabsCount())) {
            tooltipShowOpenedTabsInCurrentSession = true;
            CommonPreferences.setInt(getTooltipShowOpenedTabsCount() + 1, "pref_complex_nav_tooltip_show_opened_tabs");
        }
    }

    // Тултипы не показываются, пока открыт диалог папки вкладок
    public final boolean shouldShowAnyTooltip() {
        // An empty Optional gives a null value, meaning there is no folder sheet whose dialog
        // could block tooltips.
        TabFolderBottomsheetController controller = folderBottomSheetController.value;
        boolean isOpen = controller != null && controller.tabFolderSessionnessObserver.lastDialog != null;
        return !isOpen;
    }

    public final int getTooltipOnSerpShownCount() {
        // The default of 0 means a missing key counts as eligible, so the first session can show
        // the tooltip.
        return CommonPreferences.getInt("pref_complex_nav_tooltip_on_serp_shown_count", 0);
    }

    public final int getTooltipOnSiteShownCount() {
        return CommonPreferences.getInt("pref_complex_nav_tooltip_on_site_shown_count", 0);
    }

    public final int getTooltipShowOpenedTabsCount() {
        return CommonPreferences.getInt("pref_complex_nav_tooltip_show_opened_tabs", 0);
    }
}
