/*
 * Holds what a bottom-sheet voice search needs and links it to speech recognition. The constructor
 * stores its dependencies and registers a NeonRecognitionStateListener, passing itself, on the
 * SpeechKit controller. The dialog fragment and the system accessibility manager are built on
 * first getter call and then reused. Both use LazyThreadSafetyMode.NONE, so that first access is
 * not synchronized across threads.
 */
package com.yandex.alice.voice.neon;

import android.content.Context;
import android.os.Bundle;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.alice.AliceAccessibilityController;
import com.yandex.alice.voice.SpeechkitVoiceInputController;
import com.yandex.browser.overlaywindow.FabPopupLayout;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class NeonVoiceSearchViewController {

    @NonNull
    public final SpeechkitVoiceInputController speechkitVoiceInputController;

    @NonNull
    public final AppCompatActivity activity;

    @NonNull
    public final com.yandex.yatagan.Lazy viewLifecycleCoroutineScope;

    @NonNull
    public final com.yandex.yatagan.Lazy makeSearchController;

    @NonNull
    public final Object bottomSheetDialog$delegate;

    @NonNull
    public final Object accessibilityManager$delegate;

    /**
     * Starts as null; nothing in this class assigns it.
     */
    @Nullable
    public Integer _source;

    /**
     * Set to 1 in the constructor.
     */
    public int _finishReason;

    @NonNull
    public final NeonVoiceSearchConfig neonVoiceSearchConfig;

    public NeonVoiceSearchViewController(@NonNull SpeechkitVoiceInputController speechkitVoiceInputController, @NonNull AppCompatActivity appCompatActivity, @NonNull com.yandex.yatagan.Lazy viewLifecycleCoroutineScope, @NonNull com.yandex.yatagan.Lazy makeSearchController, @NonNull FabPopupLayout fabPopupLayout, @NonNull AliceAccessibilityController aliceAccessibilityController, @NonNull NeonVoiceSearchConfig neonVoiceSearchConfig) {
        this.speechkitVoiceInputController = speechkitVoiceInputController;
        this.activity = appCompatActivity;
        this.viewLifecycleCoroutineScope = viewLifecycleCoroutineScope;
        this.makeSearchController = makeSearchController;
        this.neonVoiceSearchConfig = neonVoiceSearchConfig;
        this._finishReason = 1;
        // The dialog and the accessibility manager are built on first access, not here.
        // The dialog reads its config from the "voice_search_config" argument in onCreate.
        this.bottomSheetDialog$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
            NeonVoiceSearchDialogFragment dialog = new NeonVoiceSearchDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("voice_search_config", this.neonVoiceSearchConfig);
            dialog.setArguments(arguments);
            return dialog;
        });
        this.accessibilityManager$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                () -> (AccessibilityManager) this.activity.getSystemService(Context.ACCESSIBILITY_SERVICE));
        // Registration comes after every field is assigned, so the listener gets a fully built
        // controller even if it reads it at once.
        speechkitVoiceInputController.recognitionStateChangeListeners.add(new NeonRecognitionStateListener(this));
    }

    @NonNull
    public final NeonVoiceSearchDialogFragment getBottomSheetDialog() {
        // The first call runs the factory and creates the fragment with its config argument. Later
        // calls return that same instance, so all users share one dialog.
        return (NeonVoiceSearchDialogFragment) ((Lazy) this.bottomSheetDialog$delegate).getValue();
    }

    @Nullable
    public final AccessibilityManager getAccessibilityManager() {
        // Nullable because getSystemService can return null. The result is cached after the first
        // lookup.
        return (AccessibilityManager) ((Lazy) this.accessibilityManager$delegate).getValue();
    }

}
