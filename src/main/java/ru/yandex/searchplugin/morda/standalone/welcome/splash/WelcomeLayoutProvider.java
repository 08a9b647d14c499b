/*
 * Declares one method, provide(), which returns an int chosen by each implementation.
 */
package ru.yandex.searchplugin.morda.standalone.welcome.splash;

public interface WelcomeLayoutProvider {
    int provide();
}
