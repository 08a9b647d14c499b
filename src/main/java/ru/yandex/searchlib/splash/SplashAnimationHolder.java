/*
 * Animation handle that a splash screen resets, starts and cancels as window focus changes.
 */
package ru.yandex.searchlib.splash;

public interface SplashAnimationHolder {
    void resetState();

    void start();

    void cancel();
}
