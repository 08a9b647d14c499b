/*
 * Drives a teaser that is shown either as an Android view over the Inside panel or as a layer that
 * the compositor draws through a native bridge. Integer render modes select these surfaces by
 * their bits. switchRenderMode queues targets in mPendingModes behind the mode being applied and
 * keeps one switch callback, cancelling any it replaces. switchToNextRenderModeImpl applies the
 * head of the queue, then waits for the next compositor frame or a Choreographer frame, depending
 * on which bits changed.
 */
package com.yandex.browser.inside.view;

import J.N;

import android.content.res.Resources;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.BrowserProvider$1;
import com.yandex.xplat.common.YSDate;
import com.yandex.yazeka.R;

import flex.engine.section.TeaserSwitchFrameCallback;

import java.util.ArrayDeque;

import org.chromium.base.Log;
import org.chromium.ui.resources.dynamics.DynamicResourceLoader;

public abstract class InsideTeaserController {

    public final InsideView mDelegate;
    public final InsideTeaserView mTeaserView;

    public final InsideTeaserController$InsideResourceAdapter mResourceAdapter;
    public final DynamicResourceLoader mResourceLoader;

    public final int mTeaserHeight;

    /**
     * Mode 0 has no bits set, so nothing is drawn. This matches the view starting invisible.
     */
    public int mRenderMode = 0;

    /**
     * The head is the mode being applied, and the tail is the final target that getLastRenderMode
     * reports.
     */
    public final ArrayDeque mPendingModes = new ArrayDeque();
    /**
     * Only one callback is held. Replacing it with a different object cancels the old one.
     */
    public InsideTeaserController$SwitchCallback mPendingCallback;
    public boolean mAfterCompositorLayout;

    public final BrowserProvider$1 mNextCompositorFrameRunnable = new BrowserProvider$1(InsideTeaserController.this, 26);
    public final InsideTeaserController$SwitchToNextRunnable mSwitchToNextRunnable = new InsideTeaserController$SwitchToNextRunnable(InsideTeaserController.this);

    public InsideTeaserController(final InsideView mDelegate, final DynamicResourceLoader mResourceLoader) {
        this.mDelegate = mDelegate;
        this.mResourceLoader = mResourceLoader;

        ViewGroup insideView = mDelegate.getView();
        Resources resources = insideView.getResources();
        mTeaserHeight = resources.getDimensionPixelSize(R.dimen.bro_inside_teaser_height_singleline);

        mTeaserView = (InsideTeaserView) LayoutInflater.from(insideView.getContext())
                .inflate(R.layout.bro_inside_bar_title_view_singleline, insideView, false);

        mTeaserView.setTeaserController(InsideTeaserController.this);
        mResourceAdapter = new InsideTeaserController$InsideResourceAdapter(mTeaserView);
        mTeaserView.setVisibility(View.INVISIBLE);
        mTeaserView.setOnClickListener(new InsideTeaserController$TeaserClickListener(InsideTeaserController.this));
    }

    public final int getLastRenderMode() {
        // Requests are compared against the final queued target rather than the applied mode, so
        // repeating a queued target never enqueues it twice.
        return mPendingModes.isEmpty() ? mRenderMode : ((Integer) mPendingModes.peekLast());
    }

    public final void invalidateCompositorTeaser() {
        mResourceAdapter.invalidate();
        mDelegate.requestUpdate();
    }

    public final void switchRenderMode(final int newMode, final InsideTeaserController$SwitchCallback callback) {
        InsideTeaserController$SwitchCallback pending;

        // If the request already leads to newMode, a switch in progress only has its callback
        // swapped, while an idle controller reports success at once.
        if (getLastRenderMode() == newMode) {
            if (!mPendingModes.isEmpty()) {
                pending = mPendingCallback;
                if (pending != callback && pending != null) {
                    pending.onCancel();
                }
                mPendingCallback = callback;
            } else if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        pending = mPendingCallback;
        if (pending != callback && pending != null) {
            pending.onCancel();
        }
        mPendingCallback = callback;

        // Drops every queued mode except the head, which is already being applied, so a new
        // request replaces targets not yet started.
        while (mPendingModes.size() > 1) {
            mPendingModes.pollLast();
        }

        // The head being applied is already newMode, so nothing more is queued.
        if (getLastRenderMode() == newMode) {
            pending = mPendingCallback;
            if (pending != callback && pending != null) {
                pending.onCancel();
            }
            mPendingCallback = callback;
            return;
        }
        final int lastMode = getLastRenderMode();
        // These transitions go through the overdraw mode (7) first
        if ((lastMode == 4 && newMode == 3) ||
                (lastMode == 3 && newMode == 4) ||
                (lastMode == 6 && newMode == 3) ||
                (lastMode == 3 && newMode == 6)) {
            // Example: with 3 applied and an empty queue, requesting 4 gives [7, 4]. Size 2 means
            // the queue was empty, so 7 is applied right away.
            mPendingModes.offer(7);
            mPendingModes.offer(newMode);
            if (mPendingModes.size() == 2) {
                switchToNextRenderModeImpl();
            }
        } else {
            mPendingModes.offer(newMode);
            // A larger size means the head is still switching, so the new mode waits.
            if (mPendingModes.size() == 1) {
                switchToNextRenderModeImpl();
            }
        }
    }

    public final void switchToNextRenderModeImpl() {
        // The queue must be non-empty here, since peek returns null and unboxing it throws.
        int pendingMode = ((Integer) mPendingModes.peek());
        // Bits 1 and 2 show the compositor layer, bit 1 its teaser, bit 4 the teaser view
        boolean renderTeaser = (pendingMode & 3) != 0;
        // Example: mode 6 renders the layer without its teaser and shows the view, while mode 3
        // renders the layer with its teaser and hides the view.
        boolean teaserVisible = (pendingMode & 1) != 0;
        boolean expandMode = (pendingMode & 4) != 0;

        mTeaserView.setVisibility(expandMode ? View.VISIBLE : View.INVISIBLE);

        // The native call is skipped when both flags already match the values stored on the
        // InsideView.
        if (mDelegate.mLayerVisible != renderTeaser || mDelegate.mTeaserVisible != teaserVisible) {
            YSDate jniBridge = mDelegate.mInsideViewBridge;
            Log.assertNotEquals(jniBridge.value, "Object is already destroyed");
            N.M3TobG$r(jniBridge.value, renderTeaser, teaserVisible);
            mDelegate.requestUpdate();
            mDelegate.mLayerVisible = renderTeaser;
            mDelegate.mTeaserVisible = teaserVisible;
        }
        mTeaserView.setIsOverdraw(pendingMode == 7);
        // XOR of the applied and target modes: from 3 to 7 it is 4, so only the view changes; from
        // 4 to 7 it is 3, so the layer changes.
        boolean layerChanged = ((mRenderMode ^ pendingMode) & 3) != 0;
        boolean teaserChanged = ((mRenderMode ^ pendingMode) & 4) != 0;

        if (layerChanged) {
            mAfterCompositorLayout = false;
            BrowserProvider$1 nextFrameRunnable = mNextCompositorFrameRunnable;
            // A layer change waits for the compositor's next frame and invalidates the compositor
            // teaser resource so it is redrawn.
            mDelegate.mRenderView.executeOnNextFrame(nextFrameRunnable);
            mDelegate.requestUpdate();
            invalidateCompositorTeaser();
        } else if (teaserChanged) {
            mTeaserView.invalidate();
            // A view-only change redraws the view and waits one Choreographer frame.
            Choreographer.getInstance().postFrameCallback(new TeaserSwitchFrameCallback(InsideTeaserController.this));
        }
    }

}
