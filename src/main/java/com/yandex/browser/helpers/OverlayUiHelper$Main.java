/*
 * Reports an overlay as shown when the activator is active, when the tab manager's flow state is
 * active, or when the optional inside panel's layer is visible and its panel is opened. The
 * activator and the tab manager are fetched from their providers on every call. The inside facade
 * comes from an optional lazy that may be absent.
 */
package com.yandex.browser.helpers;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.inside.InsideFacade;
import com.yandex.browser.inside.view.InsideView;
import com.yandex.browser.tabs.TabManager;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import javax.inject.Provider;

public final class OverlayUiHelper$Main implements OverlayUiHelper {
    public final Lazy mActivator;
    public final Lazy mInsideFacade;
    public final Lazy mTabManager;

    public OverlayUiHelper$Main(Lazy activator, Lazy tabManager, Optional insideFacadeLazy) {
        this.mActivator = activator;
        this.mTabManager = tabManager;
        // Unwraps the optional. When no facade is bound, the field stays null, and
        // isDisplayingOverlayUi checks for that before use.
        this.mInsideFacade = (Lazy) insideFacadeLazy.value;
    }

    @Override // com.yandex.browser.helpers.OverlayUiHelper
    public final boolean isDisplayingOverlayUi() {
        if (!((Activator) this.mActivator.get()).isActive() && !((TabManager) this.mTabManager.get()).isFlowStateActive()) {
            Provider insideFacade = this.mInsideFacade;
            if (insideFacade != null) {
                InsideView view = ((InsideFacade) insideFacade.get()).mView;
                if (view.mLayerVisible && view.isPanelOpened()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
