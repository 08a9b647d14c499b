/*
 * Keeps direct references to the views of an inflated voice search layout so callers reach them
 * without repeated lookups. The static bind method finds each child by its resource id under the
 * given root and passes the results to the constructor. It then sets gradientWrapper in a separate
 * step. getRoot hands back the root frame that bind received.
 */
package com.yandex.alice.voice.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.yandex.alice.voice.ui.VoiceInputButton;
import com.yandex.yazeka.R;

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

    /** The frame holding the four gradients; set by bind. */
    public FrameLayout gradientWrapper;

    @NonNull
    public final TextView recognizedText;

    @NonNull
    public final View topMargin;

    @NonNull
    public final VoiceInputButton voiceInputButton;

    /**
     * Each argument is stored in the field of the same name, so the binding exposes exactly the
     * views that were looked up. The NonNull marks are not checked at runtime.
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
        // Returns the same FrameLayout object that was passed to bind as its root.
        return this.rootView;
    }

    /** Binds the views of an inflated neon_voice_search_layout by their ids. */
    @NonNull
    public static NeonVoiceSearchLayoutBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException unless bind gets a FrameLayout. findViewById
        // searches the whole subtree under rootView and returns null for an id it does not find,
        // so the layout must contain every id listed here for the non-null fields to hold.
        NeonVoiceSearchLayoutBinding binding = new NeonVoiceSearchLayoutBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.backgroundView), rootView.findViewById(R.id.bottomSheetFrame),
                rootView.findViewById(R.id.bottomSheetRoot), rootView.findViewById(R.id.gradient1),
                rootView.findViewById(R.id.gradient2), rootView.findViewById(R.id.gradient3),
                rootView.findViewById(R.id.gradient4), rootView.findViewById(R.id.gradientHide),
                rootView.findViewById(R.id.layout), rootView.findViewById(R.id.recognizedText),
                rootView.findViewById(R.id.topMargin), rootView.findViewById(R.id.voiceInputButton));
        // gradientWrapper is not a constructor argument, so it is filled in only after
        // construction. A binding made by calling the constructor directly keeps it null until
        // something assigns it.
        binding.gradientWrapper = rootView.findViewById(R.id.gradientWrapper);
        return binding;
    }
}
