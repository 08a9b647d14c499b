/*
 * Gives the configurator UI the subtitles state and current subtitles language of a
 * VideoTranslationController as read-only live data. The constructor seeds both values from the
 * controller and registers an AlertDialogBuilder wrapping this model as the controller's subtitles
 * listener. It then replays the current state to that listener at once, and onCleared unregisters
 * it. getConfig reads the settings fresh on each call instead of caching them.
 */
package com.yandex.browser.videotranslate.configurator.subtitles;

import J.N;

import androidx.annotation.NonNull;
import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;
import androidx.lifecycle.ViewModel;

import com.yandex.browser.inside.controller.InsideEvent$MediaPlayerId;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.videotranslate.VideoTranslationController;
import com.yandex.browser.videotranslate.VideoTranslationControllerBridge;

public final class SubtitlesBlockViewModel extends ViewModel {
    @NonNull
    public final VideoTranslationController delegate;
    @NonNull
    public final SafeLiveData<SubtitlesDelegate$State> mutableState;
    @NonNull
    public final SafeLiveData<SubtitlesLanguageData> mutableCurrentLanguage;
    @NonNull
    public final SafeImmutableLiveData<SubtitlesDelegate$State> state;
    @NonNull
    public final SafeImmutableLiveData<SubtitlesLanguageData> currentLanguage;

    public SubtitlesBlockViewModel(@NonNull VideoTranslationController delegate) {
        this.delegate = delegate;
        // Starting from the controller's current state gives observers a value before any callback
        // arrives.
        this.mutableState = new SafeLiveData<>(delegate.mControllerDelegate.mSubtitlesState);
        // The restore attempt happens before mLastSubtitlesLanguageInfo is read on the next line.
        delegate.tryRestoreSubtitles(delegate.mLastSubtitlesLanguageInfo);
        this.mutableCurrentLanguage = new SafeLiveData<>(delegate.mLastSubtitlesLanguageInfo.mLanguageData);
        // Observers get only the immutable views; writes go through the mutable fields.
        this.state = mutableState.toImmutable();
        this.currentLanguage = mutableCurrentLanguage.toImmutable();
        // This assignment replaces any earlier listener, so only the most recently created model
        // receives callbacks.
        delegate.mSubtitlesListener = new AlertDialogBuilder(this);
        delegate.mSubtitlesListener.onStateChanged(delegate.mControllerDelegate.mSubtitlesState);
    }

    @NonNull
    public final SubtitlesBlockConfig getConfig() {
        InsideEvent$MediaPlayerId mediaPlayerId = delegate.mMediaPlayerId;
        VideoTranslationControllerBridge bridge = delegate.mControllerDelegate.mVideoTranslationControllerBridge;
        // Asks the native controller about the subtitles of this media player.
        boolean isSubtitlesEnabled = N.M$n32U30(bridge.mNativeVideoTranslationController, bridge,
                mediaPlayerId.renderFrameHost, mediaPlayerId.framePlayerId);
        SubtitlesLanguageData currentLanguageData = delegate.mLastSubtitlesLanguageInfo.mLanguageData;
        // With no language data yet, highlighting is reported as unavailable instead of failing on
        // null.
        boolean isHighlightTextAvailable = currentLanguageData != null && currentLanguageData.isHighlightAvailable;
        return new SubtitlesBlockConfig(isSubtitlesEnabled, isHighlightTextAvailable);
    }

    @Override
    public final void onCleared() {
        // Detaching the listener stops the controller from calling into a cleared model.
        delegate.mSubtitlesListener = null;
    }
}
