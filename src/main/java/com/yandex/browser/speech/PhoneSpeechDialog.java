/*
 * Dialog hosting a SpeechView during recording. Starting it restarts the ring animation and shows
 * the recording controls; stopping it clears the progress animation.
 */
package com.yandex.browser.speech;

import android.view.View;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.sentry.panels.PhoneVoiceSearchController;

import org.chromium.base.SafeDialog;

import ru.yandex.searchplugin.utils.DialogCancelListener;

public final class PhoneSpeechDialog extends SafeDialog {
    public final VoiceSearchController mVoiceSearchController;
    public final SpeechView mSpeechView;

    public PhoneSpeechDialog(YandexBrowserMainActivity yandexBrowserMainActivity, PhoneVoiceSearchController phoneVoiceSearchController, SpeechView speechView) {
        super(yandexBrowserMainActivity);
        this.mVoiceSearchController = phoneVoiceSearchController;
        // Window features must be requested before setContentView, so this call precedes it.
        requestWindowFeature(1);
        this.mSpeechView = speechView;
        setContentView(this.mSpeechView);
        // A back press cancels the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new DialogCancelListener(this, 5));
    }

    @Override
    public final void onStart() {
        super.onStart();
        SpeechView speechView = this.mSpeechView;
        CirclesAnimationView circlesAnimationView = speechView.circles;
        circlesAnimationView.setImage(speechView.image);
        // onDraw turns this flag into a running animation on the next frame.
        circlesAnimationView.mStartPlaying = true;
        circlesAnimationView.postInvalidate();
        View view = speechView.mCenterCancelButton;
        speechView.readyButton.setVisibility(0);
        View view2 = speechView.mRightCancelButton;
        // Both cancel buttons are optional in the layout; the right one is shown and the centre
        // one hidden only when both exist.
        if (!(view2 == null || view == null)) {
            view2.setVisibility(0);
            view.setVisibility(4);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.mSpeechView.progress.clearAnimation();
    }
}
