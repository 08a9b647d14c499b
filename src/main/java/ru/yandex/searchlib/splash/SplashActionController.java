/*
 * Callbacks a splash view forwards to its controller: view attachment, back, settings and button
 * clicks, plus matching report events.
 */
package ru.yandex.searchlib.splash;

public interface SplashActionController {

    void viewAttached();

    void backPressed();

    void settingsClicked();

    void okClicked();

    void yesClicked();

    void noClicked();

    void reportSplashShown();
    void reportSplashSettings();
    void reportSplashBack();
    void reportSplashAction(String s);
}
