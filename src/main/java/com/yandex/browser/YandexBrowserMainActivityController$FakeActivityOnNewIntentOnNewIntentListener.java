/*
 * Holds a back-reference to the main activity controller, which builds one of these in its
 * constructor and passes itself in.
 */
package com.yandex.browser;

public final class YandexBrowserMainActivityController$FakeActivityOnNewIntentOnNewIntentListener {
    public final YandexBrowserMainActivityController controller;

    public YandexBrowserMainActivityController$FakeActivityOnNewIntentOnNewIntentListener(YandexBrowserMainActivityController yandexBrowserMainActivityController) {
        this.controller = yandexBrowserMainActivityController;
    }
}
