package com.yandex.browser;

/**
 * Hands the application component to a fragment or view that needs it to build its own.
 */
public interface AppComponentProvider {
    MainApplicationComponent getAppComponent();
}
