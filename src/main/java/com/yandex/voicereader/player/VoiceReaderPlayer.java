/*
 * Reads a list of texts aloud one step at a time, with one state object per mode. Calls are
 * delegated to mCurrentState, and states change mode by writing that field. playStepOrStop checks
 * the step against the delegate's texts, takes audio focus, and then asks the delegate for the
 * text with a callback bound to this player and step. cancel clears the resume flag, lets the
 * current state stop and notify, and then abandons audio focus.
 */
package com.yandex.voicereader.player;

import android.os.Parcelable;

import com.yandex.alicekit.core.base.SingleIteratorObserverList;
import com.yandex.alicekit.core.lazy.LazyComponentHolder;
import com.yandex.alicekit.core.views.BaseCardHeightCalculator$$ExternalSyntheticLambda0;
import com.yandex.voicereader.service.VoiceReaderService;
import com.yandex.voicereader.service.VoiceReaderServiceHost$$ExternalSyntheticLambda0;

import io.ktor.events.Events;

import ru.yandex.searchplugin.MainActivity$$ExternalSyntheticLambda0;

import yads.DownloadStorage;

public final class VoiceReaderPlayer {

    public final DownloadStorage mAudioFocusController;
    public final String mVocalizerTag;
    public final VoiceReaderServiceHost$$ExternalSyntheticLambda0 mLogger;
    public final VoiceReaderPlayerTextDelegate mDelegate;
    public final SingleIteratorObserverList mPlayerListeners;
    /**
     * Passed to each audio focus request. The states clear it on cancel and after a successful
     * resume.
     */
    public boolean mNeedForceRequestAudioFocusOnPlay;
    /**
     * Cleared on every cancel.
     */
    public boolean mPlayOnAudioFocusGained;

    public final VoiceReaderPlayer$PlayingState mPlaying;
    public final VoiceReaderPlayer$PausedState mPaused;
    public final VoiceReaderPlayer$NoneState mCancelled;
    public final VoiceReaderPlayer$NoneState mReleased;
    public final VoiceReaderPlayer$NoneState mErrorOccured;
    /**
     * Starts as a fresh role-0 NoneState, separate from the three shared NoneState instances.
     */
    public VoiceReaderPlayer$State mCurrentState;
    /**
     * Index into the delegate's texts. The idle roles other than the error role reset it to 0, and
     * both active states reset it to 0 on cancel.
     */
    public int mCurrentStep;
    public final LazyComponentHolder mVocalizer;

    public final Events mAudioFocusChangeListener;

    public final void playStepOrStop(int step) {
        VoiceReaderPlayerTextDelegate voiceReaderPlayerTextDelegate = this.mDelegate;
        // Running past the last text is how reading ends. Example: with 3 texts, step 3 cancels
        // instead of reading.
        if (step >= voiceReaderPlayerTextDelegate.texts.size()) {
            cancel();
            return;
        }
        Events events = mAudioFocusChangeListener;
        boolean mNeedForceRequestAudioFocusOnPlay = this.mNeedForceRequestAudioFocusOnPlay;

        // Audio focus is requested again for every step. A refusal cancels the whole reading
        // rather than skipping the step.
        if (!mAudioFocusController.requestAudioFocus(events, mNeedForceRequestAudioFocusOnPlay)) {

            cancel();
            return;
        }

        // The step number travels with the callback, so the text that comes back stays tied to the
        // step that asked for it, even if it arrives later.
        voiceReaderPlayerTextDelegate.getTextAt(step, new BaseCardHeightCalculator$$ExternalSyntheticLambda0(this, step, 10));
    }

    public final void cancel() {
        this.mPlayOnAudioFocusGained = false;
        // The current state's cancel runs before focus is released. In the idle states it is a
        // no-op, so only the focus is released.
        this.mCurrentState.cancel();
        this.mAudioFocusController.abandonAudioFocus();
    }

    public VoiceReaderPlayer(VoiceReaderService context, VocalizerFactory vocalizerFactory, String str, VoiceReaderServiceHost$$ExternalSyntheticLambda0 logger, VoiceReaderPlayerTextDelegate delegate) {
        DownloadStorage audioFocusController = new DownloadStorage(context);
        this.mPlayerListeners = new SingleIteratorObserverList();
        this.mAudioFocusChangeListener = new Events(this, 23);
        Parcelable.Creator<PlayerModel> creator = PlayerModel.CREATOR;
        this.mPlaying = new VoiceReaderPlayer$PlayingState(this);
        this.mPaused = new VoiceReaderPlayer$PausedState(this);
        this.mCancelled = new VoiceReaderPlayer$NoneState(this, 1);
        this.mReleased = new VoiceReaderPlayer$NoneState(this, 3);
        this.mErrorOccured = new VoiceReaderPlayer$NoneState(this, 2);
        this.mCurrentState = new VoiceReaderPlayer$NoneState(this, 0);
        MainActivity$$ExternalSyntheticLambda0 lambda = new MainActivity$$ExternalSyntheticLambda0(this, vocalizerFactory);
        // The vocalizer is built lazily through a lambda holding this player and the factory. The
        // states check isCreated before they touch it.
        this.mVocalizer = new LazyComponentHolder(lambda, 0);
        this.mAudioFocusController = audioFocusController;
        this.mVocalizerTag = str;
        this.mLogger = logger;
        this.mDelegate = delegate;
    }
}
