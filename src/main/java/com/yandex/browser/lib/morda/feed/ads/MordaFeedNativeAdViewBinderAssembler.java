/*
 * Keeps the main browser activity, stored as its AppCompatActivity supertype; the class defines no
 * other behavior.
 */
package com.yandex.browser.lib.morda.feed.ads;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;

public final class MordaFeedNativeAdViewBinderAssembler {

    public final AppCompatActivity activity;

    public MordaFeedNativeAdViewBinderAssembler(YandexBrowserMainActivity yandexBrowserMainActivity) {
        this.activity = yandexBrowserMainActivity;
    }
}
