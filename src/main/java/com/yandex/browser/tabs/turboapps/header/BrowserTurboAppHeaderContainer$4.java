/*
 * Routes menu-switch callbacks to one of three owners, chosen by switching_field and held untyped
 * in this$0: 0 for BrowserTurboAppHeaderContainer, 1 for
 * CommonMobileMenuOmniboxCollapseController, and any other value for
 * Search2BroBrowserControlsViewController. Each branch casts this$0 without checking, so the
 * caller must pair the selector with an owner of the matching type. Menu-shown changes update the
 * owner's flag or omnibox state, and only selector 1 reacts to expansion offsets.
 */
package com.yandex.browser.tabs.turboapps.header;

import com.yandex.browser.menu.commonmobilemenu.CommonMobileMenuOmniboxCollapseController;
import com.yandex.browser.omnibar.bars.address.phone.MenuSwitchController$Observer;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.tabs.search2bro.Search2BroBrowserControlsViewController;

public final class BrowserTurboAppHeaderContainer$4 implements MenuSwitchController$Observer {
    public final int switching_field;
    public final Object this$0;

    public BrowserTurboAppHeaderContainer$4(Object obj, int i) {
        this.switching_field = i;
        this.this$0 = obj;
    }

    @Override
    public final void onMenuShownChanged(boolean isMenuShown) {
        // Case 0 and the default case write the flag and rerun the owner's visibility update only
        // on a real change, so a repeated identical callback triggers no update.
        switch (this.switching_field) {
            case 0: {
                BrowserTurboAppHeaderContainer container = (BrowserTurboAppHeaderContainer) this.this$0;
                if (container.isMenuShown != isMenuShown) {
                    container.isMenuShown = isMenuShown;
                    container.updateHeaderVisibility();
                    return;
                }
                return;
            }
            case 1: {
                CommonMobileMenuOmniboxCollapseController collapseController = (CommonMobileMenuOmniboxCollapseController) this.this$0;
                // The omnibox is expanded here only when the activator is inactive and the menu
                // has just been hidden; in every other case the collapse state is left alone.
                if (!(collapseController.activator.isActive() || isMenuShown)) {
                    OmniboxCollapseController omniboxCollapseController = collapseController.omniboxCollapseController;
                    if (omniboxCollapseController.mIsCollapsed) {
                        omniboxCollapseController.requestExpand();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                Search2BroBrowserControlsViewController search2BroBrowserControlsViewController = (Search2BroBrowserControlsViewController) this.this$0;
                if (search2BroBrowserControlsViewController.mIsMenuShown != isMenuShown) {
                    search2BroBrowserControlsViewController.mIsMenuShown = isMenuShown;
                    search2BroBrowserControlsViewController.updateControlsVisibility();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onMenuExpansionOffsetChanged(int offset) {
        switch (this.switching_field) {
            case 0:
                break;
            case 1: {
                CommonMobileMenuOmniboxCollapseController collapseController = (CommonMobileMenuOmniboxCollapseController) this.this$0;
                OmniboxCollapseController omniboxCollapseController = collapseController.omniboxCollapseController;
                // While the activator is active or the screen is portrait, offset changes leave
                // the omnibox untouched.
                if (collapseController.activator.isActive() || collapseController.orientationController.isPortrait()) {
                    break;
                }
                boolean isCollapsed = omniboxCollapseController.mIsCollapsed;
                int heightPx = collapseController.omnibarLayout.getHeightPx();
                // With an omnibar height of 56 px, offset 60 collapses an expanded omnibox, offset
                // 30 expands a collapsed one, and offset 60 on a collapsed one changes nothing; an
                // offset equal to the height counts as collapse.
                if (offset >= heightPx && !isCollapsed) {
                    omniboxCollapseController.requestCollapse();
                    break;
                }
                if (offset < heightPx && isCollapsed) {
                    omniboxCollapseController.requestExpand();
                }
                break;
            }
            default:
                break;
        }
    }
}
