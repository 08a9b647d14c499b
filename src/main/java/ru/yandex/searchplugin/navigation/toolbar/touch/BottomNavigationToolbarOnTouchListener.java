/*
 * Handles touches on a bottom navigation toolbar. On ACTION_DOWN it records in mToolbarCollapsed
 * whether the toolbar is collapsed, and turns down touches that land above the collapsed strip.
 * While that flag holds and the menu is not fully shown, the rest of the gesture goes to a
 * GestureDetector. On up or cancel that the detector does not handle, the toolbar is settled when
 * the accessor's valid flag is false.
 */
package ru.yandex.searchplugin.navigation.toolbar.touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.android.utils.UiUtils;
import com.yandex.browser.ui.TouchGestureListener;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$State;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbarOffsetAccessor;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbarOffsetAccessorImpl;
import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class BottomNavigationToolbarOnTouchListener implements View.OnTouchListener {
    public final BottomNavigationToolbar mBottomNavigationToolbar;
    public final BottomNavigationToolbarOffsetAccessor mOffsetAccessor;
    public final GestureDetector mGestureDetector;
    public final ShowMenuAccess mShowMenuAccess;
    /**
     * Set once in the constructor by converting 8 dp to pixels for the current display density.
     */
    public final int mExtraClickAreaPx;
    public boolean mExtraClickAreaEnabled = true;
    public boolean mToolbarCollapsed; // True if toolbar was collapsed at moment when touch started

    public BottomNavigationToolbarOnTouchListener(final Context context,
            ShowMenuAccess showMenuAccess,
            BottomNavigationToolbar bottomNavigationToolbar) {
        mExtraClickAreaPx = UiUtils.dpToPx(8, context.getResources().getDisplayMetrics());
        mBottomNavigationToolbar = bottomNavigationToolbar;
        mOffsetAccessor = mBottomNavigationToolbar.getOffsetAccessor();
        mGestureDetector = new GestureDetector(context,
                new TouchGestureListener(this, 29));
        mShowMenuAccess = showMenuAccess;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        final float currentY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The state is read through the accessor's yandexUid, cast back to the toolbar, so
            // later events follow the state as it was at touch start.
            mToolbarCollapsed = ((BottomNavigationToolbar) ((BottomNavigationToolbarOffsetAccessorImpl) mOffsetAccessor).yandexUid).mState
                    == BottomNavigationToolbar$State.COLLAPSED;
            if (mToolbarCollapsed) {
                // This is the y coordinate where the visible collapsed strip begins. For example,
                // with height 200 and collapsed height 56 it is 144, so with the extra area
                // enabled a touch below y 136 is rejected, and with it disabled a touch below y
                // 144 is.
                final int collapsedHeight = mBottomNavigationToolbar.getHeight() -
                        mBottomNavigationToolbar.getCollapsedHeight();
                // if mExtraClickAreaEnabled - extra click/touch area to open by tap, area is
                // defined by some extra pixel above collapsed view, so easier to touch/expand
                // bottom navigation toolbar
                if (((!mExtraClickAreaEnabled) && (currentY < collapsedHeight)) ||
                        (currentY < collapsedHeight - mExtraClickAreaPx)) {
                    // Returning false leaves this DOWN event unconsumed by the listener.
                    return false;
                }
            }
        }

        final boolean menuShownCompletely = mShowMenuAccess.isMenuShownCompletely();

        if (mToolbarCollapsed) {
            // Short-circuiting keeps the detector from seeing any event while the menu is fully
            // shown.
            if (!menuShownCompletely && !mGestureDetector.onTouchEvent(event)) {
                if ((event.getAction() == MotionEvent.ACTION_UP) ||
                        (event.getAction() == MotionEvent.ACTION_CANCEL)) {
                    final BottomNavigationToolbarOffsetAccessorImpl offsetAccessor = (BottomNavigationToolbarOffsetAccessorImpl) mOffsetAccessor;
                    if (!offsetAccessor.valid) {
                        // settle the toolbar when the gesture detector did not handle the touch
                        BottomNavigationToolbar.settle(
                                (BottomNavigationToolbar) offsetAccessor.yandexUid);
                    }
                }
            }
        }

        // Every event that reaches this point is consumed, including those of gestures that began
        // on an expanded toolbar.
        return true;
    }
}
