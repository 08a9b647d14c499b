/*
 * Handles the first pre-draw of one essential view. It detaches itself, attaches a draw listener
 * for the same view and id, and removes the id from the watcher's pre-draw set. When the set is
 * empty afterwards, it clears waitingLastPreDrawStart, runs and clears preDrawStartCallbacks, and
 * posts a task to the front of the main queue.
 */
package com.yandex.android.stats.abro;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.collection.ArraySet;

import com.evraro.slab.SlabController$$ExternalSyntheticLambda0;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class EssentialMordaViewsWatcher$setUpPreDrawListening$1 implements ViewTreeObserver.OnPreDrawListener
{
    public final View $view;
    public final EssentialMordaViewsWatcher this$0;
    public final EssentialInitialMordaViewId $id;

    public EssentialMordaViewsWatcher$setUpPreDrawListening$1(View view, EssentialInitialMordaViewId id, EssentialMordaViewsWatcher watcher)
    {
        $view = view;
        this$0 = watcher;
        $id = id;
    }

    @Override
    public final boolean onPreDraw()
    {
        View view = $view;
        // Removed first, so this runs once per view even if a later step throws.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        EssentialMordaViewsWatcher watcher = this$0;
        watcher.getClass();
        EssentialInitialMordaViewId id;
        view.getViewTreeObserver().addOnDrawListener(new EssentialMordaViewsWatcher$setUpDrawListening$1(view, id = $id, this$0));
        ArraySet preDrawAwaitingSet = watcher.essentialViewsPreDrawAwaitingSet;
        preDrawAwaitingSet.remove(id);

        // Unlike the draw listener, this does not check whether the set was empty beforehand, so
        // any pre-draw that leaves it empty takes this branch.
        if (preDrawAwaitingSet.isEmpty())
        {
            watcher.waitingLastPreDrawStart = false;
            ObserverList callbacks = watcher.preDrawStartCallbacks;

            for (Iterator iterator = callbacks.iterator(); ((ObserverList$ObserverListIterator) iterator).hasNext();)
            {
                ((Runnable) ((ObserverList$ObserverListIterator) iterator).next()).run();
            }

            // Cleared after the loop so that each registered callback runs only once.
            callbacks.clear();
            watcher.mainThreadHandler.postAtFrontOfQueue(new SlabController$$ExternalSyntheticLambda0(this$0, 17));
        }

        // Returning true lets the current frame go on to draw.
        return true;
    }
}
