/*
 * A Runnable whose constructor picks one of two modes: it runs a copied batch of Runnables in
 * order on the calling thread, or advances one step of a bottom-sheet settle through a tracker
 * object.
 */
package ru.yandex.searchplugin.utils;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import yads.TabCloseReason;

public final class DeferredExecutorWrapper$DeferredTasksRunnable implements Runnable {
    // 0: runs a batch of deferred tasks; 1: continues settling a bottom sheet
    public final int kind;
    public final Object mTasks;

    public DeferredExecutorWrapper$DeferredTasksRunnable(TabCloseReason tracker) {
        this.kind = 1;
        this.mTasks = tracker;
    }

    public DeferredExecutorWrapper$DeferredTasksRunnable(ArrayList arrayList) {
        this.kind = 0;
        // Copies the list because DeferredExecutorWrapper clears its own list right after handing
        // it over.
        this.mTasks = new ArrayList(arrayList);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ArrayList tasks = (ArrayList) this.mTasks;
                int size = tasks.size();
                int i = 0;
                while (i < size) {
                    Object obj = tasks.get(i);
                    i++;
                    Runnable runnable = (Runnable) obj;
                    // Clears the thread's interrupt flag before each task so an interrupt left by
                    // one task does not reach the next; a task that throws ends the rest of the
                    // batch.
                    Thread.interrupted();
                    runnable.run();
                }
                return;
            }
            default: {
                TabCloseReason tracker = (TabCloseReason) this.mTasks;
                tracker.settlingPosted = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                ViewDragHelper viewDragHelper = behavior.viewDragHelper;
                // While the drag helper is still moving the view, another step is queued toward
                // the target; once it stops and the behavior state is still 2, the target state is
                // applied.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(tracker.targetState);
                }
                return;
            }
        }
    }
}
