/*
 * Groups the controllers and dispatchers of one wow view into final fields set once in the
 * constructor, and forwards tab closing to the alert dialog builder delegate. The parts include
 * the header, splash, state, touch and view controllers, plus attach, destroy and show
 * dispatchers. Other code reaches these parts through the public fields; the fullscreen listener,
 * for example, reads stateController to change the view state. The constructor arguments are
 * assigned in a different order from the parameter list, but each goes to the field of the same
 * role.
 */
package com.yandex.browser.turboapps.wow;

import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.turboapps.wow.splash.WowSplash2Controller;
import com.yandex.browser.utils.AlertDialogBuilder;

public final class WowFacade {
    public final ActivitiesInit attachDispatcher;
    public final WowDestroyDispatcher destroyDispatcher;
    public final WowHeaderViewController headerViewController;
    public final WowSplash2Controller splashController;
    public final WowViewStateController stateController;
    public final WowViewTouchController touchController;
    public final WowViewController viewController;
    public final OneShotInvoker showDispatcher;
    public final AlertDialogBuilder delegate;

    public WowFacade(WowHeaderViewController headerViewController, WowViewStateController stateController, WowViewController viewController, WowFirstShow show, WowSplash2Controller splashController, ActivitiesInit attachDispatcher, WowDestroyDispatcher destroyDispatcher, OneShotInvoker showDispatcher, AlertDialogBuilder alertDialogBuilder, WowViewTouchController touchController) {
        this.headerViewController = headerViewController;
        this.stateController = stateController;
        this.viewController = viewController;
        this.touchController = touchController;
        this.splashController = splashController;
        this.attachDispatcher = attachDispatcher;
        this.destroyDispatcher = destroyDispatcher;
        this.showDispatcher = showDispatcher;
        this.delegate = alertDialogBuilder;
    }

    /**
     * Closes the tab through its delegate; the type is one of the wow close types 1 to 4.
     */
    public void closeTab(int closeType) {
        // The type goes to the delegate unchecked, so its range depends only on the caller.
        delegate.closeTab(closeType);
    }
}
