/*
 * Implements SsdkOmniboxCaptureCacheDirProvider while holding only the main activity, stored as an
 * AppCompatActivity, and declares no methods of its own.
 */
package com.yandex.browser.yazeka.attachments.data;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.suggest.attachments.SsdkOmniboxCaptureCacheDirProvider;

public final class YazekaSsdkOmniboxCaptureCacheDirProvider implements SsdkOmniboxCaptureCacheDirProvider {

    public final AppCompatActivity activity;

    public YazekaSsdkOmniboxCaptureCacheDirProvider(YandexBrowserMainActivity activity) {
        this.activity = activity;
    }
}
