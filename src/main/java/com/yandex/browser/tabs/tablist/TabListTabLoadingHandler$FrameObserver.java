/*
 * Watches a tab's web contents while the tab list waits for that tab to render. The first swapped
 * frame and a main-frame render process loss both end the wait through the owner. Showing the
 * contents starts a five-second delayed task, and hiding it cancels that task. Destruction clears
 * the owner's sdkSettings reference and marks this observer as destroyed.
 */
package com.yandex.browser.tabs.tablist;

import android.os.SystemClock;

import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.utils.WebContentsShowObserver;
import com.yandex.div.DivAction;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Lazy;

import org.chromium.content_public.browser.WebContents;

public final class TabListTabLoadingHandler$FrameObserver extends WebContentsShowObserver {
    public final TabListTabLoadingHandler owner;
    public boolean mDestroyed;


    /**
     * Construction also schedules a runnable on the next rendered frame, so the handler gets a
     * callback even if no first-frame swap is reported.
     */
    public TabListTabLoadingHandler$FrameObserver(TabListTabLoadingHandler owner, WebContents webContents) {
        super(webContents);
        this.owner = owner;
        ((RenderView) ((Lazy) owner.analytics).get()).executeOnNextFrame(new TabLoadHandlerRunnable(this, 22));
    }

    @Override
    public final void didSwapFirstFrame(long timeMicros) {
        owner.finishWaitingForTab();
    }

    @Override
    public final void onHidden() {
        DivAction divAction = (DivAction) this.owner.remindersSynchronizer;
        CancelableRunnable pendingTask = (CancelableRunnable) divAction.logId;
        // The pending task is cancelled by clearing its inner runnable and then dropped from
        // logId, so a later show starts from an empty slot.
        if (pendingTask != null) {
            pendingTask.mRunnable = null;
            divAction.logId = null;
        }
    }

    @Override
    public final void onShown() {
        DivAction divAction = (DivAction) this.owner.remindersSynchronizer;
        SystemClock.uptimeMillis();
        CancelableRunnable pendingTask = (CancelableRunnable) divAction.logId;
        if (pendingTask != null) {
            pendingTask.mRunnable = null;
            divAction.logId = null;
        }
        // Any earlier task was cleared above, so at most one delayed task is pending. Showing
        // again restarts the 5000 ms delay rather than adding a second timer.
        CancelableRunnable createAsyncTask = new CancelableRunnable(new TabLoadHandlerRunnable(divAction, 23));
        divAction.logId = createAsyncTask;
        YPay.postOnUiThreadDelayed(createAsyncTask, 5000L);
    }

    @Override
    public final void primaryMainFrameRenderProcessGone(int i) {
        owner.finishWaitingForTab();
    }

    @Override
    public final void webContentsDestroyed() {
        // Releases the owner's reference tied to these contents. mDestroyed lets other code tell
        // that this observer is finished.
        this.owner.sdkSettings = null;
        mDestroyed = true;
    }
}
