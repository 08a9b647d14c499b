/*
 * Keeps playback controls behind a weak reference, alongside a listener list and a forwarding
 * playback listener that is constructed with this dispatcher.
 */
package com.yandex.browser.tabs.alicereader;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

import java.lang.ref.WeakReference;

public final class WeakVoicePlaybackDispatcher {
    public WeakReference mControls;
    public final SingleIteratorObserverList mListeners = new SingleIteratorObserverList();
    public final AliceReaderController$ForwardingPlaybackListener mPlaybackWatcher = new AliceReaderController$ForwardingPlaybackListener(this);
}
