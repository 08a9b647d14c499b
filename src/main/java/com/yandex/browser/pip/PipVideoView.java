/*
 * A FrameLayout whose touch handling depends on an id fixed at construction, with mVideoControls
 * holding whatever object that id needs. The TabController constructor stores the controller under
 * the caller's id. The other constructor fixes id 0, wraps the given video view in an inflated
 * card, and builds a controls object whose buttons act through the ActivityHolder. For id 0, touch
 * listeners go to the card and its controls rather than to this view; for id 2, each new touch
 * hides the find-in-page keyboard first.
 */
package com.yandex.browser.pip;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.yazeka.R;

import yads.PipVideoControls;

/**
 * $r8$classId selects behaviour. 0 is the floating video card, whose mVideoControls is a PipVideoControls. 2
 * hides the find-in-page keyboard on touch. Other ids use the default behaviour.
 */
public final class PipVideoView extends FrameLayout {
    public final int $r8$classId;
    /**
     * Holds the TabController from the first constructor or the controls built by the second; each
     * use casts it to the type its id expects.
     */
    public final Object mVideoControls;

    /**
     * The caller chooses the id. With 2, tabController must be a TurboAppTabController. Id 0 needs
     * PipVideoControls, which only the other constructor supplies.
     */
    public PipVideoView(TabController tabController, Context context, int i) {
        super(context);
        this.$r8$classId = i;
        this.mVideoControls = tabController;
    }

    public PipVideoView(Context context, View view, ActivityHolder activityHolder) {
        super(context);
        this.$r8$classId = 0;
        View.inflate(context, R.layout.bro_oow_fab, this);
        CardView cardView = (CardView) findViewById(R.id.bro_oow_fab_container);
        // -2 by -2 is WRAP_CONTENT on both axes and gravity 17 is CENTER, so the video view sits
        // centred in the card at its own size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        cardView.addView(view, layoutParams);
        // 0 is VISIBLE.
        cardView.setVisibility(0);
        PipVideoControls controls = new PipVideoControls();
        // Handler() binds to the calling thread's Looper, so this constructor has to run on a
        // thread that has one, such as the main thread.
        controls.handler = new Handler();
        controls.hideRunnable = new PipVideoControls$$ExternalSyntheticLambda0(controls, 0);
        controls.mControlsLocked = false;
        controls.card = cardView;
        ViewGroup viewGroup = (ViewGroup) cardView.findViewById(R.id.bro_oow_fab_controls);
        controls.controlsContainer = viewGroup;
        // Adding the video view placed it last among the card's children; bringToFront moves the
        // controls, and then the close button, back above it.
        viewGroup.bringToFront();
        View closeButton = cardView.findViewById(R.id.bro_oow_close);
        controls.closeButton = closeButton;
        closeButton.bringToFront();
        // Every click listener is wrapped in a DestroyAware listener over the same controls, and a
        // tap on the card or on the controls container runs the same controls action.
        cardView.setOnClickListener(new PipVideoControls$DestroyAwareClickListener(0, controls, new PipVideoControls$$ExternalSyntheticLambda0(controls, 1)));
        ImageView playButton = (ImageView) viewGroup.findViewById(R.id.bro_oow_play);
        controls.mPlayPauseButton = playButton;
        playButton.setOnClickListener(new PipVideoControls$DestroyAwareClickListener(0, controls, new PipVideoControls$$ExternalSyntheticLambda2(0, activityHolder)));
        viewGroup.findViewById(R.id.bro_oow_return).setOnClickListener(new PipVideoControls$DestroyAwareClickListener(0, controls, new PipVideoControls$$ExternalSyntheticLambda2(1, activityHolder)));
        viewGroup.findViewById(R.id.bro_oow_settings).setOnClickListener(new PipVideoControls$DestroyAwareClickListener(0, controls, new PipVideoControls$$ExternalSyntheticLambda2(2, activityHolder)));
        closeButton.setOnClickListener(new PipVideoControls$DestroyAwareClickListener(0, controls, new PipVideoControls$$ExternalSyntheticLambda2(3, activityHolder)));
        viewGroup.setOnClickListener(new PipVideoControls$DestroyAwareClickListener(0, controls, new PipVideoControls$$ExternalSyntheticLambda0(controls, 1)));
        // The controls start fully transparent; alpha alone does not stop them from receiving
        // clicks.
        viewGroup.setAlpha(0.0f);
        this.mVideoControls = controls;
    }

    @Override // android.view.ViewGroup
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only id 2 adds work; id 1 and all other ids just dispatch normally.
        switch (this.$r8$classId) {
            case 1:
                return super.dispatchTouchEvent(motionEvent);
            case 2:
                // Action 0 is ACTION_DOWN, so the keyboard is hidden once at the start of each
                // gesture, before any child sees the event.
                if (motionEvent.getAction() == 0) {
                    ((TurboAppTabController) this.mVideoControls).mFindInPageController.hideKeyboard();
                }
                return super.dispatchTouchEvent(motionEvent);
            default:
                return super.dispatchTouchEvent(motionEvent);
        }
    }

    @Override // android.view.View
    public final void setOnTouchListener(View.OnTouchListener onTouchListener) {
        // For id 0, the listener is wrapped once and that wrapper is set on both the card and the
        // controls container. Null clears both, and this view's own listener is never set.
        switch (this.$r8$classId) {
            case 0:
                PipVideoControls controls = (PipVideoControls) this.mVideoControls;
                if (onTouchListener != null) {
                    controls.getClass();
                    controls.touchListener = new PipVideoControls$VideoViewTouchListener(controls, onTouchListener);
                } else {
                    controls.touchListener = null;
                }
                ((CardView) controls.card).setOnTouchListener((PipVideoControls$VideoViewTouchListener) controls.touchListener);
                ((ViewGroup) controls.controlsContainer).setOnTouchListener((PipVideoControls$VideoViewTouchListener) controls.touchListener);
                return;
            default:
                super.setOnTouchListener(onTouchListener);
                return;
        }
    }
}
