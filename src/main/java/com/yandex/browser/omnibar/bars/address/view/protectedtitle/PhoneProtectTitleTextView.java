/*
 * A centered, ellipsized title view that shows a protect icon as its left compound drawable and
 * turns presses on that icon into click callbacks. Call setProtectIcon before
 * setProtectIconClickListener, because the touch listener is installed only when an icon is
 * already present. Changing the icon later does not re-check that choice.
 */
package com.yandex.browser.omnibar.bars.address.view.protectedtitle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.yandex.browser.omnibar.bars.address.view.ElipsizedPhoneCenteredTitleTextView;
import com.yandex.browser.tabgroups.bookmarks.BookmarksFragment$$ExternalSyntheticLambda0;

public class PhoneProtectTitleTextView extends ElipsizedPhoneCenteredTitleTextView {

    public PhoneProtectTitleTextView(Context context) {
        super(context);
    }

    public PhoneProtectTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneProtectTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Drawable getProtectIcon() {
        // Index 0 of getCompoundDrawables is the left drawable; it is null when no icon has been
        // set.
        return getCompoundDrawables()[0];
    }

    public void setProtectIcon(Drawable icon) {
        // Intrinsic bounds matter because onProtectIconTouch sizes its hit area from the icon's
        // bounds width.
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setProtectIconClickListener(OnClickListener listener) {
        // With no listener or no icon, any touch listener is cleared, so touches go back to normal
        // handling.
        boolean enableTouchListener = (listener != null) && (getProtectIcon() != null);
        if (enableTouchListener) {
            setOnTouchListener(new BookmarksFragment$$ExternalSyntheticLambda0(
                    1,
                    this,
                    listener
            ));
        } else {
            setOnTouchListener(null);
        }
    }

    /**
     * Hit test on ACTION_DOWN only. It calls the listener and returns true when x lies within
     * [left padding, left padding + icon bounds width]. Example: padding 8 and icon width 24
     * accept x from 8 to 32, while x = 40 returns false and the touch is not consumed.
     */
    public static boolean onProtectIconTouch(PhoneProtectTitleTextView phoneProtectTitleTextView, OnClickListener listener, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            float xCoord = motionEvent.getX();
            int leftPadding = phoneProtectTitleTextView.getPaddingLeft();
            Drawable protectIcon = phoneProtectTitleTextView.getProtectIcon();
            if (protectIcon != null) {
                boolean onIconTouch = (xCoord <= ((float) (protectIcon.getBounds().width() + leftPadding)));
                boolean onIconLeftEdge = (xCoord >= (float) leftPadding);
                if (onIconLeftEdge && onIconTouch) {
                    listener.onClick(phoneProtectTitleTextView);
                    return true;
                }
            }
        }
        return false;
    }
}
