/*
 * Links the redesigned bottom toolbar's visibility to find-in-page. The constructor subscribes
 * this controller to activity callbacks and omnibar view creation, then attaches a listener to the
 * find-in-page controller that toggles the toolbar. onActivityDestroy detaches that same listener.
 * The find-in-page controller is resolved through a Lazy on both attach and detach, and a null
 * result skips that step. Tab-dependency creation needs no work here.
 */
package com.yandex.yazeka.browsercontrols.bottom.redesigned.integration;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;
import com.yandex.yatagan.Lazy;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.browsercontrols.bottom.standard.YazekaExternalTitleViewProviderOnCreateListener;

public final class YazekaRedesignedBottomControlViewController implements ActivityDestroy, TabDependenciesCreate {
    public final YazekaRedesignedBottomControlViewProvider yazekaRedesignedBottomControlViewProvider;
    public final Lazy findInPageController;
    /**
     * Kept in a field so the exact instance added in the constructor can be removed on activity
     * destroy.
     */
    public final FindInPageController.Listener findInPageListener;

    public YazekaRedesignedBottomControlViewController(YazekaRedesignedBottomControlViewProvider yazekaRedesignedBottomControlViewProvider, Lazy findInPageController, OmnibarViewProvider omnibarViewProvider, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.yazekaRedesignedBottomControlViewProvider = yazekaRedesignedBottomControlViewProvider;
        this.findInPageController = findInPageController;
        this.findInPageListener = new FindInPageController.Listener() {
            // The bottom bar hides while the find bar is open and shows again when it closes.
            @Override
            public void onFindInPageActivated() {
                yazekaRedesignedBottomControlViewProvider.setToolbarVisibility(android.view.View.GONE);
            }

            @Override
            public void onFindInPageStopped() {
                yazekaRedesignedBottomControlViewProvider.setToolbarVisibility(android.view.View.VISIBLE);
            }
        };
        // Registering with the dispatcher is what makes onActivityDestroy run, and that is where
        // the find-in-page listener is detached.
        activityCallbackDispatcher.addListener(this);
        // Registered before the find-in-page lookup, so the omnibar callback is in place even when
        // no controller is available.
        omnibarViewProvider.addListener(new YazekaExternalTitleViewProviderOnCreateListener(this, 1));
        // Resolved once, at construction: if this yields null, the listener is never attached and
        // find-in-page never changes the toolbar's visibility.
        FindInPageController controllerVal = (FindInPageController) findInPageController.get();
        if (controllerVal != null) {
            controllerVal.addListener(this.findInPageListener);
        }
    }

    @Override
    public final void onActivityDestroy() {
        // Removes the same listener instance that was added; a null controller means there is
        // nothing to remove.
        FindInPageController controllerVal = (FindInPageController) this.findInPageController.get();
        if (controllerVal != null) {
            controllerVal.removeListener(this.findInPageListener);
        }
    }

    @Override
    public final void onTabDependenciesCreate() {
    }
}
