/*
 * Hides the Alice web UI with the app-menu reason whenever the omnibar menu asks to expand. The
 * object subscribes itself to the menu facade when constructed, and the expand data it receives is
 * not read.
 */
package com.yandex.browser.alice.webui;

import com.yandex.browser.alice.webui.di.AliceWebUiDependenciesCreate;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason$AppMenu;
import com.yandex.omnibarmenu.MenuExpandRequestObserver;
import com.yandex.omnibarmenu.MenuExpandRequestObserver$ExpandData;
import com.yandex.omnibarmenu.MenuFacade;

public final class AliceWebUiMenuExpandRequestObserver implements MenuExpandRequestObserver, AliceWebUiDependenciesCreate {
    public final AliceWebUiController controller;

    public AliceWebUiMenuExpandRequestObserver(MenuFacade menuFacade, AliceWebUiController aliceWebUiController) {
        this.controller = aliceWebUiController;
        // Because registration happens in the constructor, creating this object is enough to
        // subscribe it.
        menuFacade.addExpandRequestObserver(this);
    }

    @Override // com.yandex.omnibarmenu.MenuExpandRequestObserver
    public final void onMenuExpandRequested(MenuExpandRequestObserver$ExpandData expandData) {
        this.controller.hide(AliceWebUiHideReason$AppMenu.INSTANCE);
    }
}
