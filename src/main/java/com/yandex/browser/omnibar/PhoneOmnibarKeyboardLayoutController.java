/*
 * Holds the keyboard, find-in-page, activity, holder-view, omnibar layout and collapse
 * collaborators, and subscribes to the keyboard controller once tab dependencies exist. The
 * constructor only stores references. Registration waits for onTabDependenciesCreate, so nothing
 * here reacts to keyboard changes before that callback has run.
 */
package com.yandex.browser.omnibar;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.BrowserKeyboardController$2;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;
import com.yandex.browser.utils.ActivityHandlerImpl;

import yads.AliceDeviceStateProvider;

public final class PhoneOmnibarKeyboardLayoutController implements TabDependenciesCreate {
    public final KeyboardController mKeyboardController;

    public final FindInPageController mFindInPageController;

    public final ActivityHandler mActivityHandler;

    public final AliceDeviceStateProvider mHolderViewController;

    public final OmnibarLayout mOmnibarLayout;

    public final OmniboxCollapseController mCollapseController;

    /**
     * Arguments arrive as concrete types but are stored as their interfaces.
     * onTabDependenciesCreate depends on the keyboard field still holding a
     * BrowserKeyboardController.
     */
    public PhoneOmnibarKeyboardLayoutController(BrowserKeyboardController keyboardController,
                                          FindInPageController findInPageController,
                                          ActivityHandlerImpl activityHandler,
                                          AliceDeviceStateProvider holderViewController,
                                          OmnibarLayout omnibarLayout,
                                          OmniboxCollapseController collapseController) {
        mKeyboardController = keyboardController;
        mFindInPageController = findInPageController;
        mActivityHandler = activityHandler;
        mHolderViewController = holderViewController;
        mOmnibarLayout = omnibarLayout;
        mCollapseController = collapseController;
    }

    @Override
    public final void onTabDependenciesCreate() {
        // The listener is bound to this controller together with the value 6, passed as given. The
        // cast on the next line succeeds because the constructor only accepts a
        // BrowserKeyboardController for mKeyboardController.
        BrowserKeyboardController$2 listener = new BrowserKeyboardController$2(this, 6);
        ((BrowserKeyboardController) mKeyboardController).addListener(listener);
    }
}
