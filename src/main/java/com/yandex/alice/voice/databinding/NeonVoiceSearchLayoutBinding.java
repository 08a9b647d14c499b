package com.yandex.alice.voice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.yandex.alice.voice.ui.VoiceInputButton;

/**
 * Binding for the voice search layout. Every field is set once in the constructor and holds a
 * non-null view.
 */
public final class NeonVoiceSearchLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout backgroundView;

    @NonNull
    public final FrameLayout bottomSheetFrame;

    @NonNull
    public final LinearLayout bottomSheetRoot;

    @NonNull
    public final AppCompatImageView gradient1;

    @NonNull
    public final AppCompatImageView gradient2;

    @NonNull
    public final AppCompatImageView gradient3;

    @NonNull
    public final AppCompatImageView gradient4;

    @NonNull
    public final View gradientHide;

    @NonNull
    public final TextView recognizedText;

    @NonNull
    public final View topMargin;

    @NonNull
    public final VoiceInputButton voiceInputButton;

    /**
     * Each argument is stored in the field of the same name, and rootView becomes the view
     * returned by getRoot.
     */
    public NeonVoiceSearchLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backgroundView, @NonNull FrameLayout bottomSheetFrame, @NonNull LinearLayout bottomSheetRoot, @NonNull AppCompatImageView gradient1, @NonNull AppCompatImageView gradient2, @NonNull AppCompatImageView gradient3, @NonNull AppCompatImageView gradient4, @NonNull View gradientHide, @NonNull FrameLayout layout, @NonNull TextView recognizedText, @NonNull View topMargin, @NonNull VoiceInputButton voiceInputButton) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.bottomSheetFrame = bottomSheetFrame;
        this.bottomSheetRoot = bottomSheetRoot;
        this.gradient1 = gradient1;
        this.gradient2 = gradient2;
        this.gradient3 = gradient3;
        this.gradient4 = gradient4;
        this.gradientHide = gradientHide;
        this.recognizedText = recognizedText;
        this.topMargin = topMargin;
        this.voiceInputButton = voiceInputButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same FrameLayout passed as the constructor's first argument.
        return this.rootView;
    }

}
