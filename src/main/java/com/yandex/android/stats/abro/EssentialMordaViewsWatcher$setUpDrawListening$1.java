package com.yandex.android.stats.abro;

import android.view.Choreographer;
import android.view.View;
import android.view.ViewTreeObserver;

import flex.engine.section.DrawFinishFrameCallback;

/**
 * Draw listener added to a view after its first pre-draw. It removes the view's id from the
 * draw-awaiting set.
 */
public final class EssentialMordaViewsWatcher$setUpDrawListening$1 implements ViewTreeObserver.OnDrawListener
{
    public final EssentialMordaViewsWatcher this$0;
    public final EssentialInitialMordaViewId $id;
    public final View $view;

    public EssentialMordaViewsWatcher$setUpDrawListening$1(View view, EssentialInitialMordaViewId id, EssentialMordaViewsWatcher watcher)
    {
        this$0 = watcher;
        $id = id;
        $view = view;
    }

    @Override
    public final void onDraw()
    {
        EssentialMordaViewsWatcher watcher = this$0;
        // A draw listener can't be removed while the draw is being dispatched, so the removal is
        // posted: this listener hears only the first draw.
        watcher.mainThreadHandler.post(() -> $view.getViewTreeObserver().removeOnDrawListener(this));
        // Read before remove, so draws that happen after the set is already empty never schedule
        // another frame callback.
        boolean empty = watcher.essentialViewsDrawAwaitingSet.isEmpty();
        watcher.essentialViewsDrawAwaitingSet.remove($id);
        // Only the view that empties the set schedules the frame callback
        if (watcher.essentialViewsDrawAwaitingSet.isEmpty() && !empty)
        {
            // The callback runs on the next frame, after this draw.
            Choreographer.getInstance().postFrameCallback(new DrawFinishFrameCallback(this$0));
        }
    }
}
