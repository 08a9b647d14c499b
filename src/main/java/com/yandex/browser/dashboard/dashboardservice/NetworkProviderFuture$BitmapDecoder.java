package com.yandex.browser.dashboard.dashboardservice;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yandex.browser.utils.NetworkFetchTask;

import java.io.ByteArrayInputStream;

/**
 * Decodes a fetched icon into a bitmap. Moved, body unchanged, out of
 * com.google.mlkit.common.internal.zzfApp (classId 16).
 */
public final class NetworkProviderFuture$BitmapDecoder implements NetworkFetchTask.Function {
    @Override
    public Object apply(ByteArrayInputStream stream) {
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        Bitmap.Config config;
        Object result;
        // RGBA_F16 bitmaps are narrowed to ARGB_8888. Every other config is returned as decoded.
        if (bitmap.getConfig() == Bitmap.Config.RGBA_F16) {
            config = Bitmap.Config.ARGB_8888;
            // A mutable bitmap is reconfigured in place. An immutable one is copied, and the copy
            // is also immutable because isMutable() is false here.
            if (bitmap.isMutable()) {
                bitmap.setConfig(config);
                result = bitmap;
            } else {
                result = bitmap.copy(config, bitmap.isMutable());
            }
        } else {
            result = bitmap;
        }

        return result;
    }
}
