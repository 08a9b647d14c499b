/*
 * Lets tooltip position listeners wait for layout changes of the anchor view. The listeners are
 * kept in a SingleIteratorObserverList, and a global layout listener is registered on the anchor's
 * ViewTreeObserver only while that list is non-empty. The target rect is read from the balloon
 * position once, in the constructor.
 */
package com.yandex.browser.popup.balloon;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.slider.BaseSlider$$ExternalSyntheticLambda3;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;

import org.chromium.base.ObserverList;

/**
 * Реализация Observable для ожидания смены позиции Balloon.Target
 */
public final class BalloonTargetObservable implements Observable {
    public final SingleIteratorObserverList mPositionListeners = new SingleIteratorObserverList();
    public final Rect mRect = new Rect();
    /**
     * Global layout callback that addObserver attaches and removeObserver detaches.
     */
    public final BaseSlider$$ExternalSyntheticLambda3 mLayoutListener = new BaseSlider$$ExternalSyntheticLambda3(this, 6);
    public final Rect mTarget;
    public final View mTargetView;

    public BalloonTargetObservable(Balloon$Position position, View anchor) {
        mTarget = position.getTarget();
        mTargetView = anchor;
    }

    @Override
    public final void addObserver(Object o) {
        // Only TooltipPositionListener observers are accepted; any other type
        // throws ClassCastException.
        TooltipPositionListener listener = (TooltipPositionListener) o;
        ObserverList observerList = mPositionListeners;
        // the layout listener is only attached while somebody observes
        if (observerList.isEmpty()) {
            // Attached when the first observer arrives; later additions reuse the same
            // registration.
            mTargetView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        }
        observerList.addObserver(listener);
    }

    @Override
    public final void removeObserver(Object o) {
        // Casts and delegates; any object that is not a TooltipPositionListener throws
        // ClassCastException.
        removeObserver((TooltipPositionListener) o);
    }

    public final void removeObserver(TooltipPositionListener listener) {
        ObserverList observerList = mPositionListeners;
        observerList.removeObserver(listener);
        // Detaches the layout listener once the last observer leaves, so layout callbacks stop
        // when there is nobody to notify.
        if (observerList.isEmpty()) {
            mTargetView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
    }
}
