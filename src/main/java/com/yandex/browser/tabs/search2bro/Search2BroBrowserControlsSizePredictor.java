/*
 * Predicts the pixel heights of the top and bottom browser controls before any view is measured,
 * using dimension resources and feature flags. The constructor resolves every height once and
 * stores it in final fields. The two getters only pick among those stored values for a given tab
 * type, or return 0. The getters read the feature flags again on each call, while the constructor
 * read them once. If a flag changes after construction, the stored sums and the getter branches
 * can therefore disagree.
 */
package com.yandex.browser.tabs.search2bro;

import android.content.res.Resources;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.GridTabManagerFeature;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.browser.config.ZenEvictionFeature;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.yazeka.R;

public final class Search2BroBrowserControlsSizePredictor {
    public final int mBottomBarCollapsedHeight;
    /**
     * Full bottom-bar height; it includes the omnibox row only when the omnibox sits in the bottom
     * bar.
     */
    public final int mBottomBarExpectedSize;
    public final int mBottomBarSingleRowExpectedSize;
    public final int mN21OmniboxAdditionalMarginBottom;
    public final int mOmniboxExpectedSize;
    public final int yazekaAdditionalMargins;

    public Search2BroBrowserControlsSizePredictor(Resources resources) {
        // Both control flags choose the same phone omnibox height; only when neither is on is the
        // generic height used.
        if (Features.SEARCHAPP_CONTROLS.isEnabled()) {
            this.mOmniboxExpectedSize = resources.getDimensionPixelSize(R.dimen.search2bro_omnibox_height_phone);
        } else if (Features.TWEAK_SEARCHAPP_CONTROLS.isEnabled()) {
            this.mOmniboxExpectedSize = resources.getDimensionPixelSize(R.dimen.search2bro_omnibox_height_phone);
        } else {
            this.mOmniboxExpectedSize = resources.getDimensionPixelSize(R.dimen.search2bro_omnibox_height);
        }
        if (Config.isYazekaApp()) {
            this.mBottomBarSingleRowExpectedSize = resources.getDimensionPixelSize(R.dimen.yazeka_bottom_bar_height);
        } else {
            this.mBottomBarSingleRowExpectedSize = resources.getDimensionPixelSize(R.dimen.search2bro_bottom_bar_height);
        }
        this.mN21OmniboxAdditionalMarginBottom = resources.getDimensionPixelSize(R.dimen.search2bro_omnibox_bottom_margin_n21);
        this.yazekaAdditionalMargins = resources.getDimensionPixelSize(R.dimen.yazeka_top_bar_additional_margin);
        // With e.g. a single row of 56 px, an omnibox of 44 px and a margin of 8 px,
        // bottom-omnibox mode gives 56 + 44 + 8 = 108 px; Yazeka or top-omnibox mode gives 56.
        if (Config.isYazekaApp() || !CompositeConditions.searchAppBottomControlsEnabled()) {
            this.mBottomBarExpectedSize = this.mBottomBarSingleRowExpectedSize;
        } else {
            this.mBottomBarExpectedSize = this.mBottomBarSingleRowExpectedSize + this.mOmniboxExpectedSize + this.mN21OmniboxAdditionalMarginBottom;
        }
        // getDimensionPixelOffset truncates the converted size, while the other fields use
        // getDimensionPixelSize, which rounds and keeps a non-zero size at least 1 px.
        this.mBottomBarCollapsedHeight = resources.getDimensionPixelOffset(R.dimen.search2bro_bottom_bar_collapsed_height);
    }

    public final int getExpectedBottomControlHeight(TabTypeController$TabType tabType) {
        // In bottom-omnibox mode the result is 0, the single row, or the full two-row size,
        // depending on the tab type.
        if (CompositeConditions.searchAppBottomControlsEnabled()) {
            // Sections and weather sections can hide the whole bar through their own
            // hide_bottom_bar_on_sections parameter, each read from a different feature.
            if (tabType == TabTypeController$TabType.SECTIONS) {
                SectionsFeature sections = Features.SECTIONS;
                if (ConfigCore.getParam_gJ3kvFI(sections, "hide_bottom_bar_on_sections", false)) {
                    return 0;
                }
            } else if (tabType != TabTypeController$TabType.WEATHER_SECTIONS) {
                GridTabManagerFeature omniboxVisibility = Features.OMNIBOX_VISIBILITY;
                boolean dragAndDropEnabled = ConfigCore.getParam_gJ3kvFI(omniboxVisibility, omniboxVisibility.dragAndDropEnabledParam, false);
                boolean isSerp = tabType == TabTypeController$TabType.SERP;
                // The full size applies only outside Yazeka, and only for SERP without
                // drag-and-drop, for DEFAULT, or for TURBOAPP when the title sits inside the
                // omnibox; every other tab type falls to the single row.
                if (!(dragAndDropEnabled && isSerp) && !Config.isYazekaApp() && (isSerp
                        && !ConfigCore.getParam_gJ3kvFI(omniboxVisibility, omniboxVisibility.dragAndDropEnabledParam, false)
                        || tabType == TabTypeController$TabType.DEFAULT || tabType == TabTypeController$TabType.TURBOAPP
                        && Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isEnabled())) {
                    return this.mBottomBarExpectedSize;
                }
            } else {
                ZenEvictionFeature weatherFeature = Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE;
                if (ConfigCore.getParam_gJ3kvFI(weatherFeature, "hide_bottom_bar_on_sections", false)) {
                    return 0;
                }
            }
            // Reached by sections or weather tabs whose hide parameter is off, and by tab types
            // that did not qualify above.
            return this.mBottomBarSingleRowExpectedSize;
        }
        // Without bottom controls, the constructor stored the single-row height here, provided the
        // condition has not changed since.
        return this.mBottomBarExpectedSize;
    }

    public final int getExpectedTopControlHeight(TabTypeController$TabType tabType) {
        // The omnibox lives in the bottom bar in this mode, so the top has no controls unless the
        // redesign flag moves them back.
        if (CompositeConditions.searchAppBottomControlsEnabled() && !Features.YAZEKA_BROWSER_CONTROLS_REDESIGN.isEnabled()) {
            return 0;
        }
        boolean isYazekaApp = Config.isYazekaApp();
        // For example, an omnibox of 44 px and a margin of 8 px give 52 px; in Yazeka a 4 px extra
        // margin makes 56 px.
        int n21TotalHeight = this.mOmniboxExpectedSize + this.mN21OmniboxAdditionalMarginBottom;
        if (isYazekaApp) {
            n21TotalHeight += this.yazekaAdditionalMargins;
        }
        // Cases are ordinals of the tab type.
        switch (tabType.ordinal()) {
            case 1: {
                GridTabManagerFeature omniboxVisibility = Features.OMNIBOX_VISIBILITY;
                // The parameter is read, but the height does not depend on it.
                ConfigCore.getParam_gJ3kvFI(omniboxVisibility, omniboxVisibility.dragAndDropEnabledParam, false);
                return n21TotalHeight;
            }
            // These ordinals always get no top controls; reordering the enum constants would
            // change which tab types land here.
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
            case 15:
            case 16:
                return 0;
            // Ordinals 13 and 14 hide the omnibox only when their own hide_omnibox parameter is
            // set; otherwise they break out and get the full height.
            case 13: {
                NightMode rhythm = Features.RHYTHM_PRETENDING_TO_BE_NATIVE;
                if (ConfigCore.getParam_gJ3kvFI(rhythm, "hide_omnibox", false)) {
                    return 0;
                }
                break;
            }
            case 14: {
                NightMode market = Features.MARKET_PRETENDING_TO_BE_NATIVE;
                if (ConfigCore.getParam_gJ3kvFI(market, "hide_omnibox", false)) {
                    return 0;
                }
                break;
            }
            // Ordinals not listed get the full top height.
            default:
                break;
        }
        return n21TotalHeight;
    }
}
