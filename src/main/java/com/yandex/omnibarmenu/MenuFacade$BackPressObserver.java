/*
 * Holds its facade; MenuFacade registers one with the back dispatcher when a dispatcher is
 * present.
 */
package com.yandex.omnibarmenu;

public final class MenuFacade$BackPressObserver {
    public final MenuFacade facade;

    public MenuFacade$BackPressObserver(MenuFacade menuFacade) {
        this.facade = menuFacade;
    }
}
