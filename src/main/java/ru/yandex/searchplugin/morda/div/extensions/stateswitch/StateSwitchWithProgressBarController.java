/*
 * Drives one timed rotation through a list of action URLs for a bound view, firing each through
 * the div action handler. start checks that there is a positive duration, at least one action and
 * a bound view, marks the rotation as started and passes a callback to doWhenVisible.
 * doWhenVisible runs that callback at once only when the visibility observable reports visible and
 * the bound view is attached to a window; otherwise it parks it on an observer or an attach
 * listener. pause removes whichever of those is parked, adds the time run so far to elapsedTime
 * and clears the handler's queue, so a later resume can use durationMs minus elapsedTime.
 * handleAction advances pendingAction and, when repeatable, wraps it back to zero.
 */
package ru.yandex.searchplugin.morda.div.extensions.stateswitch;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import androidx.room.util.DBUtilApp;

import com.yandex.div.core.DivActionHandler;
import com.yandex.div.core.view2.Div2View;
import com.yandex.smartcam.tracking.DetectorTrackingSession$$ExternalSyntheticLambda8;

import core.divkit.wrap.factory.AttachStateListener;

import java.util.List;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection$ReaderRunnable;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.morda.div.extensions.stateswitch.visibility.StateSwitchWithProgressBarVisibilityObservable;

public final class StateSwitchWithProgressBarController {
    public final DivActionHandler actionHandler;
    public final List actions;
    public View boundView;
    public final boolean repeatable;
    public final Div2View divView;
    public final long durationMs;
    /**
     * Milliseconds already run, summed over every pause, so a resumed run only needs the rest of
     * durationMs.
     */
    public long elapsedTime;
    public final float fractionSize;
    public final Handler handler;
    public boolean isPaused;
    /**
     * Set only once start gets past all its checks; the extension handler reads it to decide
     * whether a paused controller should resume at all.
     */
    public boolean isShortcutRotationStarted;
    /**
     * Index of the next URL in actions; a value equal to actions.size() means nothing is left to
     * fire.
     */
    public int pendingAction;
    public float progress;
    public long startTime;
    public Http2Connection$ReaderRunnable visibilityObserver;
    public final StateSwitchWithProgressBarVisibilityObservable visibilityObservable;
    public AttachStateListener viewAttachListener;

    /**
     * actions is expected to hold String URLs, since handleAction casts each element. For
     * durationMs 3000 the fraction is 30 / 3000 = 0.01, so 100 ticks fill the bar; start refuses a
     * duration of zero or less before any tick could use it.
     */
    public StateSwitchWithProgressBarController(Handler handler, long durationMs, Div2View divView, boolean repeatable, List actions, DivActionHandler actionHandler, StateSwitchWithProgressBarVisibilityObservable visibilityObservable) {
        this.handler = handler;
        this.durationMs = durationMs;
        this.divView = divView;
        this.repeatable = repeatable;
        this.actions = actions;
        this.actionHandler = actionHandler;
        this.visibilityObservable = visibilityObservable;
        // Progress gained on each 30 ms tick.
        this.fractionSize = 30.0f / ((float) durationMs);
    }

    /**
     * Runs action now only when the content is visible and the view is attached; otherwise it
     * defers it to whichever condition is missing.
     */
    public final void doWhenVisible(Function0 action) {
        StateSwitchWithProgressBarVisibilityObservable stateSwitchWithProgressBarVisibilityObservable = this.visibilityObservable;
        boolean isVisible = stateSwitchWithProgressBarVisibilityObservable.isVisible();
        ObserverList observerList = stateSwitchWithProgressBarVisibilityObservable.observers;
        // Any observer from an earlier call is removed first, so at most one visibility observer
        // from this controller is registered at a time.
        if (!isVisible) {
            Http2Connection$ReaderRunnable previousObserver = this.visibilityObserver;
            if (previousObserver != null) {
                observerList.removeObserver(previousObserver);
            }
            Http2Connection$ReaderRunnable newObserver = new Http2Connection$ReaderRunnable(15, this, action);
            observerList.addObserver(newObserver);
            this.visibilityObserver = newObserver;
            return;
        }
        View view = this.boundView;
        if (view != null && view.isAttachedToWindow()) {
            action.invoke();
            return;
        }
        DBUtilApp.assertsAreIgnored();
        // The listener is stored even when boundView is null, in which case it is never added to a
        // view and only pause clears the field.
        AttachStateListener attachListener = new AttachStateListener(16, action, this);
        View view2 = this.boundView;
        if (view2 != null) {
            view2.addOnAttachStateChangeListener(attachListener);
        }
        this.viewAttachListener = attachListener;
    }

    public final boolean getAllActionsHandled() {
        return this.pendingAction >= this.actions.size();
    }

    public final boolean getHasBoundView() {
        return this.boundView != null;
    }

    /**
     * The index is advanced before the URL is parsed and dispatched, so a failure in either still
     * leaves that action counted as handled.
     */
    public final void handleAction() {
        if (getAllActionsHandled()) {
            DBUtilApp.assertsAreIgnored();
            return;
        }
        String str = (String) this.actions.get(this.pendingAction);
        this.pendingAction++;
        Uri url = Uri.parse(str);
        Div2View view = this.divView;
        this.actionHandler.handleActionUrl(url, view);
        // With three actions, firing index 2 leaves pendingAction at 3, which is reset to 0. A
        // non-repeatable list stays at 3, so getAllActionsHandled stays true.
        if (this.repeatable && getAllActionsHandled()) {
            this.pendingAction = 0;
        }
    }

    public final void pause() {
        // Repeated calls do nothing until something clears isPaused, so elapsed time is never
        // counted twice.
        if (this.isPaused) {
            return;
        }
        this.isPaused = true;
        Http2Connection$ReaderRunnable observer = this.visibilityObserver;
        if (observer != null) {
            this.visibilityObservable.observers.removeObserver(observer);
            this.visibilityObserver = null;
        }
        AttachStateListener attachListener = this.viewAttachListener;
        if (attachListener != null) {
            View view = this.boundView;
            if (view != null) {
                view.removeOnAttachStateChangeListener(attachListener);
            }
            this.viewAttachListener = null;
        }
        // A startTime of zero is taken to mean no run has begun. Otherwise, with startTime 1000
        // and a clock of 2500, elapsedTime grows by 1500. Passing null drops every callback and
        // message on this handler.
        if (this.startTime != 0) {
            this.elapsedTime += SystemClock.elapsedRealtime() - this.startTime;
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    public final void start() {
        long duration = this.durationMs;
        if (duration <= 0) {
            DBUtilApp.assertsAreIgnored();
            return;
        }
        // An empty action list ends the call without setting isShortcutRotationStarted, so a
        // resume never restarts it.
        if (this.actions.isEmpty()) {
            DBUtilApp.assertsAreIgnored();
        } else {
            if (!getHasBoundView()) {
                DBUtilApp.assertsAreIgnored();
                return;
            }
            this.isShortcutRotationStarted = true;
            doWhenVisible(new DetectorTrackingSession$$ExternalSyntheticLambda8(this, duration, 2));
        }
    }
}
