/*
 * Relays entering and leaving a yellow skin tab to one of five kinds of target, chosen by classId.
 * 0 is the controls view controller, 1 the titlebar background controller, 2 the title view
 * controller, 3 the omnibox controller, and any other value an omnibox button. Entering copies
 * colors or flags from the skin parameters onto the target and refreshes it. Leaving clears those
 * values and refreshes the target against its current state or theme. target must have the type
 * that classId selects, or the cast throws ClassCastException.
 */
package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.omnibar.bars.address.phone.Search2BroTitlebarBackgroundController;
import com.yandex.browser.omnibar.bars.address.theme.PaintData;
import com.yandex.browser.omnibar.bars.address.view.Search2BroTitleViewController;
import com.yandex.browser.tabs.search2bro.buttons.ImageViewOmniboxButtonBase;
import com.yandex.browser.yellowskin.VersionedYellowSkinParams;
import com.yandex.browser.yellowskin.VersionedYellowSkinStyle;

public final class YellowSkinObserver implements Search2BroYellowskinController.Observer {
    public final Object target;
    public final int classId;
    public YellowSkinObserver(final Object target, final int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public void onEnteredYellowSkinTab(VersionedYellowSkinParams skinParams) {
        switch (classId) {
            case 0:
                Search2BroBrowserControlsViewController obj = (Search2BroBrowserControlsViewController) target;
                // With search app bottom controls enabled the style is not stored, so paint keeps
                // using PaintData colors. The two fullscreen flags below are set either way.
                if (!CompositeConditions.searchAppBottomControlsEnabled()) {
                    obj.mYellowSkinStyle = skinParams.getYellowSkinStyle();
                }

                obj.mIsYellowSkinFullscreen = skinParams.getFullscreen();
                obj.mIsYellowSkinHideBntOnFullscreen = skinParams.getHideBntOnFullscreen();
                // Visibility is recomputed before repainting; both read the flags just set.
                obj.updateControlsVisibility();
                PaintData paintData = obj.mPaintControllerCore.getActualPaintData();
                obj.paint(paintData);
                break;
            case 1:
                VersionedYellowSkinStyle yellowSkinStyle = skinParams.getYellowSkinStyle();
                Search2BroTitlebarBackgroundController obj2 = (Search2BroTitlebarBackgroundController) target;
                // A style switches the background to the cached yellow skin state with its omnibox
                // input tint. With no style, the tint is cleared and the state follows the current
                // theme.
                if (yellowSkinStyle != null) {
                    obj2.mYellowSkinTintColor = yellowSkinStyle.getOmniboxInputColor();
                    obj2.mStateSwitcher.transit(obj2.mStateHolderCache.get(Search2BroTitlebarBackgroundController.YellowSkin.YELLOW_SKIN),
                            false, true);
                } else {
                    obj2.mYellowSkinTintColor = null;
                    obj2.updateState(obj2.mThemeController.mCurrentTheme);
                }
                break;
            case 2:
                Search2BroTitleViewController obj3 = (Search2BroTitleViewController) target;
                // Yellow skin mode is turned on even when no text color override is applied.
                obj3.mInYellowSkinMode = true;
                if (!CompositeConditions.searchAppBottomControlsEnabled()) {
                    VersionedYellowSkinStyle skinParams2 = skinParams.getYellowSkinStyle();
                    if (skinParams2 != null) {
                        obj3.mOverriddenTextColor = skinParams2.getOmniboxTextColor();
                    } else {
                        obj3.mOverriddenTextColor = null;
                    }
                }

                // The text color is refreshed before the bar title, so the title is updated after
                // the override is in place.
                obj3.updateTitleViewTextColor();
                Boolean yellow = true;
                obj3.updateBarTitle(yellow);
                break;
            case 3:
                Search2BroOmniboxController con = (Search2BroOmniboxController) target;
                // Guarded so a repeated enter event does not lay out the omnibox again.
                if (!con.inYellowSkinTab) {
                    con.inYellowSkinTab = true;
                    con.updateOmniboxLayout();
                }
                break;
            default:
                VersionedYellowSkinStyle style = skinParams.getYellowSkinStyle();
                ImageViewOmniboxButtonBase base = (ImageViewOmniboxButtonBase) target;
                // A null style clears the button override, so applyTheme falls back to the current
                // theme's color.
                if (style != null) {
                    base.mOverriddenButtonColor = style.getOmniboxButtonsColor();
                } else {
                    base.mOverriddenButtonColor = null;
                }
                base.applyTheme(base.mDependencies.themeController.mCurrentTheme);
        }
    }
    /** Undoes what onEnteredYellowSkinTab set, for the same target. */
    @Override
    public void onLeftYellowSkinTab() {
        switch (classId) {
            case 0:
                Search2BroBrowserControlsViewController obj = (Search2BroBrowserControlsViewController) target;
                // Clearing the style makes paint take the top color from PaintData again.
                // Visibility is recomputed before repainting, as on entering.
                obj.mYellowSkinStyle = null;
                obj.mIsYellowSkinFullscreen = false;
                obj.mIsYellowSkinHideBntOnFullscreen = false;
                obj.updateControlsVisibility();
                obj.paint(obj.mPaintControllerCore.getActualPaintData());
                break;
            case 1:
                Search2BroTitlebarBackgroundController obj2 = (Search2BroTitlebarBackgroundController) target;
                obj2.mYellowSkinTintColor = null;
                obj2.updateState(obj2.mThemeController.mCurrentTheme);
                break;
            case 2:
                Search2BroTitleViewController obj3 = (Search2BroTitleViewController) target;
                obj3.mInYellowSkinMode = false;
                obj3.mOverriddenTextColor = null;
                obj3.updateTitleViewTextColor();
                obj3.updateBarTitle(true);
                break;
            case 3:
                Search2BroOmniboxController con = (Search2BroOmniboxController) target;
                // Same guard as on entering: the layout is redone only when the flag actually
                // changes.
                if (con.inYellowSkinTab) {
                    con.inYellowSkinTab = false;
                    con.updateOmniboxLayout();
                }
                break;
            default:
                ImageViewOmniboxButtonBase base = (ImageViewOmniboxButtonBase) target;
                // Clearing the override lets applyTheme use the current theme's button color.
                base.mOverriddenButtonColor = null;
                base.applyTheme(base.mDependencies.themeController.mCurrentTheme);
        }
    }
}
