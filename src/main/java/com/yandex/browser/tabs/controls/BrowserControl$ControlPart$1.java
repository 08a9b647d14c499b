/*
 * A one-shot draw listener: the first onDraw sets a flag so later draws return at once, posts a
 * runnable to the view's message queue, and schedules a callback for the next Choreographer frame.
 * The constructor used sets classId, which picks the runnables: 0 pairs the view with a
 * RequestBuilderImpl, and 1 pairs it with a FakeBottomControlViewController.
 */
package com.yandex.browser.tabs.controls;

import android.view.Choreographer;
import android.view.View;
import android.view.ViewTreeObserver;

import com.yandex.browser.lib.net.RequestBuilderImpl;
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeBottomControlViewController;
import com.yandex.browser.tabs.ChromiumTabActionRunnable;

import flex.engine.section.SectionsContentController$$ExternalSyntheticLambda31;

public final class BrowserControl$ControlPart$1 implements ViewTreeObserver.OnDrawListener {
    public final Object target;
    public final View view;
    /**
     * Set on the first onDraw and never cleared, so each instance posts its work at most once even
     * if draws keep arriving.
     */
    public boolean mFired = false;
    public final int classId;

    public BrowserControl$ControlPart$1(RequestBuilderImpl requestBuilderImpl, View view) {
        this.classId = 0;
        this.view = view;
        this.target = requestBuilderImpl;
    }

    public BrowserControl$ControlPart$1(View view, FakeBottomControlViewController controller) {
        this.classId = 1;
        this.view = view;
        this.target = controller;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        int id = this.classId;
        Object owner = this.target;
        View view = this.view;
        // Any classId other than 0 takes the default branch, whose cast of target holds because
        // only the second constructor sets a non-zero id.
        switch (id) {
            case 0:
                if (this.mFired) {
                    return;
                }
                this.mFired = true;
                // view.post runs this after the current draw pass returns, outside the listener
                // callback.
                view.post(new ChromiumTabActionRunnable(29, this, view));
                Choreographer.getInstance().postFrameCallback(new SectionsContentController$$ExternalSyntheticLambda31(this, 7));
                return;
            default:
                if (this.mFired) {
                    return;
                }
                this.mFired = true;
                view.post(new BrowserControl$ControlPart$1$RemoveDrawListenerRunnable(view, this));
                Choreographer.getInstance().postFrameCallback(new SectionsContentController$$ExternalSyntheticLambda31((FakeBottomControlViewController) owner, 5));
                return;
        }
    }
}
