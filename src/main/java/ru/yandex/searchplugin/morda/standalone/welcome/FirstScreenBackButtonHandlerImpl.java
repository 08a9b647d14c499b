/*
 * Holds the main activity as a FragmentActivity and keeps no other state or behavior.
 */
package ru.yandex.searchplugin.morda.standalone.welcome;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.YandexBrowserMainActivity;

public final class FirstScreenBackButtonHandlerImpl {
    public final FragmentActivity activity;

    public FirstScreenBackButtonHandlerImpl(YandexBrowserMainActivity activity) {
        this.activity = activity;
    }
}
