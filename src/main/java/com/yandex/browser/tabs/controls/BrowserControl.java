/*
 * Drives one control strip, top or bottom, made of a base part, a collapsed part and an optional
 * extra view, and pushes its state through BrowserControlBridge's native handle. Visibility state
 * and control state both feed updateState, which decides which parts show and whether the control
 * is enabled, then notifies size observers. Every native push first writes mNativeState and is
 * skipped while mFreeze is set or no bridge exists, and setFreeze(false) replays the whole cache.
 * Sizes reported to callers come from the parts and read 0 while the control is disabled.
 */
package com.yandex.browser.tabs.controls;

import J.N;

import android.view.View;

import com.yandex.browser.lib.net.RequestBuilderImpl;
import com.yandex.browser.render.UniRenderView$$ExternalSyntheticLambda2;
import com.yandex.browser.tabs.ChromiumTabActionRunnable;
import com.yandex.chatlist.UtilsKt;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.compositor.CompositorView;
import org.chromium.ui.resources.dynamics.DynamicResourceLoader;
import org.chromium.ui.resources.dynamics.ViewResourceAdapter;

public final class BrowserControl {
    public final RequestBuilderImpl mBasePart;
    /**
     * Null-checked before every native push; destroy sets it back to null.
     */
    public BrowserControlBridge mBrowserControlBridge;
    public final RequestBuilderImpl mCollapsedPart;
    public boolean mControlEnabled;
    public final int mExtraResId;
    /**
     * While true, native pushes are skipped but mNativeState still records each value.
     */
    public boolean mFreeze;
    public final boolean mIsBottom;
    public UniRenderView$$ExternalSyntheticLambda2 mRequestRender;
    public DynamicResourceLoader mResourceLoader;
    public final int mShadowResId;
    /**
     * Values read here: 0 makes updateState do nothing, 1 and 3 follow mControlState, 4 disables
     * the control, and 5 shows only the base part. Value 2, or any other value, hides both parts
     * but keeps the control enabled.
     */
    public int mVisibilityState;
    public final ObserverList mControlStateObservers = new ObserverList();
    public final ObserverList mSizeObservers = new ObserverList();
    public boolean mCollapsedPartEnabled = true;
    /**
     * The mCollapsedPartEnabled value that updateState last applied. A mismatch makes updateState
     * push visibility and notify observers even when enablement and visibility are unchanged.
     */
    public boolean mCollapsedPartEnabledCommit = true;
    /**
     * 0 makes updateState do nothing. In visibility states 1 and 3, value 2 shows the base part
     * and value 3 the collapsed part. Observers act on any value except 1.
     */
    public int mControlState;
    public ViewResourceAdapter mExtraResource;
    public int mBackgroundColor;
    public final BrowserControl$NativeState mNativeState = new BrowserControl$NativeState();

    /**
     * Passes the current collapsed enablement, so only a visibility change has any effect.
     */
    public final void setVisibilityState(int visibilityState) {
        setVisibilityState(visibilityState, mCollapsedPartEnabled);
    }

    public BrowserControl(PredictableViewProvider basePartProvider, PredictableViewProvider collapsedPartProvider, int shadowResId, int basePartResId, int collapsedPartResId, int extraResId, boolean isBottom) {
        this.mControlEnabled = true;
        // Starting enabled and visible means the first updateState pushes only if its result
        // differs from this.
        this.mNativeState.mVisible = true;
        mShadowResId = shadowResId;
        // Each part gets a SizeSetter: id 0 routes its size to the full size and id 1 to the
        // collapsed size.
        mBasePart = new RequestBuilderImpl(this, basePartProvider, basePartResId, new BrowserControl$SizeSetter(this, 0));
        mCollapsedPart = new RequestBuilderImpl(this, collapsedPartProvider, collapsedPartResId, new BrowserControl$SizeSetter(this, 1));
        mExtraResId = extraResId;
        mIsBottom = isBottom;
    }

    /**
     * Turns on both extras with the view drawn as the extra resource; the reverse of dropping the
     * extra resource. The Java flags are set even when native is not told.
     */
    public final void setExtraView(View view) {
        // The view is registered only when a resource loader exists; otherwise mExtraResource
        // keeps its previous value.
        if (mResourceLoader != null) {
            mExtraResource = new ViewResourceAdapter(view);
            mResourceLoader.registerResource(mExtraResId, mExtraResource);
        }
        mNativeState.mExpandedExtraEnabled = true;
        BrowserControlBridge bridge = mBrowserControlBridge;
        if (bridge != null && !mFreeze) {
            N.Mudw6AkX(bridge.mNativeBrowserControlBridge, bridge, true);
        }
        mNativeState.mCollapsedExtraEnabled = true;
        if (bridge != null && !mFreeze) {
            N.M1A_KCVn(bridge.mNativeBrowserControlBridge, bridge, true);
        }
        requestRender(null);
    }

    public final void addSizeObserver(BrowserControl$SizeObserver observer) {
        mSizeObservers.addObserver(observer);
    }

    /**
     * Releases the native side through the bridge, then unregisters the resources each part holds
     * plus the extra resource. With no bridge it does nothing, so a second call has no effect.
     */
    public final void destroy() {
        BrowserControlBridge browserControlBridge = mBrowserControlBridge;
        if (browserControlBridge != null) {
            N.MjJW369X(browserControlBridge.mNativeBrowserControlBridge, browserControlBridge);
            mBrowserControlBridge = null;
            if (mResourceLoader != null) {
                RequestBuilderImpl requestBuilderImpl = mBasePart;
                BrowserControl browserControl = (BrowserControl) requestBuilderImpl.mBody;
                // A part is unregistered only if its mBaseUrl adapter is set, using the resource
                // id kept in its mTimeoutMs.
                if (((ViewResourceAdapter) requestBuilderImpl.mBaseUrl) != null) {
                    UtilsKt.assertNotNull(browserControl.mResourceLoader, "Illegal state");
                    browserControl.mResourceLoader.unregisterResource(requestBuilderImpl.mTimeoutMs);
                }
                RequestBuilderImpl requestBuilderImpl2 = mCollapsedPart;
                BrowserControl browserControl2 = (BrowserControl) requestBuilderImpl2.mBody;
                if (((ViewResourceAdapter) requestBuilderImpl2.mBaseUrl) != null) {
                    UtilsKt.assertNotNull(browserControl2.mResourceLoader, "Illegal state");
                    browserControl2.mResourceLoader.unregisterResource(requestBuilderImpl2.mTimeoutMs);
                }
                mResourceLoader.unregisterResource(mExtraResId);
            }
        }
    }

    /**
     * In visibility state 5 the base part stands in for the collapsed one. Otherwise the collapsed
     * part counts only if enabled, else the result is 0. For example, state 5 with a base size of
     * 56 gives 56 even when the collapsed part is disabled.
     */
    public final int getCollapsedSize() {
        if (mVisibilityState == 5) {
            return getSizeByPart(mBasePart);
        }
        if (mCollapsedPartEnabled) {
            return getSizeByPart(mCollapsedPart);
        }
        return 0;
    }

    /**
     * Returns the part's stored size from mLoadFlags, or 0 while updateState has the control
     * disabled, as in visibility state 4.
     */
    public final int getSizeByPart(RequestBuilderImpl requestBuilderImpl) {
        if (mControlEnabled) {
            return requestBuilderImpl.mLoadFlags;
        }
        return 0;
    }

    public final void notifySizeObservers() {
        Iterator it = mSizeObservers.iterator();
        while (true) {
            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerListIterator.hasNext()) {
                return;
            }
            ((BrowserControl$SizeObserver) observerListIterator.next()).onControlSizeChanged();
        }
    }

    /**
     * With a render hook, the hook's CompositorView is asked to render and the callback is queued
     * for its next frame instead of running now.
     */
    public final void requestRender(ChromiumTabActionRunnable callback) {
        UniRenderView$$ExternalSyntheticLambda2 renderRequest = mRequestRender;
        if (renderRequest != null) {
            CompositorView compositorView = renderRequest.f$0;
            compositorView.requestRender();
            if (callback != null) {
                compositorView.executeOnNextFrame(callback);
                return;
            }
            return;
        }
        // Without a render target the callback runs right away.
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * A repeated color returns at once. Otherwise prepared part views are recolored, and the color
     * is cached and pushed. With a bridge a render is requested, and in visibility state 2 both
     * parts' native resources are also invalidated.
     */
    public final void setBackgroundColor(int color) {
        if (mBackgroundColor != color) {
            mBackgroundColor = color;
            RequestBuilderImpl requestBuilderImpl = mBasePart;
            PredictableViewProvider predictableViewProvider = (PredictableViewProvider) requestBuilderImpl.mQueryParams;
            if (predictableViewProvider != null && predictableViewProvider.isViewPrepared()) {
                predictableViewProvider.getView().setBackgroundColor(color);
            }
            RequestBuilderImpl requestBuilderImpl2 = mCollapsedPart;
            PredictableViewProvider predictableViewProvider2 = (PredictableViewProvider) requestBuilderImpl2.mQueryParams;
            if (predictableViewProvider2 != null && predictableViewProvider2.isViewPrepared()) {
                predictableViewProvider2.getView().setBackgroundColor(color);
            }
            mNativeState.mColor = color;
            BrowserControlBridge browserControlBridge = mBrowserControlBridge;
            if (browserControlBridge != null && !mFreeze) {
                N.MHTbu8Jj(browserControlBridge.mNativeBrowserControlBridge, browserControlBridge, color);
            }
            // This checks only for a bridge, so a render is requested even while frozen.
            if (mBrowserControlBridge != null) {
                requestRender(null);
                if (mVisibilityState == 2) {
                    requestBuilderImpl.invalidateNativeResource();
                    requestBuilderImpl2.invalidateNativeResource();
                }
            }
        }
    }

    /**
     * A repeated state does nothing. Otherwise both parts' native resources are invalidated before
     * the new state is stored and applied, and then the state observers run.
     */
    public final void setControlState(int controlState) {
        if (mControlState != controlState) {
            mBasePart.invalidateNativeResource();
            mCollapsedPart.invalidateNativeResource();
            mControlState = controlState;
            updateState();
            Iterator it = mControlStateObservers.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                if (!observerListIterator.hasNext()) {
                    return;
                }
                BrowserBottomControlExtraPartRegistryImpl.CancellableIdleTask cancellableIdleTask = (BrowserBottomControlExtraPartRegistryImpl.CancellableIdleTask) observerListIterator.next();
                // Each observer is an idle task from the extra part registry. Any state except 1
                // runs the task's action on the holder's bottom control and cancels the task,
                // while state 1 leaves it pending.
                if (controlState != 1) {
                    cancellableIdleTask.action.invoke(cancellableIdleTask.registry.controlsHolder.mBottomControl);
                    cancellableIdleTask.cancel();
                }
            }
        }
    }

    /**
     * Freezing only sets the flag. Unfreezing with a bridge replays all eight cached values in a
     * fixed order, from full and collapsed size through to visibility, whether or not they changed
     * while frozen. No render is requested here.
     */
    public final void setFreeze(boolean freeze) {
        mFreeze = freeze;
        if (freeze) {
            return;
        }
        // Push the state cached while frozen to native.
        BrowserControlBridge browserControlBridge = mBrowserControlBridge;
        if (browserControlBridge != null) {
            BrowserControl$NativeState browserControl$NativeState = mNativeState;
            int fullSize = browserControl$NativeState.mFullSize;
            N.MsUzCFuv(browserControlBridge.mNativeBrowserControlBridge, browserControlBridge, fullSize);
            BrowserControlBridge browserControlBridge2 = mBrowserControlBridge;
            int collapsedSize = browserControl$NativeState.mCollapsedSize;
            N.Mu99wm9O(browserControlBridge2.mNativeBrowserControlBridge, browserControlBridge2, collapsedSize);
            BrowserControlBridge browserControlBridge3 = mBrowserControlBridge;
            int extraHeight = browserControl$NativeState.mExtraHeight;
            N.MkijGpRD(browserControlBridge3.mNativeBrowserControlBridge, browserControlBridge3, extraHeight);
            BrowserControlBridge browserControlBridge4 = mBrowserControlBridge;
            int color = browserControl$NativeState.mColor;
            N.MHTbu8Jj(browserControlBridge4.mNativeBrowserControlBridge, browserControlBridge4, color);
            BrowserControlBridge browserControlBridge5 = mBrowserControlBridge;
            boolean collapsedEnabled = browserControl$NativeState.mCollapsedEnabled;
            N.M9vlLbMq(browserControlBridge5.mNativeBrowserControlBridge, browserControlBridge5, collapsedEnabled);
            BrowserControlBridge browserControlBridge6 = mBrowserControlBridge;
            boolean expandedExtraEnabled = browserControl$NativeState.mExpandedExtraEnabled;
            N.Mudw6AkX(browserControlBridge6.mNativeBrowserControlBridge, browserControlBridge6, expandedExtraEnabled);
            BrowserControlBridge browserControlBridge7 = mBrowserControlBridge;
            boolean collapsedExtraEnabled = browserControl$NativeState.mCollapsedExtraEnabled;
            N.M1A_KCVn(browserControlBridge7.mNativeBrowserControlBridge, browserControlBridge7, collapsedExtraEnabled);
            BrowserControlBridge browserControlBridge8 = mBrowserControlBridge;
            boolean visible = browserControl$NativeState.mVisible;
            N.M$lwGW02(browserControlBridge8.mNativeBrowserControlBridge, browserControlBridge8, visible);
        }
    }

    /**
     * Returns early when neither argument changed. A changed collapsed enablement is cached and
     * pushed before updateState runs, so updateState sees it differ from
     * mCollapsedPartEnabledCommit and pushes visibility as well. Size observers are notified at
     * the end even if updateState already did, so one call can notify them twice.
     */
    public final void setVisibilityState(int visibilityState, boolean collapsedPartEnabled) {
        if (mVisibilityState != visibilityState || mCollapsedPartEnabled != collapsedPartEnabled) {
            mVisibilityState = visibilityState;
            if (mCollapsedPartEnabled != collapsedPartEnabled) {
                mCollapsedPartEnabled = collapsedPartEnabled;
                mNativeState.mCollapsedEnabled = collapsedPartEnabled;
                BrowserControlBridge browserControlBridge = mBrowserControlBridge;
                if (browserControlBridge != null && !mFreeze) {
                    N.M9vlLbMq(browserControlBridge.mNativeBrowserControlBridge, browserControlBridge, collapsedPartEnabled);
                }
            }
            updateState();
            notifySizeObservers();
        }
    }

    /**
     * Does nothing until both states are nonzero. For example, visibility 1 with control state 3
     * and the collapsed part enabled gives base hidden, collapsed shown, control enabled and
     * native visible. Visibility 3 with the same inputs shows the same parts but pushes native
     * visible as false.
     */
    public final void updateState() {
        int visibilityState = mVisibilityState;
        int controlState = this.mControlState;
        if (visibilityState != 0 && controlState != 0) {
            boolean basePartVisible;
            boolean collapsedPartVisible;
            boolean controlEnabled;
            if (visibilityState == 4) {
                basePartVisible = false;
                collapsedPartVisible = false;
                controlEnabled = false;
            } else if (visibilityState == 5) {
                basePartVisible = true;
                collapsedPartVisible = false;
                controlEnabled = true;
            } else if (visibilityState == 1 || visibilityState == 3) {
                basePartVisible = controlState == 2;
                collapsedPartVisible = controlState == 3 && mCollapsedPartEnabled;
                controlEnabled = true;
            } else {
                basePartVisible = false;
                collapsedPartVisible = false;
                controlEnabled = true;
            }
            // State 3 keeps the control enabled but hidden on the native side.
            boolean visible = controlEnabled && visibilityState != 3;
            BrowserControl$NativeState browserControl$NativeState = mNativeState;
            // Native, render and observer work happen only on a real change, but part visibility
            // below is applied on every call.
            if (this.mControlEnabled != controlEnabled || visible != browserControl$NativeState.mVisible || this.mCollapsedPartEnabledCommit != mCollapsedPartEnabled) {
                mControlEnabled = controlEnabled;
                mCollapsedPartEnabledCommit = mCollapsedPartEnabled;
                browserControl$NativeState.mVisible = visible;
                BrowserControlBridge browserControlBridge = mBrowserControlBridge;
                if (browserControlBridge != null && !mFreeze) {
                    N.M$lwGW02(browserControlBridge.mNativeBrowserControlBridge, browserControlBridge, visible);
                }
                if (mBrowserControlBridge != null) {
                    requestRender(null);
                }
                notifySizeObservers();
            }
            mBasePart.setVisible(basePartVisible);
            mCollapsedPart.setVisible(collapsedPartVisible);
        }
    }
}
