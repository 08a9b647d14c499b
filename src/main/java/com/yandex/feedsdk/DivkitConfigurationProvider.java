package com.yandex.feedsdk;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import okio.PriorityQueue;

public interface DivkitConfigurationProvider {
    /**
     * Supplies the configuration for a given context and lifecycle.
     */
    PriorityQueue provide(Context context, Lifecycle lifecycle);
}
