/*
 * Bundles a ScrollState with a CoroutineScope, plus a mutable selectedTab that starts null because
 * the constructor never sets it.
 */
package com.yandex.smartcamera.compose.kit;

import androidx.compose.foundation.ScrollState;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollableTabData {

    public final ScrollState scrollState;

    public final CoroutineScope coroutineScope;

    public Integer selectedTab;

    public ScrollableTabData(ScrollState scrollState, CoroutineScope coroutineScope) {
        this.scrollState = scrollState;
        this.coroutineScope = coroutineScope;
    }
}
