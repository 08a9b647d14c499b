/*
 * Callback that receives either a bitmap or an unavailable notice, each keyed by a string.
 */
package com.yandex.browser.shortcuts;

import android.graphics.Bitmap;

public interface ShortcutIconHelper$ShortcutIconCallback {
    void onIconAvailable(String str, Bitmap bitmap);

    void onIconUnavailable(String str);
}
