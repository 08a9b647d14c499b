/*
 * View side of a splash screen: builds its UI, opens settings, closes.
 */
package ru.yandex.searchlib.splash;

import ru.rustore.sdk.pushclient.handler.h;

public interface SplashView {

    void initUi(boolean isOptInMode, h uiConfigHolder);

    void showSettings(h uiConfigHolder);

    void close();
}
