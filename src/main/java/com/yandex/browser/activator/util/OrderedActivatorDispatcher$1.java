/*
 * Serves as one activation listener class with two behaviours chosen by mKind. Kind 0 forwards
 * each callback to the owning OrderedActivatorDispatcher's render-view-visibility listener; on
 * deactivation start it first calls the URL listener, skipping null slots. Any other kind treats
 * the owner as a TweakSearchAppGrayBottomControlsPaintController. It sets mOnStartWithNativeLogged
 * on its canPaintState at activation start and clears it on deactivation finish or cancel. It
 * records the can-paint value through mRecordHistogramProxy only when that value changes. For
 * those kinds, update, deactivation start, prepare and finish do nothing.
 */
package com.yandex.browser.activator.util;

import com.yandex.browser.activator.DeactivationResult;
import com.yandex.browser.MainActivityIocCallbackHistograms;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.omnibar.bars.address.theme.TweakSearchAppGrayBottomControlsPaintController;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;

public final class OrderedActivatorDispatcher$1 implements Activator.ActivationListener {

    // 0: forwards to an OrderedActivatorDispatcher; otherwise tracks the paint state
    // of a TweakSearchAppGrayBottomControlsPaintController.
    public final int mKind;

    /**
     * The concrete type depends on mKind; pairing an owner with the wrong kind fails with a
     * ClassCastException at the first callback.
     */
    public final Object mOwner;

    public OrderedActivatorDispatcher$1(Object owner, int kind) {
        mKind = kind;
        mOwner = owner;
    }

    @Override
    public void onActivationStart(ActivationInfo activationInfo) {
        // The slots are read on every call, so listeners set or cleared on the dispatcher later
        // are picked up without re-registering.
        if (mKind == 0) {
            Activator.ActivationListener listener = ((OrderedActivatorDispatcher) mOwner).mRenderViewVisibilityControllerListener;
            if (listener != null) {
                listener.onActivationStart(activationInfo);
            }
            return;
        }
        // The state is computed before and after the change so the histogram fires only on a
        // transition. If it goes from false to true, invoke(true) is called; if it stays true,
        // nothing is recorded.
        MainActivityIocCallbackHistograms canPaintState = ((TweakSearchAppGrayBottomControlsPaintController) mOwner).canPaintState;
        boolean oldCanPaint = canPaintState.calculateCanPaintState();
        canPaintState.mOnStartWithNativeLogged = true;
        boolean newCanPaint = canPaintState.calculateCanPaintState();
        if (oldCanPaint != newCanPaint) {
            ((DivPopup$$ExternalSyntheticLambda0) canPaintState.mRecordHistogramProxy).invoke(newCanPaint);
        }
    }

    @Override
    public void onActivationUpdate(ActivationInfo oldActivationInfo, ActivationInfo newActivationInfo) {
        if (mKind == 0) {
            Activator.ActivationListener listener = ((OrderedActivatorDispatcher) mOwner).mRenderViewVisibilityControllerListener;
            if (listener != null) {
                listener.onActivationUpdate(oldActivationInfo, newActivationInfo);
            }
        }
    }

    @Override
    public void onDeactivationStart(DeactivationResult parser) {
        if (mKind == 0) {
            // The URL listener is notified before the render-view listener, so the URL load is
            // requested before visibility handling sees the deactivation.
            OrderedActivatorDispatcher dispatcher = (OrderedActivatorDispatcher) mOwner;
            UrlActivationListener listener = dispatcher.mUrlActivationListener;
            if (listener != null) {
                listener.onDeactivationStart(parser);
            }

            Activator.ActivationListener listenerTwo = dispatcher.mRenderViewVisibilityControllerListener;
            if (listenerTwo != null) {
                listenerTwo.onDeactivationStart(parser);
            }
        }
    }

    @Override
    public void onDeactivationFinish() {
        if (mKind == 0) {
            Activator.ActivationListener listener = ((OrderedActivatorDispatcher) mOwner).mRenderViewVisibilityControllerListener;
            if (listener != null) {
                listener.onDeactivationFinish();
            }
            return;
        }
        MainActivityIocCallbackHistograms canPaintState = ((TweakSearchAppGrayBottomControlsPaintController) mOwner).canPaintState;
        boolean oldCanPaint = canPaintState.calculateCanPaintState();
        // Clearing the flag reverses the set made at activation start.
        canPaintState.mOnStartWithNativeLogged = false;
        boolean newCanPaint = canPaintState.calculateCanPaintState();
        if (oldCanPaint != newCanPaint) {
            ((DivPopup$$ExternalSyntheticLambda0) canPaintState.mRecordHistogramProxy).invoke(newCanPaint);
        }
    }

    @Override
    public void onActivationCancel() {
        if (mKind == 0) {
            Activator.ActivationListener listener = ((OrderedActivatorDispatcher) mOwner).mRenderViewVisibilityControllerListener;
            if (listener != null) {
                listener.onActivationCancel();
            }
            return;
        }
        MainActivityIocCallbackHistograms canPaintState = ((TweakSearchAppGrayBottomControlsPaintController) mOwner).canPaintState;
        boolean oldCanPaint = canPaintState.calculateCanPaintState();
        // The flag is also cleared on cancel, so an aborted activation does not leave it set.
        canPaintState.mOnStartWithNativeLogged = false;
        boolean newCanPaint = canPaintState.calculateCanPaintState();
        if (oldCanPaint != newCanPaint) {
            ((DivPopup$$ExternalSyntheticLambda0) canPaintState.mRecordHistogramProxy).invoke(newCanPaint);
        }
    }

    @Override
    public void onPrepareForFirstActivation() {
        if (mKind == 0) {
            Activator.ActivationListener listener = ((OrderedActivatorDispatcher) mOwner).mRenderViewVisibilityControllerListener;
            if (listener != null) {
                listener.onPrepareForFirstActivation();
            }
        }
    }

    @Override
    public void onActivationFinish() {
        if (mKind == 0) {
            Activator.ActivationListener listener = ((OrderedActivatorDispatcher) mOwner).mRenderViewVisibilityControllerListener;
            if (listener != null) {
                listener.onActivationFinish();
            }
        }
    }
}
