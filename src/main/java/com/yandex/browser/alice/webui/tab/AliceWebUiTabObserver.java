/*
 * Ties the web UI to its Chromium tab's lifecycle while registered between onComponentCreate and
 * onComponentDestroy. A destroyed tab destroys the UI with AppMenu id 7. A hidden tab hides it
 * with TabHide, unless the hide type is 1. The constructor only registers for the component
 * destroy callback.
 */
package com.yandex.browser.alice.webui.tab;

import com.yandex.browser.alice.webui.AliceWebUiController;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason$AppMenu;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason$TabHide;
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;

public final class AliceWebUiTabObserver extends EmptyTabObserver implements AliceWebUiComponentCreate, AliceWebUiComponentDestroy {
    public final TabComponent tabComponent;
    public final AliceWebUiController uiController;

    public AliceWebUiTabObserver(AliceWebUiCallbackDispatcher httpFormData, TabComponent tabComponent, AliceWebUiController aliceWebUiController) {
        this.tabComponent = tabComponent;
        this.uiController = aliceWebUiController;
        httpFormData.addDestroyListener(this);
    }

    @Override
    public final void onComponentCreate() {
        this.tabComponent.getObservable().addObserver(this);
    }

    @Override
    public final void onComponentDestroy() {
        // Removal goes through the observable's observers list, while adding goes through the
        // observable itself. Both must refer to the same registration.
        this.tabComponent.getObservable().observers.removeObserver(this);
    }

    @Override
    public final void onDestroyed(Tab tab) {
        // AppMenu id 7 is not animated, according to its isAnimated switch.
        this.uiController.destroy(AliceWebUiHideReason$AppMenu.INSTANCE$7);
    }

    @Override
    public final void onHidden(ChromiumTab chromiumTab, int i) {
        // A hide type of 1 leaves the UI as it is. Every other value hides it with TabHide, whose
        // animation depends on the feature flag.
        if (i != 1) {
            this.uiController.hide(AliceWebUiHideReason$TabHide.INSTANCE);
        }
    }
}
