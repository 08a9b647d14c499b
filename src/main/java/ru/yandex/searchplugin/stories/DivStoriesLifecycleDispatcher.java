/*
 * Fans activity lifecycle events out to stories lifecycle listeners. The inherited
 * alertDialogBuilder field is cast to a SingleIteratorObserverList of
 * StoriesLifecycleDispatcher$StoriesLifecycleListener, so it must hold one or each callback throws
 * ClassCastException. Destroy, pause and resume each walk the whole list in order, call the
 * matching listener method, and return once the iterator is exhausted. An empty list makes them do
 * nothing.
 */
package ru.yandex.searchplugin.stories;

import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.stories.StoriesLifecycleDispatcher$StoriesLifecycleListener;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResume;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class DivStoriesLifecycleDispatcher extends AlertDialogBuilder implements ActivityPauseResume, ActivityDestroy {
    @Override
    public final void onActivityDestroy() {
        Iterator it = ((SingleIteratorObserverList) alertDialogBuilder).iterator();
        while (true) {
            ObserverList$ObserverListIterator observerList$ObserverListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerList$ObserverListIterator.hasNext()) {
                return;
            }
            ((StoriesLifecycleDispatcher$StoriesLifecycleListener) observerList$ObserverListIterator.next()).onDestroy();
        }
    }

    /**
     * The same walk as destroy, calling onPause on each listener.
     */
    @Override
    public final void onActivityPause() {
        Iterator it = ((SingleIteratorObserverList) alertDialogBuilder).iterator();
        while (true) {
            ObserverList$ObserverListIterator observerList$ObserverListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerList$ObserverListIterator.hasNext()) {
                return;
            }
            ((StoriesLifecycleDispatcher$StoriesLifecycleListener) observerList$ObserverListIterator.next()).onPause();
        }
    }

    /**
     * The same walk again, calling onResume on each listener.
     */
    @Override
    public final void onActivityResume() {
        Iterator it = ((SingleIteratorObserverList) alertDialogBuilder).iterator();
        while (true) {
            ObserverList$ObserverListIterator observerList$ObserverListIterator = (ObserverList$ObserverListIterator) it;
            if (!observerList$ObserverListIterator.hasNext()) {
                return;
            }
            ((StoriesLifecycleDispatcher$StoriesLifecycleListener) observerList$ObserverListIterator.next()).onResume();
        }
    }
}
