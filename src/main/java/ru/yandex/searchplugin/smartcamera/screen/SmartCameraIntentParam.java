/*
 * Base for typed intent-extra keys: each subclass supplies a name, and fromIntent reads the extra
 * stored under that name with the prefix KEY_ added.
 */
package ru.yandex.searchplugin.smartcamera.screen;

import android.content.Intent;
import android.os.BaseBundle;

public abstract class SmartCameraIntentParam<T> {

    public final String paramKey;
    public final String bundleKey;

    public SmartCameraIntentParam(String str) {
        this.paramKey = str;
        this.bundleKey = "KEY_".concat(str);
    }

    public final T fromIntent(Intent intent) {
        BaseBundle extras = intent.getExtras();
        // Returns null when the intent has no extras. The cast to T is unchecked under erasure, so
        // a value of the wrong type fails only where the caller uses it.
        return extras == null ? null : (T) extras.get(this.bundleKey);
    }
}
