package com.yandex.browser.base.utils;

import android.os.Handler;

/**
 * The main-thread handler of one activity. Nothing posted to it runs after the activity is
 * destroyed.
 */
public interface ActivityHandler {
    Handler getHandler();
}
