/*
 * Splash screen operations. NewSplashActivity calls initUi through this interface at the end of
 * onCreate.
 */
package ru.yandex.searchlib.splash;

import ru.rustore.sdk.pushclient.handler.PushHandler;

public interface SplashView {

    void initUi(boolean isOptInMode, PushHandler uiConfigHolder);

    void showSettings(PushHandler uiConfigHolder);

    void close();
}
