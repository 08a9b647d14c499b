/*
 * Turns horizontal drags on dialog rows into swipes that reveal a menu behind each row's content
 * view, and leaves vertical drags to the RecyclerView. onInterceptTouchEvent watches each gesture
 * from its down event. Once the finger passes the touch slop, it decides between scroll and swipe,
 * and for a swipe it records the row and its starting offset. onTouchEvent then drags that row,
 * and on release it animates the row open, shut or back. Both callbacks share the velocity tracker
 * and the current row.
 */
package ru.yandex.mt.translate.dialog.mode;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class DialogOnItemTouchListener implements RecyclerView.OnItemTouchListener {
    /**
     * Set only when a swipe starts, and reset to null on release; while it is null, onTouchEvent
     * moves nothing.
     */
    public DialogViewHolder dialogSwipeableProvider;
    public DialogViewAbs dialogSwipeableCallback = null;
    public boolean isScrolling = false;
    public float interceptedX = 0.0f;
    public float interceptedY = 0.0f;
    public float startX = 0.0f;
    public float startOffset = 0.0f;
    /**
     * While true, move events are never intercepted, so no swipe can begin.
     */
    public boolean swipeDisabled = false;
    public final RecyclerView recyclerView;
    public final int touchSlop;
    public final int minVelocity;
    public final int maxVelocity;
    public final VelocityTracker velocityTracker = VelocityTracker.obtain();

    public DialogOnItemTouchListener(RecyclerView recyclerView, DialogViewAbs dialogSwipeableCallback) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(recyclerView.getContext());
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
        this.minVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        this.maxVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        this.recyclerView = recyclerView;
        this.dialogSwipeableCallback = dialogSwipeableCallback;
        // Registers itself, so creating a second listener for the same RecyclerView adds a second
        // handler.
        recyclerView.addOnItemTouchListener(this);
    }

    // Duration is the remaining distance divided by the fling speed in px/ms (at least 1).
    public static void animateSwipeableView(View view, float velocity, float endTranslation) {
        float translationX = view.getTranslationX();
        // Example: at 2000 px/s the speed is 2 px/ms, so a 300 px gap takes 150 ms; at 500 px/s
        // the floor of 1 applies and it takes 300 ms. A gap that rounds to 0 ms starts no
        // animation.
        float max = Math.max(Math.abs(velocity) / 1000.0f, 1.0f);
        int abs = (int) (Math.abs(endTranslation - translationX) / max);
        if (abs == 0) {
            return;
        }
        view.animate().setDuration(abs).translationX(endTranslation).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        VelocityTracker velocityTracker = this.velocityTracker;
        velocityTracker.addMovement(e);
        int action = e.getAction();
        // Action 0 is a down event, which starts a new gesture: the scroll decision is reset and
        // the start point is recorded.
        if (action == 0) {
            this.isScrolling = false;
            this.interceptedX = e.getX();
            this.interceptedY = e.getY();
            return false;
        }
        if (action != 1) {
            if (action == 2) {
                // Once a gesture is judged a scroll, or swipes are off, the rest of it belongs to
                // the RecyclerView.
                if (this.isScrolling || this.swipeDisabled) {
                    return false;
                }
                // The vertical test runs first, so a diagonal drag past the slop on both axes
                // counts as a scroll.
                this.isScrolling = Math.abs(this.interceptedY - e.getY()) > this.touchSlop;
                if (this.isScrolling) {
                    if (this.dialogSwipeableCallback != null) {
                        this.dialogSwipeableCallback.requirePresenter().interruptsActions();
                    }
                    return false;
                }
                if (Math.abs(this.interceptedX - e.getX()) > this.touchSlop) {
                    View findChildViewUnder = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                    DialogViewHolder dialogViewHolder = null;
                    if (findChildViewUnder != null) {
                        RecyclerView.ViewHolder childViewHolder = this.recyclerView.getChildViewHolder(findChildViewUnder);
                        if (childViewHolder instanceof DialogViewHolder) {
                            dialogViewHolder = (DialogViewHolder) childViewHolder;
                        }
                    }
                    this.dialogSwipeableProvider = dialogViewHolder;
                    // With no dialog row under the finger, the gesture is still intercepted;
                    // onTouchEvent then ignores it because no row is set.
                    if (this.dialogSwipeableProvider == null) {
                        return true;
                    }
                    if (this.dialogSwipeableCallback != null) {
                        int bindingAdapterPosition = this.dialogSwipeableProvider.getBindingAdapterPosition();
                        DialogPresenterImpl presenter = this.dialogSwipeableCallback.requirePresenter();
                        // A position of -1 means the holder has no adapter position, so actions
                        // are interrupted only when it has one; speech is stopped in both cases.
                        if (-1 != bindingAdapterPosition) {
                            presenter.interruptsActions();
                        }
                        presenter.model.stopSpeaking();
                    }
                    this.startX = e.getX();
                    View view = this.dialogSwipeableProvider.contentView;
                    // Any running snap animation is cancelled first, so startOffset reads where
                    // the row actually is now.
                    view.animate().cancel();
                    this.startOffset = view.getTranslationX();
                    return true;
                }
                return false;
            }
            if (action != 3) {
                return false;
            }
        }
        // Reached on up (1) and cancel (3) events, which end the gesture and reset the tracker.
        velocityTracker.clear();
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        VelocityTracker velocityTracker = this.velocityTracker;
        velocityTracker.addMovement(e);
        int action = e.getAction();
        if (action == 1 || action == 3) {
            if (this.dialogSwipeableProvider != null) {
                // Gives the velocity in pixels per second, capped at maxVelocity.
                velocityTracker.computeCurrentVelocity(1000, this.maxVelocity);
                float xVelocity = velocityTracker.getXVelocity();
                // Snap back on a slow short move, otherwise open the menu on a left fling or close it.
                float position = 0.0f;
                if (this.dialogSwipeableProvider != null) {
                    float translationX = this.dialogSwipeableProvider.contentView.getTranslationX();
                    // Example: with a row width of 400, startOffset 0 and a release at -120 with x
                    // velocity -50, below minVelocity, the 120 px move passes 100 and both values
                    // are negative, so the row opens to minus the menu width. Released at -60 at
                    // the same speed, the row goes back to 0.
                    if (Math.abs(xVelocity) > this.minVelocity || Math.abs(this.startOffset - translationX) > this.dialogSwipeableProvider.itemView.getWidth() * 0.25f) {
                        if (translationX <= 0.0f || xVelocity <= 0.0f) {
                            if (translationX >= 0.0f || xVelocity >= 0.0f) {
                                position = 0.0f;
                            } else {
                                position = -this.dialogSwipeableProvider.swipeMenu.getWidth();
                            }
                        }
                    } else {
                        position = this.startOffset;
                    }
                }
                animateSwipeableView(this.dialogSwipeableProvider.contentView, xVelocity, position);
                // Clearing the row ends the swipe, so later moves are ignored until a new swipe
                // starts.
                this.dialogSwipeableProvider = null;
            }
            velocityTracker.clear();
            return;
        }
        if (action == 2 && this.dialogSwipeableProvider != null) {
            View view = this.dialogSwipeableProvider.contentView;
            // Example: a row open at -200 whose finger moves 50 px right goes to -150. The offset
            // is held between minus the menu width and 0, so the row never moves right of its
            // resting place.
            float newOffset = (this.startOffset + e.getX()) - this.startX;
            if (newOffset < 0.0f) {
                view.setTranslationX(Math.max(newOffset, -this.dialogSwipeableProvider.swipeMenu.getWidth()));
            } else {
                view.setTranslationX(Math.min(newOffset, 0.0f));
            }
        }
    }
}
