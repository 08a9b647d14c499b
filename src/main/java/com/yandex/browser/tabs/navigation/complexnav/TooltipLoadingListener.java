/*
 * A progress listener that shows one complex-navigation tooltip when a page load finishes. classId
 * selects which one: 0 shows the site tooltip and any other value shows the opened-tabs tooltip.
 * After showing, it increments that tooltip's stored counter, sets its session flag, and
 * unregisters whatever listener inlineController.siteProgressListener holds. inlineController
 * gates the display and owns that listener slot, while tooltipController supplies the view
 * controller and counters.
 */
package com.yandex.browser.tabs.navigation.complexnav;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipData;
import com.yandex.browser.omnibar.tooltip.OmnibarTooltipViewController;
import com.yandex.browser.progress.GenericProgressController;
import com.yandex.browser.progress.ProgressListener;
import com.yandex.yazeka.R;

public final class TooltipLoadingListener implements ProgressListener {
    /**
     * Chooses the branch in onLoadingStateChange; only 0 is tested explicitly.
     */
    public final int classId;
    public final ComplexNavTooltipController inlineController;
    public final GenericProgressController progressController;
    public final ComplexNavTooltipController tooltipController;

    public TooltipLoadingListener(ComplexNavTooltipController complexNavTooltipController, GenericProgressController genericProgressContoller, ComplexNavTooltipController complexNavTooltipController2, int classId) {
        this.classId = classId;
        this.inlineController = complexNavTooltipController;
        this.progressController = genericProgressContoller;
        this.tooltipController = complexNavTooltipController2;
    }

    @Override
    public final void onLoadingStateChange(boolean isLoading) {
        ForceSpotterOff islandBottomBarFeature;
        int i;
        switch (this.classId) {
            case 0:
                // Only the end of a load counts. While loading, or while the folder dialog is
                // open, the method returns with no state change, so the next load end tries again.
                if (isLoading || !this.inlineController.shouldShowAnyTooltip()) {
                    return;
                }
                OmnibarTooltipViewController omnibarTooltipViewController = this.tooltipController.tooltipViewController;
                islandBottomBarFeature = Features.ISLAND_BOTTOM_BAR;
                // The island bottom bar feature switches only the visible text; the accessibility
                // text is the same in both variants.
                i = islandBottomBarFeature.isEnabled() ? R.string.searchapp_complex_nav_island_tooltip_on_site_text : R.string.searchapp_complex_nav_tooltip_on_site_text;
                omnibarTooltipViewController.showTooltip(new OmnibarTooltipData(1, i, 7000, islandBottomBarFeature.getTooltipClosable(), R.string.searchapp_complex_nav_tooltip_on_site_a11y, 0, null, 192));
                ComplexNavTooltipController complexNavTooltipController = this.tooltipController;
                // The counter is advanced only when the tooltip is actually shown. For example, 0
                // becomes 1, which the constructor skips next session (storing 2) before it
                // becomes eligible again.
                CommonPreferences.setInt(complexNavTooltipController.getTooltipOnSiteShownCount() + 1, "pref_complex_nav_tooltip_on_site_shown_count");
                complexNavTooltipController.tooltipOnSiteShownInCurrentSession = true;
                // The listener removed is the one in the controller's slot, not necessarily this
                // instance; if the slot is null, nothing is unregistered here.
                ProgressListener progressListener = this.inlineController.siteProgressListener;
                if (progressListener != null) {
                    this.progressController.removeListener(progressListener);
                }
                break;
            // Reached for every classId other than 0, including negative values.
            default:
                if (isLoading || !this.inlineController.shouldShowAnyTooltip()) {
                    return;
                }
                OmnibarTooltipViewController omnibarTooltipViewController2 = this.tooltipController.tooltipViewController;
                islandBottomBarFeature = Features.ISLAND_BOTTOM_BAR;
                // Unlike the site tooltip, this text has no island bottom bar variant.
                i = R.string.searchapp_complex_nav_tooltip_show_opened_tabs;
                omnibarTooltipViewController2.showTooltip(new OmnibarTooltipData(2, i, 7000, islandBottomBarFeature.getTooltipClosable(), R.string.searchapp_complex_nav_tooltip_show_opened_tabs_a11y, 0, null, 192));
                ComplexNavTooltipController complexNavTooltipController2 = this.tooltipController;
                // Same counting cycle as the site tooltip, but on the opened-tabs key.
                CommonPreferences.setInt(complexNavTooltipController2.getTooltipShowOpenedTabsCount() + 1, "pref_complex_nav_tooltip_show_opened_tabs");
                complexNavTooltipController2.tooltipShowOpenedTabsInCurrentSession = true;
                ProgressListener progressListener2 = this.inlineController.siteProgressListener;
                if (progressListener2 != null) {
                    this.progressController.removeListener(progressListener2);
                }
                break;
        }
    }
}
