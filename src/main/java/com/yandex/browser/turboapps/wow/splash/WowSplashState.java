/*
 * Gives each splash state an enter step and an exit step to run.
 */
package com.yandex.browser.turboapps.wow.splash;

public abstract class WowSplashState {
    public abstract void enter();

    public abstract void exit();
}
