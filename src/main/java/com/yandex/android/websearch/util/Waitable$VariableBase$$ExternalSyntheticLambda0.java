/*
 * Undoes one of several registrations on cancel, choosing the action from the integer kind fixed
 * at construction and applying it to the two stored objects. Kind 0 takes a listener out of a
 * cache request queue's stack. Kinds 4 and 5 stop a cookie helper or a URL loader and then clear
 * the h field of the first object. Any other kind removes an observer from a navigation provider's
 * ready notifier.
 */
package com.yandex.android.websearch.util;

import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.net.SimpleUrlLoader;

import jason.statham.core.DirtyStack;

import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;

import ru.rustore.sdk.appupdate.e0;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;
import ru.yandex.searchplugin.push.PushException;

public final /* synthetic */ class Waitable$VariableBase$$ExternalSyntheticLambda0
        implements Cancellable {
    /**
     * Selects the branch in cancel; any value other than 0, 4 or 5 falls to the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Operands of the chosen action, whose expected types depend on the kind; they are cast only
     * inside cancel, so a wrong pairing fails there with a ClassCastException.
     */
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ Waitable$VariableBase$$ExternalSyntheticLambda0(
            int classId, Object first, Object second) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override
    public final void cancel() {
        switch (this.$r8$classId) {
            case 0:
                CacheRequestsQueue cacheRequestsQueue = (CacheRequestsQueue) this.f$0;
                Waitable$Util$$ExternalSyntheticLambda0 listener =
                        (Waitable$Util$$ExternalSyntheticLambda0) this.f$1;
                DirtyStack dirtyStack = (DirtyStack) cacheRequestsQueue.mRequests;
                // Removes the first entry equal to the listener.
                int i = 0;
                // If no slot matches, the loop ends without changing the stack.
                while (i < dirtyStack.capacity) {
                    if (listener.equals(dirtyStack.container[i])) {
                        if (dirtyStack.size > 0) {
                            new PushException();
                            // While the stack's size is positive, the matching slot is only
                            // nulled, leaving a gap and capacity unchanged.
                            dirtyStack.container[i] = null;
                        } else {
                            Object[] container = dirtyStack.container;
                            // Otherwise the later entries shift down one place. With capacity 3
                            // and container [a, L, b], b moves to index 1, capacity becomes 2 and
                            // index 2 is nulled, giving [a, b, null].
                            System.arraycopy(container, i + 1, container, i, (dirtyStack.capacity - i) - 1);
                            int last = dirtyStack.capacity - 1;
                            dirtyStack.capacity = last;
                            dirtyStack.container[last] = null;
                        }
                        break;
                    } else {
                        i++;
                    }
                }
                return;
            // Kinds 1-3 and 6 are created by no file: cut.
            case 4:
                ((CookieHelper) this.f$1).destroy();
                ((e0) this.f$0).h = null;
                return;
            case 5:
                ((SimpleUrlLoader) this.f$1).stop();
                ((e0) this.f$0).h = null;
                return;
            default:
                ((BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving) this.f$0).doWhenReady.removeObserver(
                        (PlusObserverRunnable) this.f$1);
                return;
        }
    }
}
