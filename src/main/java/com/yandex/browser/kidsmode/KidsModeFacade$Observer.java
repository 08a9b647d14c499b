/*
 * Callback registered through KidsModeFacade.addObserver to run when kids mode is switched.
 */
package com.yandex.browser.kidsmode;

public interface KidsModeFacade$Observer {
    void onKidsModeSwitched();
}
