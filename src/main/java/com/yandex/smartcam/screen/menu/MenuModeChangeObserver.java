/*
 * Forwards screen mode changes to one of two controllers, picked by classId. With 0, it stores the
 * new mode id on a MenuControllerImpl, removes every mode-specific menu item and then asks the
 * controller to refresh its menu UI. With any other value, it passes the mode id and its
 * promo-allowed flag to the promo engine's automatic promo controller. The controller object and
 * classId must match, since each branch casts to its own type.
 */
package com.yandex.smartcam.screen.menu;

import com.yandex.smartcam.menu.IMenuItem;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.menu.UpdatableMenuItem;
import com.yandex.smartcam.screen.mode.ModeChangeObserver;
import com.yandex.smartcamera.promo.impl.view.PromoViewControllerImpl;
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class MenuModeChangeObserver implements ModeChangeObserver {
    // 0: menu controller observer, otherwise promo view controller observer.
    public final int classId;
    /**
     * Stored as Object and cast in onModeChange to the type that classId implies. A mismatched
     * pair throws ClassCastException on the first mode change.
     */
    public final Object menuController;

    public MenuModeChangeObserver(Object controller, int classId) {
        this.classId = classId;
        this.menuController = controller;
    }

    @Override
    public final void onModeChange(SmartCameraScreenMode smartCameraScreenMode) {
        switch (this.classId) {
            case 0:
                MenuControllerImpl menuControllerImpl = (MenuControllerImpl) this.menuController;
                menuControllerImpl.currentModeId = smartCameraScreenMode.getId();
                LinkedHashSet linkedHashSet = menuControllerImpl.specificItems;
                Iterator it = linkedHashSet.iterator();
                // Items are removed through the iterator, which empties the LinkedHashSet while
                // walking it without ConcurrentModificationException. After the loop,
                // specificItems is empty.
                while (it.hasNext()) {
                    IMenuItem iMenuItem = (IMenuItem) it.next();
                    // Items that are not UpdatableMenuItem are still removed, just without
                    // clearing any subscribers.
                    UpdatableMenuItem updatableMenuItem = iMenuItem instanceof UpdatableMenuItem ? (UpdatableMenuItem) iMenuItem : null;
                    if (updatableMenuItem != null) {
                        updatableMenuItem.subscribers.clear();
                    }
                    it.remove();
                }
                menuControllerImpl.updateMenuUi();
                return;
            default:
                PromoViewControllerImpl promoViewControllerImpl = (PromoViewControllerImpl) this.menuController;
                promoViewControllerImpl.promoEngine.automaticPromoController.onModeChange(smartCameraScreenMode.getId(), smartCameraScreenMode.getPromoAllowed());
                return;
        }
    }
}
