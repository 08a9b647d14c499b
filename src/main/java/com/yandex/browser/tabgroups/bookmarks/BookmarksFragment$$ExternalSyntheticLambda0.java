package com.yandex.browser.tabgroups.bookmarks;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.yandex.browser.omnibar.bars.address.view.protectedtitle.PhoneProtectTitleTextView;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tutorial.reporter.TutorialReporter;
import com.yandex.browser.tutorial.video.StoriesPlaybackController;
import com.yandex.browser.tutorial.video.StoriesVideoTutorialLogic;
import com.yandex.morda.div2.Div2CardSpec;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.suggest.richview.view.BackgroundViewSpecProvider;

import yads.DialogLaunchParams;

// Touch listener shared by several call sites, selected by $r8$classId

public final class BookmarksFragment$$ExternalSyntheticLambda0 implements View.OnTouchListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ BookmarksFragment$$ExternalSyntheticLambda0(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Case 0 is the one-shot drag listener set by the Move menu action. f$1 is the row that
        // was chosen.
        switch (this.$r8$classId) {
            case 0:
                BookmarksFragment fragment = (BookmarksFragment) this.f$0;
                ItemTouchHelper touchHelper = fragment.mBookmarkMovementTouchHelper;
                // Without a touch helper the chosen row is restored exactly as cancelDrag does,
                // and the touch is passed on unconsumed.
                if (touchHelper == null) {
                    View dragView = ((BookmarkViewHolder) fragment.mWaitingForDragView).itemView;
                    dragView.setHapticFeedbackEnabled(true);
                    dragView.setSelected(false);
                    dragView.setOnTouchListener(null);
                    fragment.mWaitingForDragView = null;
                    return false;
                } else {
                    // The first touch starts dragging the held row and is consumed. The waiting
                    // row is cleared in both branches.
                    touchHelper.startDrag((BookmarkViewHolder) this.f$1);
                    fragment.mWaitingForDragView = null;
                    return true;
                }
            case 1:
                return PhoneProtectTitleTextView
                        .$r8$lambda$puHqwztkKWeN7QIe0DGXZ0P0QAA(
                                (PhoneProtectTitleTextView) this.f$0, (View.OnClickListener) this.f$1, event);
            case 2:
                DialogLaunchParams dialog = (DialogLaunchParams) this.f$0;
                GestureDetector gestureDetector = (GestureDetector) this.f$1;
                // Action 0 is ACTION_DOWN. It records the time and x position and pauses the
                // tutorial.
                if (event.getAction() == 0) {
                    ActivitiesInit activities = (ActivitiesInit) dialog.touchHandler;
                    if (activities != null) {
                        float touchX = event.getX();
                        float touchY = event.getY();
                        StoriesPlaybackController playbackController =
                                (StoriesPlaybackController) activities.mMetricaInitializer;
                        playbackController.touchTime = System.currentTimeMillis();
                        playbackController.touchedX = touchX;
                        Div2CardSpec eventsListener = playbackController.eventsListener;
                        if (eventsListener != null) {
                            StoriesVideoTutorialLogic logic =
                                    (StoriesVideoTutorialLogic) eventsListener.blockFactory;
                            TutorialReporter tutorialReporter = logic.reporter;
                            tutorialReporter.lastPauseTapTimestamp = System.currentTimeMillis();
                            logic.state.pause();
                        }
                    }
                }
                // Action 1 is ACTION_UP. It measures how long and how far the touch went, starting
                // from the values saved on down.
                if (event.getAction() == 1) {
                    ActivitiesInit activities = (ActivitiesInit) dialog.touchHandler;
                    if (activities != null) {
                        float touchX = event.getX();
                        float touchY = event.getY();
                        long upTime = System.currentTimeMillis();
                        StoriesPlaybackController playbackController =
                                (StoriesPlaybackController) activities.mMetricaInitializer;
                        DialogLaunchParams videoPlayer = playbackController.view;
                        long touchDuration = upTime - playbackController.touchTime;
                        // Horizontal travel as a fraction of the view width. For example, 150 px
                        // on a 1000 px view gives 0.15, which is logged as a swipe. 100 px gives
                        // exactly 0.1, which is not.
                        float swipeRatio = (touchX - playbackController.touchedX)
                                / ((TextureView) videoPlayer.textureView).getMeasuredWidth();
                        if (Math.abs(swipeRatio) > 0.1f) {
                            Div2CardSpec eventsListener = playbackController.eventsListener;
                            if (eventsListener != null) {
                                float signum = Math.signum(swipeRatio);
                                // A touch held longer than 1000 ms counts as long. Left and right
                                // taps are the outer thirds of the width, measured at the down
                                // position.
                                boolean isLongTouch = touchDuration > 1000;
                                boolean isTouchLeft = playbackController.touchedX
                                        < ((TextureView) videoPlayer.textureView).getMeasuredWidth() * 0.33333334f;
                                boolean isTouchRight = playbackController.touchedX
                                        > ((TextureView) videoPlayer.textureView).getMeasuredWidth() * 0.6666667f;
                                StoriesVideoTutorialLogic logic =
                                        (StoriesVideoTutorialLogic) eventsListener.blockFactory;
                                // The reported slide number is 1-based.
                                int currentPosition = logic.currentSlide + 1;
                                ReportBundle params = new ReportBundle();
                                params.put("is long", String.valueOf(isLongTouch));
                                params.put(
                                        "direction",
                                        (signum < 0.0f ? "left" : "right"));
                                params.put(
                                        "has tap",
                                        (isTouchLeft ? "left" : (isTouchRight ? "right" : "none")));
                                params.put("slide number", String.valueOf(currentPosition));
                                ReportManager.getReporter("main")
                                        .logEvent("tutorial2 video swiped", params);
                            }
                        }
                        // A touch shorter than 1000 ms resumes playback, and a swipe also ends up
                        // here. A start in the left third then goes back, and a start in the right
                        // third goes forward. On a 900 px view, x below 300 goes back, x above 600
                        // goes forward, and the middle only resumes.
                        if (touchDuration < 1000) {
                            float touchedX = playbackController.touchedX;
                            Div2CardSpec eventsListener = playbackController.eventsListener;
                            if (eventsListener != null) {
                                ((StoriesVideoTutorialLogic) eventsListener.blockFactory)
                                        .state
                                        .resume();
                            }
                            if (touchedX
                                    < ((TextureView) videoPlayer.textureView).getMeasuredWidth() * 0.33333334f) {
                                Div2CardSpec eventsListener2 = playbackController.eventsListener;
                                if (eventsListener2 != null) {
                                    ((StoriesVideoTutorialLogic) eventsListener2.blockFactory)
                                            .state
                                            .prev();
                                }
                            }
                            if (touchedX
                                    > ((TextureView) videoPlayer.textureView).getMeasuredWidth() * 0.6666667f) {
                                Div2CardSpec eventsListener3 = playbackController.eventsListener;
                                if (eventsListener3 != null) {
                                    ((StoriesVideoTutorialLogic) eventsListener3.blockFactory)
                                            .state
                                            .next();
                                }
                            }
                        } else {
                            // A held touch is logged as a pause and then resumed. Pause duration
                            // is in whole seconds, truncated, and is -1 when no pause tap was
                            // recorded.
                            Div2CardSpec eventsListener = playbackController.eventsListener;
                            if (eventsListener != null) {
                                StoriesVideoTutorialLogic logic =
                                        (StoriesVideoTutorialLogic) eventsListener.blockFactory;
                                TutorialReporter tutorialReporter = logic.reporter;
                                ReportBundle pauseParams = new ReportBundle();
                                pauseParams.put("slide number", String.valueOf(tutorialReporter.currentPosition + 1));
                                pauseParams.put("time from shown", tutorialReporter.getTimeFromShow());
                                pauseParams.put("time from slide", tutorialReporter.getTimeFromSlide());
                                pauseParams.put("pause duration",
                                        String.valueOf(tutorialReporter.lastPauseTapTimestamp != -1L
                                                ? (System.currentTimeMillis() - tutorialReporter.lastPauseTapTimestamp) / 1000L
                                                : -1L));
                                ReportManager.getReporter("main")
                                        .logEvent("tutorial2 video paused", pauseParams);
                                logic.state.resume();
                            }
                        }
                    }
                }
                // Every event is passed on to the gesture detector afterwards, and its result is
                // returned.
                return gestureDetector.onTouchEvent(event);
            default:
                // While shouldFill is set, every touch is consumed and the delegate never sees it.
                BackgroundViewSpecProvider provider = (BackgroundViewSpecProvider) this.f$0;
                View.OnTouchListener delegate = (View.OnTouchListener) this.f$1;
                if (provider.getShouldFill()) {
                    return true;
                }
                return delegate.onTouch(view, event);
        }
    }
}
