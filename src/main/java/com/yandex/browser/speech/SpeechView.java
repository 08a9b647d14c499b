/*
 * Panel shown during voice recording. It inflates the given layout at full width and the speech
 * panel height, then wires the ready and cancel buttons to the SpeechController that the delegate
 * exposes. Ready stops recording and switches to a waiting state through
 * showAsRecognizingInProgress; either cancel button stops recording and cancels the voice search.
 * The delegate must be an ActivitiesInit whose mMetricaInitializer is a SpeechController, or the
 * casts in the click handlers throw.
 */
package com.yandex.browser.speech;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.speech.api.SpeechApi;
import com.yandex.browser.speech.api.internal.wrapper.SpeechKitRecognizer;
import com.yandex.yazeka.R;

public class SpeechView extends RelativeLayout {
    public final CirclesAnimationView circles;
    public final SpeechView$Delegate mDelegate;
    public final Button mRightCancelButton;
    public final Button mCenterCancelButton;
    public final View progress;
    public final Animation progressAnimation;
    public final Button readyButton;
    public long rmsTime;
    public final TextView title;
    public final ImageView image;

    public SpeechView(Context context, int i, final SpeechView$Delegate delegate) {
        super(context);
        this.mDelegate = delegate;
        int dimension = (int) context.getResources().getDimension(R.dimen.bro_common_omnibox_speech_panel);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, dimension);
        addView(LayoutInflater.from(context).inflate(i, null), layoutParams);
        // The ready button is used without a null check, so every layout passed in must contain
        // it.
        this.readyButton = (Button) findViewById(R.id.bro_common_speech_ready);
        this.readyButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Recording stops through the recognizer when one exists, and
                // mCallbacksMustStartRecording is cleared even when none exists.
                SpeechController speechController = (SpeechController) ((ActivitiesInit) delegate).mMetricaInitializer;
                SpeechApi speechApi = speechController.mSpeechApi;
                SpeechKitRecognizer speechKitRecognizer = speechApi.mSpeechKitRecognizer;
                if (speechKitRecognizer != null) {
                    speechKitRecognizer.mRecognizer.stopRecording();
                }
                speechApi.mCallbacksMustStartRecording = false;
                // The waiting state is applied to the view the controller currently holds, which
                // may be null.
                SpeechView speechView = speechController.mSpeechViewController.getSpeechView();
                if (speechView != null) {
                    speechView.showAsRecognizingInProgress();
                }
            }
        });
        this.mRightCancelButton = (Button) findViewById(R.id.bro_common_speech_cancel);
        // One listener serves both cancel buttons: recording is stopped before the voice search is
        // cancelled.
        View.OnClickListener cancelListener = new View.OnClickListener() {
            public final void onClick(View view) {
                SpeechController speechController = (SpeechController) ((ActivitiesInit) delegate).mMetricaInitializer;
                speechController.stopRecording();
                speechController.mVoiceSearchController.cancelVoiceSearch();
            }
        };
        View view = this.mRightCancelButton;
        if (view != null) {
            view.setOnClickListener(cancelListener);
        }
        this.mCenterCancelButton = (Button) findViewById(R.id.bro_common_speech_center_cancel);
        View view2 = this.mCenterCancelButton;
        if (view2 != null) {
            // The centre cancel button starts invisible; showAsRecognizingInProgress swaps it in
            // for the right one.
            view2.setVisibility(4);
            this.mCenterCancelButton.setOnClickListener(cancelListener);
        }
        this.progress = findViewById(R.id.bro_common_speech_progress);
        this.image = (ImageView) findViewById(R.id.bro_common_speech_mic_back);
        this.title = (TextView) findViewById(R.id.bro_common_speech_title);
        this.circles = (CirclesAnimationView) findViewById(R.id.bro_common_speech_titles);
        this.progressAnimation = AnimationUtils.loadAnimation(context, R.anim.bro_common_speech_mic_animation);
    }

    /**
     * Switches to the waiting state: wait title, animated progress, ready button hidden and the
     * centre cancel button in place of the right one. This is the reverse of
     * PhoneSpeechDialog.onStart.
     */
    public final void showAsRecognizingInProgress() {
        this.title.setText(R.string.bro_common_speech_dialog_wait);
        View view = this.progress;
        view.setVisibility(0);
        view.startAnimation(this.progressAnimation);
        // Clears only a pending start request; mIsPlaying is left as it is.
        this.circles.mStartPlaying = false;
        this.readyButton.setVisibility(4);
        View view2 = this.mRightCancelButton;
        if (view2 != null && this.mCenterCancelButton != null) {
            view2.setVisibility(4);
            this.mCenterCancelButton.setVisibility(0);
        }
    }
}
