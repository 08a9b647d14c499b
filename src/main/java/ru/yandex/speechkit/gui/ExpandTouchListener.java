/*
 * Lets the user drag the dialog's content container between its default height and the full
 * display height, then animates it to whichever end the gesture finishes near. Height is set
 * through layout params together with translationY = displayHeight - height, so the container
 * stays pinned to the bottom. onTouch routes DOWN, MOVE and UP into onTouchMove and onTouchUp.
 * These share the inherited prevHeight (settled height), y (last raw Y, -1 when unset) and
 * isMoveUp with this class's isFullScreen and isScrollUp. When the list is touched at full screen,
 * the touch goes to the list unless it is at its top and not being scrolled up.
 */
package ru.yandex.speechkit.gui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

class ExpandTouchListener extends ContainerTouchListener {

    /**
     * Its scroll position decides whether a drag at full screen scrolls the list or resizes the
     * container.
     */
    @NonNull
    private final AbsListView absListView;
    /**
     * The container's own LayoutParams object. It is mutated and then reapplied or relaid out.
     */
    @NonNull
    private FrameLayout.LayoutParams params;

    /**
     * Set by the gesture detector. A positive distanceY means the finger moved up since the last
     * scroll event.
     */
    private boolean isScrollUp;
    private boolean isFullScreen;

    private ExpandTouchListener(
            final @NonNull RecognizerActivity activity,
            final @NonNull AbsListView listView,
            final @NonNull ViewGroup contentContainer,
            final int displayHeight,
            final int defaultContentHeight,
            final boolean isFingerExpandNeeded
    ) {
        super(activity, contentContainer, displayHeight, defaultContentHeight);
        this.absListView = listView;
        this.params = (FrameLayout.LayoutParams)contentContainer.getLayoutParams();
        // A tap returns true from the detector, which makes onTouch return false for that event
        // without resizing.
        this.gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(final MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
                ExpandTouchListener.this.isScrollUp = distanceY > 0;
                // Returning false keeps scroll events flowing into the resize logic in onTouch.
                return false;
            }
        });

        // Opens straight at full height. The end listener records that height as prevHeight and
        // marks full screen.
        if (isFingerExpandNeeded) {
            animateExpanding(displayHeight, new AnimationEndListener() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    ExpandTouchListener.this.prevHeight = ExpandTouchListener.this.params.height;
                    ExpandTouchListener.this.isFullScreen = true;
                    ExpandTouchListener.this.isScrollUp = false;
                }
            });
        }
    }

    /**
     * True when the list is empty or its first child's top sits exactly at the top padding.
     */
    private boolean isListAtTop() {
        return absListView.getChildCount() == 0
                || absListView.getChildAt(0).getTop() == absListView.getPaddingTop();
    }

    public static ExpandTouchListener newListener(
            final @NonNull RecognizerActivity activity,
            final @NonNull AbsListView listView,
            final @NonNull ViewGroup contentContainer,
            final int displayHeight,
            final int defaultContentHeight,
            final boolean isFingerExpandNeeded
    ) {
        return new ExpandTouchListener(activity, listView, contentContainer, displayHeight, defaultContentHeight, isFingerExpandNeeded);
    }

    /**
     * Dragging up grows the container. With prevHeight 600, y 1000 and raw Y 950, diff is 50 and
     * newHeight is 650. Results below the default height go to the superclass, and results above
     * the display height are clamped to it.
     */
    private boolean onTouchMove(final @NonNull View view, final @NonNull MotionEvent event) {
        // y is -1 after an up, so the first move takes itself as reference and gives diff 0.
        if (y == -1) {
            y = event.getRawY();
        }

        float diff = y - event.getRawY();
        int newHeight = prevHeight + (int)diff;

        if (newHeight < defaultContentHeight) {
            isFullScreen = false;
            return super.onTouch(view, event);
        }

        isMoveUp = diff > 0;
        // y only advances for accepted moves, so moves below the default height keep measuring
        // from the last accepted point.
        y = event.getRawY();

        if (newHeight > displayHeight) {
            newHeight = displayHeight;
        }

        params.height = newHeight;
        prevHeight = newHeight;

        contentContainer.setLayoutParams(params);
        // With display 1000 and height 650, the translation is 350, keeping the bottom edge fixed.
        contentContainer.setTranslationY(displayHeight - newHeight);

        isFullScreen = (prevHeight == displayHeight);

        return true;
    }

    /**
     * Settles the container after release, using a 50-pixel margin. With default 400 and display
     * 1000: moving up to 430 returns to 400, moving up to 460 expands to 1000, moving down to 960
     * springs back to 1000, and moving down to 900 drops to 400.
     */
    private boolean onTouchUp(final @NonNull View view, final @NonNull MotionEvent event) {
        final int newHeight = params.height;
        // At exactly the default height nothing was resized, so the event goes to the superclass.
        if (newHeight == defaultContentHeight) {
            return super.onTouch(view, event);
        }

        y = -1;

        final AnimationEndListener onAnimationEndListener = new AnimationEndListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                ExpandTouchListener.this.prevHeight = ExpandTouchListener.this.params.height;
                isFullScreen = true;
                ExpandTouchListener.this.isScrollUp = false;
            }
        };

        // A small downward drag from full screen springs back to full screen instead of
        // collapsing.
        if (!isMoveUp && newHeight < displayHeight && newHeight > displayHeight - 50) {
            animateExpanding(displayHeight, onAnimationEndListener);
            return true;
        }

        if (isMoveUp && newHeight > (defaultContentHeight + 50)) {
            animateExpanding(displayHeight, onAnimationEndListener);
        } else if (isMoveUp && newHeight <= (defaultContentHeight + 50)) {
            animateExpanding(defaultContentHeight, new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ExpandTouchListener.this.prevHeight = ExpandTouchListener.this.params.height;
                    ExpandTouchListener.this.isScrollUp = false;
                }
            });
        } else if (!isMoveUp && newHeight > defaultContentHeight) {
            animateExpanding(defaultContentHeight, new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ExpandTouchListener.this.prevHeight = ExpandTouchListener.this.params.height;
                    ExpandTouchListener.this.isScrollUp = false;
                }
            });
        }

        return true;
    }

    /**
     * Duration is the remaining travel as a share of the full range, times 150 ms. With display
     * 1000 and default 400, the range is 600. At translation 300 heading to 1000, that is 300 /
     * 600 * 150 = 75 ms, and it is 0 when already at the target.
     */
    private void animateExpanding(final int to, final @NonNull AnimationEndListener listener) {
        final ViewGroup.LayoutParams layoutParams = contentContainer.getLayoutParams();
        final ValueAnimator expandAnimation = ValueAnimator.ofInt(layoutParams.height, to);

        expandAnimation.setDuration(150);
        float translateY = contentContainer.getTranslationY();
        float distance = displayHeight - defaultContentHeight;
        long newDuration = (long)((Math.abs(translateY - (displayHeight - to))) / distance * 150);
        expandAnimation.setDuration(newDuration);
        expandAnimation.setInterpolator(new DecelerateInterpolator());
        expandAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes height and translation together, so the bottom edge stays in
                // place throughout the animation.
                final int animatedValue = (int)valueAnimator.getAnimatedValue();
                layoutParams.height = animatedValue;
                contentContainer.requestLayout();
                contentContainer.setTranslationY(displayHeight - animatedValue);
            }
        });
        expandAnimation.addListener(listener);
        expandAnimation.start();
    }

    /**
     * Reads the settled prevHeight, not the isFullScreen field, so it reflects the last committed
     * or animated height.
     */
    public boolean isFullScreen() {
        return prevHeight == displayHeight;
    }

    @Override
    public boolean onTouch(final @NonNull View view, final @NonNull MotionEvent event) {
        // The detector sees every event first. A tap stops here.
        if (gestureDetector.onTouchEvent(event)) {
            return false;
        }

        final boolean listViewIsTouched = (view instanceof ListView);

        // At full screen, the list keeps the touch while it is scrolled down or being scrolled up,
        // so only a downward drag at its top collapses the container.
        if ((isScrollUp || !isListAtTop()) && listViewIsTouched && isFullScreen) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Marks a gesture that began here. Moves without a preceding down are ignored.
                isMyEvent = true;
                y = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                isMyEvent = false;
                return onTouchUp(view, event);
            case MotionEvent.ACTION_MOVE:
                if (!isMyEvent) {
                    return false;
                }

                // At exactly full height, the move shrinks the container by 1 pixel and is left
                // unhandled, so it drops below displayHeight before onTouchMove runs.
                if (params.height == displayHeight) {
                    params.height--;
                    contentContainer.setLayoutParams(params);
                    contentContainer.setTranslationY(displayHeight - params.height);
                    return false;
                }

                return onTouchMove(view, event);
        }

        // Any other action, such as cancel, is consumed without resizing.
        return true;
    }
}
