/*
 * Supplies a DivkitConfiguration built from an Android context and a lifecycle.
 */
package com.yandex.feedsdk;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

public interface DivkitConfigurationProvider {
    DivkitConfiguration provide(Context context, Lifecycle lifecycle);
}
