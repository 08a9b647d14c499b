/*
 * Records the first time the menu is shown as a UI interaction. The constructor subscribes to the
 * menu controller events. The first onMenuShow sets the resettable flag, then the main flag, and
 * unsubscribes, so later shows change nothing.
 */
package com.yandex.browser.popup.interactions;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.menu.MenuControllerEvents;
import com.yandex.browser.base.menu.MenuControllerEvents$Observer;

public final class MenuInteraction implements ActivityCreate, MenuControllerEvents$Observer {
    public final MenuControllerEvents mMenuControllerEvents;
    public final UIInteractions mUiInteractions;

    public MenuInteraction(UIInteractions uiInteractions, MenuControllerEvents menuControllerEvents) {
        this.mUiInteractions = uiInteractions;
        this.mMenuControllerEvents = menuControllerEvents;
        // Registers while being constructed, so events can arrive before onActivityCreate is
        // called.
        menuControllerEvents.addObserver(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    @Override // com.yandex.browser.base.menu.MenuControllerEvents$Observer
    public final void onMenuShow() {
        UIInteractions uiInteractions = this.mUiInteractions;
        uiInteractions.mResettableUiInteractions.updateValue(true);
        uiInteractions.updateValue(true);
        // Removes itself through the events' mObservers list, so the flags are set at most once
        // per instance.
        this.mMenuControllerEvents.mObservers.removeObserver(this);
    }
}
