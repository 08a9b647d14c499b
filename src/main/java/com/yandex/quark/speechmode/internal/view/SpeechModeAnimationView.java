/*
 * Contract for an animation view that attaches to a container, follows lifecycle pauses, and takes
 * state and volume updates.
 */
package com.yandex.quark.speechmode.internal.view;

import android.view.ViewGroup;

public interface SpeechModeAnimationView {
    void attachTo(ViewGroup viewGroup);

    void onPause();

    void onResume();

    void updateState(SpeechModeAnimationState speechModeAnimationState);

    void updateVolumePower(float f);
}
