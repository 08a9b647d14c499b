/*
 * Ties theme subscription to a tab's lifetime, starting when the tab is created with web contents.
 * When a controller is present, this updater's single themeObserver is added to the controller's
 * list. A destroy listener is then registered on the tab lifecycle, and it later removes that same
 * instance.
 */
package com.yandex.browser.infobars.theme;

import com.yandex.browser.lib.tab.TabCreateWithWebContents;
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.yatagan.Optional;

/**
 * Subscribes each tab to info bar theme changes while the tab lives.
 */
public final class InfoBarThemeUpdater implements TabCreateWithWebContents {

    public final InfoBarContainerHolder infoBarContainerHolder;
    public final Optional<InfoBarThemeController> themeController;
    public final TabLifecycleImpl tabObservable;
    /**
     * Created once per updater, so the add and the later remove refer to the identical object.
     */
    public final InfoBarThemeUpdater$$ExternalSyntheticLambda0 themeObserver;

    public InfoBarThemeUpdater(
            final InfoBarContainerHolder infoBarContainerHolder,
            final Optional<InfoBarThemeController> themeController,
            final TabLifecycleImpl tabObservable) {
        this.infoBarContainerHolder = infoBarContainerHolder;
        this.themeController = themeController;
        this.tabObservable = tabObservable;

        themeObserver = new InfoBarThemeUpdater$$ExternalSyntheticLambda0(this, 0);
    }

    @Override
    public final void onTabCreateWithWebContents() {
        // A null value means the Optional is empty; the tab then gets neither an observer nor a
        // destroy listener.
        InfoBarThemeController controller = (InfoBarThemeController) themeController.value;
        if (controller != null) {
            controller.observers.addObserver(themeObserver);
            tabObservable.addDestroyListener(
                    new InfoBarThemeUpdater$$ExternalSyntheticLambda1(controller, this)
            );
        }
    }
}
