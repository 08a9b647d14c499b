/*
 * Contract for asynchronously obtaining a turbo app icon for a URL as a Drawable passed to a
 * callback.
 */
package com.yandex.browser.turboapps.popup;

import android.graphics.drawable.Drawable;

import org.chromium.base.Callback;
import org.chromium.content_public.browser.WebContents;

public interface TurboAppIconProvider {

    void fetchIcon(WebContents webContents, String pwaUrl, Callback<Drawable> callback);
}
