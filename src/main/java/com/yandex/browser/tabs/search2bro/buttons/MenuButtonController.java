/*
 * Omnibox menu button that is always put at place 4; MenuButtonRegistrar attaches the menu
 * controller to its view.
 */
package com.yandex.browser.tabs.search2bro.buttons;

/**
 * Кнопка меню.
 */
public final class MenuButtonController extends ImageViewOmniboxButtonBase {
    public MenuButtonController(ButtonControllerDependencies mDependencies, int viewId) {
        super(mDependencies, viewId);
    }

    @Override
    public void applyConfiguration(OmniboxButtonConfiguration configuration) {
        setPlace(4);
    }

    @Override
    public void onClick() {
    }
}
