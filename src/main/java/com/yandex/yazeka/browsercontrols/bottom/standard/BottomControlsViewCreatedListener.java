/*
 * Runs setup when a view provider finishes creating its view, with the integer given at
 * construction choosing the setup branch so one class serves several providers. Code 0 attaches
 * the bottom bar into the created view group. Code 1 adds the address bar view to the bottom bar
 * and hooks the controller's find-in-page listener. Any other code passes the created view to the
 * menu button registrator through a registration listener.
 */
package com.yandex.yazeka.browsercontrols.bottom.standard;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider$OnCreateListener;
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonRegistrator;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;
import com.yandex.yazeka.YazekaMenuButtonRegistratorImpl$$ExternalSyntheticLambda0;

import kotlin.Lazy;

import com.yandex.yazeka.YazekaMenuButtonRegistratorImpl;

public final class BottomControlsViewCreatedListener implements BaseViewProvider$OnCreateListener {

    public final int classId;
    public final YazekaBottomControlViewController controller;

    public BottomControlsViewCreatedListener(YazekaBottomControlViewController controller, int i) {
        this.classId = i;
        this.controller = controller;
    }

    @Override
    public final void onViewCreate(BaseViewProvider viewProvider) {
        int i = this.classId;
        YazekaBottomControlViewController controller = this.controller;
        switch (i) {
            case 0:
                // The cast assumes this provider's view is a ViewGroup; any other view type throws
                // ClassCastException here.
                ViewGroup view = (ViewGroup) viewProvider.getView();

                controller.bottomBarViewProvider.attachTo(view);
                return;
            case 1:
                // Reading the lazy value builds the address bar view through its initializer on
                // first access; later reads return the same view.
                controller.bottomBarViewProvider.addAddressBar((View) ((Lazy) controller.addressBarViewLazy).getValue());
                FindInPageController findInPageController = (FindInPageController) controller.findInPageController.get();
                // The find-in-page provider may yield null, and then no listener is added, so the
                // bottom bar is not hidden while the find bar is open.
                if (findInPageController != null) {
                    findInPageController.addListener(controller.findInPageListener);
                }
                ((View) ((Lazy) controller.addressBarViewLazy).getValue()).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                return;
            default:
                YazekaMenuButtonRegistratorImpl sharedStateHolder = controller.yazekaMenuButtonRegistrator;

                // The registration listener captures both the registrator and this freshly created
                // view.
                View view2 = viewProvider.getView();

                ((MenuButtonRegistrator) sharedStateHolder.c).addRegistrationListener(
                        new YazekaMenuButtonRegistratorImpl$$ExternalSyntheticLambda0(sharedStateHolder, view2)
                );
        }
    }
}
