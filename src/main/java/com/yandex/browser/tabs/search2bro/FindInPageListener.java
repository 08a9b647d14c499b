/*
 * Routes find-in-page start and stop events to one of two targets chosen at construction. With an
 * autohide manager, the events set or clear its find-in-page hide lock. With a browser-controls
 * view controller, both events simply ask it to re-evaluate visibility. Each constructor leaves
 * the other target null, and that null check picks the branch.
 */
package com.yandex.browser.tabs.search2bro;

import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;

final class FindInPageListener implements FindInPageController.Listener {
    private final Search2BroAutohideManager mSearch2BroAutohideManager;
    private final Search2BroBrowserControlsViewController mBrowserControlsViewController;

    /**
     * Used by the autohide manager, which then treats find-in-page as a reason not to hide the
     * controls.
     */
    FindInPageListener(Search2BroAutohideManager search2BroAutohideManager) {
        mSearch2BroAutohideManager = search2BroAutohideManager;
        mBrowserControlsViewController = null;
    }

    FindInPageListener(Search2BroBrowserControlsViewController browserControlsViewController) {
        mSearch2BroAutohideManager = null;
        mBrowserControlsViewController = browserControlsViewController;
    }

    @Override
    public void onFindInPageActivated() {
        // A null check chooses the target, so exactly one of the two constructors must have been
        // used.
        if (mSearch2BroAutohideManager != null) {
            mSearch2BroAutohideManager.setLockHideStatus(Search2BroAutohideManager.LOCK_FIND_IN_PAGE, true);
        } else {
            mBrowserControlsViewController.updateControlsVisibility();
        }
    }

    @Override
    public void onFindInPageStopped() {
        if (mSearch2BroAutohideManager != null) {
            mSearch2BroAutohideManager.setLockHideStatus(Search2BroAutohideManager.LOCK_FIND_IN_PAGE, false);
        } else {
            mBrowserControlsViewController.updateControlsVisibility();
        }
    }
}
