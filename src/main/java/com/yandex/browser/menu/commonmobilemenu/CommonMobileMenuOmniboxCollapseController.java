/*
 * Connects an omnibox collapse helper to the menu switch controller once tab dependencies have
 * been created with native. The constructor only stores the omnibar layout, the collapse
 * controller, the activator, the orientation controller and an optional lazy menu switch
 * controller. When the tab dependency callback arrives and that controller is present, it is
 * resolved and given an observer built around this instance, which gives the observer these
 * fields. When the Optional is empty, nothing is registered.
 */
package com.yandex.browser.menu.commonmobilemenu;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.omnibar.bars.address.phone.MenuSwitchController;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar;
import com.yandex.browser.tabs.turboapps.header.BrowserTurboAppHeaderContainer$4;
import com.yandex.browser.ui.OrientationController;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

public final class CommonMobileMenuOmniboxCollapseController implements TabDependenciesCreateWithNative {
    /**
     * Holds a Lazy that supplies a MenuSwitchController, or nothing when that controller is not
     * provided.
     */
    public final Optional menuSwitchController;
    public final OmniboxCollapseController omniboxCollapseController;
    public final OmnibarLayout omnibarLayout;
    public final Activator activator;
    public final OrientationController orientationController;

    public CommonMobileMenuOmniboxCollapseController(Search2BroOmnibar omnibarLayout, OmniboxCollapseController omniboxCollapseController, Optional optional, Activator activator, OrientationController orientationController) {
        this.omnibarLayout = omnibarLayout;
        this.omniboxCollapseController = omniboxCollapseController;
        this.menuSwitchController = optional;
        this.activator = activator;
        this.orientationController = orientationController;
    }

    @Override // com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
    public final void onTabDependenciesCreateWithNative() {
        // Resolving the Lazy here, rather than in the constructor, defers obtaining the controller
        // until native tab dependencies exist.
        Lazy menuSwitchControllerLazy = (Lazy) this.menuSwitchController.value;
        if (menuSwitchControllerLazy != null) {
            MenuSwitchController controller = (MenuSwitchController) menuSwitchControllerLazy.get();
            // Each call builds a new observer instance, so a repeated callback would register a
            // second observer.
            BrowserTurboAppHeaderContainer$4 observer = new BrowserTurboAppHeaderContainer$4(this, 1);
            controller.mObservers.addObserver(observer);
        }
    }
}
