/*
 * Routes voice-reader playback callbacks to one of several receivers, chosen once by kind when the
 * listener is built. The same kind picks the branch in both onModelChanged and onStateChanged, so
 * each instance always forwards to the same receiver. The receiving controller re-derives its
 * display state on every callback. The manager wrapper caches the model and then fans the call
 * out. The dispatcher is reached only through a weak reference, so this listener does not keep it
 * alive.
 */
package com.yandex.browser.tabs.alicereader;

import com.yandex.voicereader.VoiceReaderModel;
import com.yandex.voicereader.state.PlaybackListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * Behaviour depends on kind, and target must be of the matching type or the cast throws. Kind 0
 * targets AliceReaderController, 1 BroVoiceReaderManagerWrapper, 2 a weakly held dispatcher; any
 * other value does nothing.
 */
public final class AliceReaderController$ForwardingPlaybackListener implements PlaybackListener {
    /**
     * Fixed at construction; any value other than 0, 1 or 2 turns both callbacks into no-ops.
     */
    public final int kind;
    public final Object target;

    public AliceReaderController$ForwardingPlaybackListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 2 code casts target to WeakReference, so this constructor is the one to use for a
     * dispatcher; passing a bare dispatcher with kind 2 to the other constructor would throw a
     * ClassCastException on the first callback.
     */
    public AliceReaderController$ForwardingPlaybackListener(WeakVoicePlaybackDispatcher weakVoicePlaybackDispatcher) {
        this.kind = 2;
        this.target = new WeakReference(weakVoicePlaybackDispatcher);
    }

    @Override // com.yandex.voicereader.state.PlaybackListener
    public final void onModelChanged(VoiceReaderModel voiceReaderModel) {
        switch (this.kind) {
            case 0:
                ((AliceReaderController) this.target).updateState();
                return;
            case 1:
                BroVoiceReaderManagerWrapper broVoiceReaderManagerWrapper = (BroVoiceReaderManagerWrapper) this.target;
                // The model is stored before the listeners run, so any listener that reads the
                // wrapper's mVoiceReaderModel during this callback already sees the new model.
                broVoiceReaderManagerWrapper.mVoiceReaderModel = voiceReaderModel;
                Iterator it = broVoiceReaderManagerWrapper.mListeners.iterator();
                while (it.hasNext()) {
                    ((PlaybackListener) it.next()).onModelChanged(voiceReaderModel);
                }
                return;
            case 2:
                WeakVoicePlaybackDispatcher weakVoicePlaybackDispatcher = (WeakVoicePlaybackDispatcher) ((WeakReference) this.target).get();
                // Once the dispatcher has been garbage-collected, get() returns null and the
                // callback is dropped without error.
                if (weakVoicePlaybackDispatcher != null) {
                    Iterator dispatcherIterator = weakVoicePlaybackDispatcher.mListeners.iterator();
                    while (dispatcherIterator.hasNext()) {
                        ((PlaybackListener) dispatcherIterator.next()).onModelChanged(voiceReaderModel);
                    }
                    return;
                }
                return;
            default:
                // The player model kind is created by no file (VoiceReaderPlayerModel listens
                // through its own playbackListener), so it is cut.
                return;
        }
    }

    @Override // com.yandex.voicereader.state.PlaybackListener
    public final void onStateChanged(int state) {
        switch (this.kind) {
            case 0:
                ((AliceReaderController) this.target).updateState();
                return;
            case 1:
                // Unlike onModelChanged, nothing is stored on the wrapper here; the state is only
                // passed on to its listeners.
                Iterator it = ((BroVoiceReaderManagerWrapper) this.target).mListeners.iterator();
                while (it.hasNext()) {
                    ((PlaybackListener) it.next()).onStateChanged(state);
                }
                return;
            case 2:
                WeakVoicePlaybackDispatcher weakVoicePlaybackDispatcher = (WeakVoicePlaybackDispatcher) ((WeakReference) this.target).get();
                if (weakVoicePlaybackDispatcher != null) {
                    Iterator dispatcherIterator = weakVoicePlaybackDispatcher.mListeners.iterator();
                    while (dispatcherIterator.hasNext()) {
                        ((PlaybackListener) dispatcherIterator.next()).onStateChanged(state);
                    }
                    return;
                }
                return;
            default:
                // The player model kind is cut, as in onModelChanged.
                return;
        }
    }
}
