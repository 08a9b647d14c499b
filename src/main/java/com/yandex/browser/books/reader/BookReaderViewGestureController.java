/*
 * Turns touch events on the reader view into selection-cursor drags, page scrolling and taps, and
 * reports outcomes to the listener as Interaction values. Gesture callbacks handle down, scroll,
 * tap, long press and show-press. onMissingEvent handles raw cancel, move and up events. Both
 * routes feed three shared handlers: onFingerMove, onFingerRelease and onFingerSingleTap. onDown
 * must run first in each gesture, because it resets slideMode and sets startPoint, which later
 * moves measure against. The long-press fields decide, per gesture, whether onMissingEvent moves a
 * selection cursor, scrolls pages or treats the lift as a tap.
 */
package com.yandex.browser.books.reader;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.zenvovel.config.EnumOption;
import org.zenvovel.text.entity.HyperlinkEntity;
import org.zenvovel.text.entity.VideoEntity;
import org.zenvovel.text.entity.WordEntity;
import org.zenvovel.text.view.Highlighting;
import org.zenvovel.text.view.Region;
import org.zenvovel.text.widget.BookmarkHighlighting;
import org.zenvovel.text.widget.EntityOpener;
import org.zenvovel.util.PageIndex;
import org.zenvovel.widget.AnimationType;
import org.zenvovel.widget.GestureListener;
import org.zenvovel.widget.options.PageTurningOptions;

import yads.bl0$$ExternalSyntheticLambda0;

public final class BookReaderViewGestureController extends GestureListener {
    public final Function1<? super BookReaderView.Interaction, Unit> listener;
    public final BookReaderView view;
    /**
     * Non-null from a long press until the matching up or cancel. While it is set, onMissingEvent
     * routes moves and the final lift.
     */
    public volatile Point longPressPoint;
    public volatile boolean touchDetected;
    /**
     * True only when the long press landed on a word region. Later moves then drag the selection
     * cursor instead of scrolling.
     */
    public volatile boolean longPressConsumed;
    /**
     * Set once the finger leaves the touch slop after a long press. Further small moves are then
     * no longer filtered.
     */
    public volatile boolean movedAfterLongPress;
    public Point startPoint = new Point();
    public int slideMode = 1; // 1: not decided yet, 2: brightness, 3: page scrolling
    /**
     * Gates every page turn, whether by dragging or by edge taps.
     */
    public boolean isPageTurningEnabled = true;

    /** The touch's position in view pixels, its coordinates cut to whole pixels. */
    private static Point point(MotionEvent e) {
        return new Point((int) e.getX(), (int) e.getY());
    }

    public BookReaderViewGestureController(@NonNull BookReaderView view,
            @NonNull Function1<? super BookReaderView.Interaction, Unit> listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        Point p = point(e);
        slideMode = 1;
        // When onDown grabs a selection cursor, startPoint keeps its old value. Moves then go to
        // the cursor in onFingerMove before slideMode is consulted.
        if (!view.captureSelectionCursorAt(p)) {
            startPoint = p;
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        // Clears the pressed feedback from onShowPress before the tap is acted on.
        touchDetected = false;
        view.cancelTouchFeedback();
        onFingerSingleTap(point(e));
        return true;
    }

    @Override
    public void onLongPress(@NonNull MotionEvent e) {
        longPressPoint = point(e);

        Region region = view.findRegion(longPressPoint);
        // Only word regions start selection. A long press anywhere else leaves later moves to page
        // scrolling.
        longPressConsumed = region != null && region.entity instanceof WordEntity;
        movedAfterLongPress = false;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent e) {
        // Marks that feedback is showing. The up branch in onMissingEvent uses it to treat an
        // unmoved, non-word long press as a tap.
        touchDetected = true;
        view.showTouchFeedback(point(e));
    }

    @Override
    public boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        touchDetected = false;
        view.cancelTouchFeedback();

        onFingerMove(point(e2));
        return true;
    }

    @Override
    public void onMissingEvent(@NonNull MotionEvent e) {
        Point p = point(e);

        // Only cancel, move and up are handled. Any other action falls through without effect.
        switch (e.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                longPressPoint = null;
                touchDetected = false;
                view.cancelTouchFeedback();
                view.releaseSelectionCursor();
                break;
            case MotionEvent.ACTION_MOVE:
                Point pressPoint = longPressPoint;
                // Moves without a preceding long press are ignored here.
                if (pressPoint != null) {
                    if (!movedAfterLongPress) {
                        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
                        int threshold = configuration.getScaledTouchSlop();
                        int diffX = Math.abs(p.x - pressPoint.x);
                        int diffY = Math.abs(p.y - pressPoint.y);
                        // Both axes must stay within slop to ignore the move. With slop 24, a move
                        // of 10 px right and 30 px down gives diffY 30 > 24, so it counts.
                        if (diffX <= threshold && diffY <= threshold) {
                            return;
                        }
                        movedAfterLongPress = true;
                    }
                    touchDetected = false;
                    view.cancelTouchFeedback();
                    if (longPressConsumed) {
                        view.moveSelectionCursorTo(p);
                    } else {
                        onFingerMove(p);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // After a long press: on a word, the cursor is released. Otherwise an unmoved
                // press becomes a tap, and a moved one ends the scroll.
                if (longPressPoint != null) {
                    longPressPoint = null;
                    if (longPressConsumed) {
                        view.releaseSelectionCursor();
                    } else if (touchDetected) {
                        onFingerSingleTap(p);
                    } else {
                        onFingerRelease(p);
                    }
                } else {
                    onFingerRelease(p);
                }
                // Runs on every up, so no feedback or flag outlives the gesture.
                touchDetected = false;
                view.cancelTouchFeedback();
                break;
        }
    }

    public void onFingerMove(@NonNull Point p) {
        // The listener hears every move, including those that end up dragging the cursor.
        listener.invoke(BookReaderView.Interaction.FingerMove.INSTANCE);
        // Cursor dragging takes priority, so slide modes are skipped while a cursor is held.
        if (view.moveSelectionCursorTo(p)) {
            return;
        }
        // Holds the view's monitor while slideMode is read and scrolling is started or advanced.
        synchronized (view) {
            switch (slideMode) {
                case 1: {
                    ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
                    int threshold = configuration.getScaledTouchSlop();
                    int diffX = Math.abs(p.x - startPoint.x);
                    int diffY = Math.abs(p.y - startPoint.y);
                    if (diffY >= threshold && diffX <= threshold / 1.5f) {
                        view.getWidth();
                    }
                    // Stays undecided until either axis reaches slop. With slop 24, diffX 10 and
                    // diffY 20 returns here. Once either axis reaches slop, manual scrolling
                    // starts and the mode becomes 3, unless page turning is off, in which case the
                    // mode stays 1.
                    if (diffX < threshold && diffY < threshold) {
                        return;
                    }
                    if (isPageTurningEnabled) {
                        view.startManualScrolling(p);
                        slideMode = 3;
                    }
                    break;
                }
                case 2:
                    // Vertical travel scaled to the view height, with integer division. Moving up
                    // 400 px on a 1200 px view gives 30*400/1200 = 10.
                    int br = 30 * (startPoint.y - p.y) / view.getHeight();
                    view.setScreenBrightness(br, true);
                    break;
                case 3:
                    if (isPageTurningEnabled) {
                        view.scrollManuallyTo(p);
                    }
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public void onFingerRelease(@NonNull Point p) {
        // When a selection cursor was released, scrolling is skipped, but slideMode is still reset
        // below.
        if (!view.releaseSelectionCursor()) {
            switch (slideMode) {
                case 1:
                case 2:
                    break;
                case 3:
                    if (isPageTurningEnabled) {
                        // Ends a manual drag with animated scrolling from the lift point.
                        view.startAnimatedScrolling(p);
                    }
                    break;
                default:
                    bl0$$ExternalSyntheticLambda0.m();
                    return;
            }
        }
        // Back to undecided for the next gesture.
        slideMode = 1;
    }

    public void onFingerSingleTap(@NonNull Point p) {
        // Hyperlink and video openers are tried in list order. The first one that opens something
        // at p ends the tap.
        List<EntityOpener> openers = view.openersFor(HyperlinkEntity.class, VideoEntity.class);
        PageTurningOptions turningOptions = view.pageTurningOptions;

        for (int i = 0, c = openers.size(); i < c; i++) {
            if (openers.get(i).openAt(p)) {
                listener.invoke(BookReaderView.Interaction.InternalTap.INSTANCE);
                return;
            }
        }

        Highlighting highlighting = view.findHighlighting(p);
        // Next comes a bookmark highlight, then releasing a cursor, then clearing a selection.
        // Short-circuiting means each later step runs only if the earlier ones report false.
        if ((highlighting instanceof BookmarkHighlighting
                && view.openBookmark(((BookmarkHighlighting) highlighting).bookmark))
                || view.releaseSelectionCursor() || view.clearSelection()) {
            listener.invoke(BookReaderView.Interaction.InternalTap.INSTANCE);
            return;
        }
        // The view is split into thirds. With width 900, x ≤ 300 turns back, x ≥ 600 turns
        // forward, and the middle reports EmptySpaceTap.
        final int width = view.getWidth();
        if (p.x <= width / 3) {
            if (isPageTurningEnabled) {
                // Animation is set to none just for this turn and then restored, so taps flip
                // pages instantly without changing the saved option.
                EnumOption<AnimationType> option = turningOptions.Animation;
                AnimationType previous = option.getValue();
                option.setValue(AnimationType.none);
                view.startAnimatedScrolling(PageIndex.previous);
                option.setValue(previous);
            }
        } else if (p.x >= 2 * width / 3) {
            if (isPageTurningEnabled) {
                EnumOption<AnimationType> option = turningOptions.Animation;
                AnimationType previous = option.getValue();
                option.setValue(AnimationType.none);
                view.startAnimatedScrolling(PageIndex.next);
                option.setValue(previous);
            }
        } else {
            listener.invoke(BookReaderView.Interaction.EmptySpaceTap.INSTANCE);
            return;
        }
        // Reported for both edge zones even when page turning is disabled.
        listener.invoke(BookReaderView.Interaction.TurnPageTap.INSTANCE);
    }
}
