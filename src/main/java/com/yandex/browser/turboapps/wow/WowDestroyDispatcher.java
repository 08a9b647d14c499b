package com.yandex.browser.turboapps.wow;

import org.chromium.base.ObserverList;

/**
 * One per wow component: the listeners that the turbo app tab tells once, on destroy (the merged
 * com.yandex.pay.NucErrorHandlerImpl's kind 6, here under the name its listener and its component
 * accessor give).
 */
public final class WowDestroyDispatcher {
    public ObserverList<WowDestroyDispatcher$DestroyListener> listeners;
}
