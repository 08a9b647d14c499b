/*
 * Looks up the fragment held in the activity's web view fragment container and returns it only if
 * it is a WebViewFragment. Otherwise, including when the container is empty, it returns null.
 */
package com.yandex.browser.webview;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yazeka.R;

public final class WebViewFragmentNavigator {
    public final AppCompatActivity activity;

    public WebViewFragmentNavigator(YandexBrowserMainActivity activity) {
        this.activity = activity;
    }

    public final WebViewFragment findWebViewFragment() {
        Fragment findFragmentById = activity.getSupportFragmentManager().findFragmentById(R.id.webview_fragment_container);
        if (findFragmentById instanceof WebViewFragment) {
            return (WebViewFragment) findFragmentById;
        }
        return null;
    }
}
