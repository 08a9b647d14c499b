/*
 * Activity component contract exposing the dispatcher that receives forwarded activity lifecycle
 * callbacks.
 */
package com.yandex.browser.activity;

import androidx.annotation.NonNull;

public interface BrowserActivityComponent {

    @NonNull
    LifecycleDispatcher lifecycle();
}
