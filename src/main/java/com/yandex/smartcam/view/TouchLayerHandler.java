package com.yandex.smartcam.view;

import android.view.MotionEvent;

/**
 * Helper interface for handle touch gestures: gesture events on each level,
 * interceptor before gesture details, scaling
 */
public interface TouchLayerHandler {
    /**
     * Should be called before handling each gesture in single tap, scrolling, etc.
     * @param motionEvent event of gestures start
     * @return false if we should stop gesture processing and ignore this event.
     */
    default boolean handleDown(MotionEvent motionEvent) {
        // By default every gesture proceeds. Override to drop a gesture at its down event.
        return true;
    }

    /**
     * Should be called for single tap event.
     * @return true if event was handled and no one should handle this.
     */
    default boolean handleSingleTapUp(MotionEvent motionEvent) {
        // By default the tap is left to other handlers.
        return false;
    }

    /**
     * Should be called for single tap confirmed event.
     * @return true if event was handled and no one should handle this.
     */
    default boolean handleSingleTapConfirmed(MotionEvent motionEvent) {
        // By default the confirmed tap is left to other handlers.
        return false;
    }

    /**
     * Should be called for scroll event.
     * @param motionEvent the down motion event that started the scroll.
     * @param distanceX  The distance along the X axis that has been scrolled since the last
     *        call to {@code onScroll}.
     * @param distanceY The distance along the Y axis that has been scrolled since the last
     *        call to {@code onScroll}.
     * @return true if event was handled and no one should handle this.
     */
    default boolean handleScroll(MotionEvent motionEvent, float distanceX, float distanceY) {
        // By default scrolling is not consumed, so other handlers still receive it.
        return false;
    }

    /**
     * Should be called for during onTouch calls for make some extra touch logic in context of current touch event.
     * @param event MotionEvent of touch event.
     */
    default boolean handleTouchEvent(MotionEvent event) {
        // The default false reports the touch event as not consumed.
        return false;
    }

    /**
     * Should be called for scale event.
     */
    void onScale(float scale);
}
