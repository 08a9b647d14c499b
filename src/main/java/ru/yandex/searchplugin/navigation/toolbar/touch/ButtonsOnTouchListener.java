/*
 * Holds back touches on the toolbar buttons until the gesture ends, so a plain tap reaches the
 * view late and a drag's down event never does. A copy of the down event is kept; at up or cancel,
 * if no move went past 50 px, that copy is dispatched again to the view and let through, and the
 * up or cancel itself is left to the view as well.
 */
package ru.yandex.searchplugin.navigation.toolbar.touch;

import android.view.MotionEvent;
import android.view.View;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class ButtonsOnTouchListener implements View.OnTouchListener {
    public final BottomNavigationToolbar mToolbar;
    public final ShowMenuAccess mShowMenuAccess;
    public boolean mNowDispatchingOldDownEvent = false;
    public boolean mWasDownAndMoveEvents = false;
    /**
     * Copy made with MotionEvent.obtain and owned here; it is recycled on the next down or when
     * the gesture ends.
     */
    public MotionEvent mLastDownEvent = null;

    public ButtonsOnTouchListener(BottomNavigationToolbar toolbar,
                                  ShowMenuAccess showMenuAccess) {
        mToolbar = toolbar;
        mShowMenuAccess = showMenuAccess;
    }

    public final void handleTouchEvent(MotionEvent event) {
        // Only queries the event and the menu state; nothing is forwarded to the toolbar
        event.getAction();
        mShowMenuAccess.isMenuShownCompletely();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        if (mNowDispatchingOldDownEvent) {
            // The flag is set just before the stored down event is re-dispatched, which calls back
            // into this listener; clearing it here lets only that one event pass.
            mNowDispatchingOldDownEvent = false;
            return false; // the down event re-dispatched below passes through untouched
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mLastDownEvent != null) {
                    mLastDownEvent.recycle();
                }
                mLastDownEvent = MotionEvent.obtain(event);
                mWasDownAndMoveEvents = false;
                handleTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mLastDownEvent != null) {
                    // a move farther than 50px from the down point counts as a real move
                    if ((Math.abs(mLastDownEvent.getY() - event.getY()) > 50) ||
                            (Math.abs(mLastDownEvent.getX() - event.getX()) > 50)) {
                        mWasDownAndMoveEvents = true;
                        handleTouchEvent(event);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if ((!mWasDownAndMoveEvents) && (mLastDownEvent != null)) {
                    mNowDispatchingOldDownEvent = true;
                    v.dispatchTouchEvent(mLastDownEvent);
                }
                handleTouchEvent(event);
                if (mLastDownEvent != null) {
                    mLastDownEvent.recycle();
                    mLastDownEvent = null;
                }
                // Returning false hands the up or cancel on to the view's own handling, after the
                // replayed down when the gesture was a tap.
                return false;
            default:
                return true;
        }
    }
}
