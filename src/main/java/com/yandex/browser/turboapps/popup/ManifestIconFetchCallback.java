package com.yandex.browser.turboapps.popup;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.yandex.browser.helpers.UrlIconHelper$IconCallback;

import java.util.List;

import org.chromium.base.Callback;

/**
 * Kind 24 of the merged BooksLibBridge lambda: a finished fetch answers every request waiting on
 * its URL and clears them, so the next request for that URL starts a new fetch. No bitmap answers
 * null.
 */
public final class ManifestIconFetchCallback implements UrlIconHelper$IconCallback {
    private final ManifestBasedAppIconProvider provider;

    public ManifestIconFetchCallback(ManifestBasedAppIconProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onIconFetchFinished(String url, Bitmap bitmap) {
        List<Callback<Drawable>> listeners = provider.iconFetchListeners.remove(url);
        if (listeners == null) {
            return;
        }
        Drawable icon = bitmap != null ? new BitmapDrawable(provider.activity.getResources(), bitmap) : null;
        for (Callback<Drawable> listener : listeners) {
            listener.onResult(icon);
        }
    }
}
