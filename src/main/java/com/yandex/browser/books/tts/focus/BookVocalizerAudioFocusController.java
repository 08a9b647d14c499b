/*
 * Holds what is needed to request audio focus: an AudioManager that may be null, a focus-change
 * listener bound to this controller, the current focus code, and whether focus was received.
 */
package com.yandex.browser.books.tts.focus;

import com.yandex.browser.books.tts.BookVocalizer;

import android.content.Context;
import android.media.AudioManager;

import com.yandex.alice.audio.AudioFocusManager$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class BookVocalizerAudioFocusController {

    /**
     * Built only on first access, shared by all instances.
     */
    public static final Lazy FOCUS_ERROR$delegate = LazyKt.lazy(new BookVocalizerAudioFocusController$FocusError());

    public final AudioFocusManager$$ExternalSyntheticLambda0 audioManagerListener;

    public final AudioManager audioManager;

    public int focus;

    public boolean audioFocusReceived;

    public BookVocalizer.EventsListener listener;

    public BookVocalizerAudioFocusController(Context context) {
        AudioManager audioManager;
        // The service may be missing or of another type, so audioManager is left null instead of
        // failing a cast; callers must check it before use.
        Object systemService = context.getSystemService("audio");
        if (systemService instanceof AudioManager) {
            audioManager = (AudioManager) systemService;
        } else {
            audioManager = null;
        }
        this.audioManager = audioManager;
        // The listener receives this controller, so its callbacks act on this instance.
        this.audioManagerListener = new AudioFocusManager$$ExternalSyntheticLambda0(this, 2);
        this.focus = 2;
    }
}
