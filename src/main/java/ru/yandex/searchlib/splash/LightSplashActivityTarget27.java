/*
 * Empty subclass that behaves exactly as LightSplashActivity, under another class name.
 */
package ru.yandex.searchlib.splash;

public class LightSplashActivityTarget27 extends LightSplashActivity {
}
