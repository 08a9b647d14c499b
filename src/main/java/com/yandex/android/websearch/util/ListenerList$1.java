/*
 * Adapts two kinds of container to java.util.Iterator in one class, whose mKind picks the
 * behaviour in every method. For a DirtyStack it walks container forward from slot 0 up to the
 * stack's capacity field, and it can remove the element last returned. For the three ObserverList
 * types it raises the list's mIterationDepth on construction and walks mObservers from the last
 * index down. It lowers that depth once per walk, through the list's own release call, when the
 * walk ends or when rewind runs.
 */
package com.yandex.android.websearch.util;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import com.galraro.observerlist.ObserverList;

import jason.statham.core.DirtyStack;

import java.util.ArrayList;
import java.util.Iterator;

import ru.yandex.searchplugin.push.PushException;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

/**
 * Iterator shared by several containers; {@link #mKind} selects the container type:
 * 0 - {@link DirtyStack} (forward), 1 and 2 - darkside observer list, 3 - alicekit observer list,
 * 4 - chromium observer list (observer lists are walked backwards, skipping removed entries).
 */
public final class ListenerList$1 implements Iterator {
    /**
     * Set by whichever constructor is used and never changed; every switch branches on it, and
     * kind 4 is handled by the default branches.
     */
    public final int mKind;
    /**
     * The container being walked, cast back to its concrete type according to mKind.
     */
    public final Object mSource;
    /**
     * For kind 0 this is the index of the next slot to return; for observer kinds it is the
     * highest index not yet examined, so -1 means the walk is exhausted.
     */
    public int mPos;
    /**
     * Set once the observer list's iteration depth has been released, so repeated hasNext or next
     * calls at the end release it only once; rewind clears it again.
     */
    public boolean mIsClosed;

    /**
     * Starts at slot 0; no iteration depth is tracked for this kind.
     */
    public ListenerList$1(DirtyStack stack) {
        this.mKind = 0;
        this.mSource = stack;
        this.mIsClosed = false;
        this.mPos = 0;
    }

    /**
     * The byte argument is ignored; it only separates this kind 2 overload from the kind 1
     * constructor, which takes the same list type.
     */
    public ListenerList$1(ObserverList list, byte unused) {
        this.mKind = 2;
        this.mSource = list;
        // The depth stays raised until hasNext or next finds no more entries, or until rewind
        // releases it; an iterator dropped before the end never lowers it.
        list.mIterationDepth++;
        // Starts at the last index; an empty list gives -1, so the first hasNext returns false and
        // releases the depth.
        this.mPos = list.mObservers.size() - 1;
    }

    /**
     * Same setup as the other observer kinds, for the alicekit list type.
     */
    public ListenerList$1(com.yandex.alicekit.core.base.ObserverList list) {
        this.mKind = 3;
        this.mSource = list;
        list.mIterationDepth++;
        this.mPos = list.mObservers.size() - 1;
    }

    /**
     * Same setup for the chromium list type; the switches reach this kind through their default
     * branches.
     */
    public ListenerList$1(org.chromium.base.ObserverList list) {
        this.mKind = 4;
        this.mSource = list;
        list.mIterationDepth++;
        this.mPos = list.mObservers.size() - 1;
    }

    /**
     * Same setup as kind 2, but the release goes through the nested decrement method rather than
     * _access$400.
     */
    public ListenerList$1(ObserverList list) {
        this.mKind = 1;
        this.mSource = list;
        list.mIterationDepth++;
        this.mPos = list.mObservers.size() - 1;
    }

    @Override
    public final boolean hasNext() {
        // The observer branches scan down from mPos past null entries using a local copy, so mPos
        // does not move and next repeats the same skip; for example, [A, null, null] with mPos 2
        // scans down to 0 and returns true.
        switch (this.mKind) {
            case 0:
                // Slots 0 to capacity minus one are live; capacity acts as the element count here,
                // since remove shrinks it.
                return this.mPos < ((DirtyStack) this.mSource).capacity;
            case 1: {
                ObserverList list = (ObserverList) this.mSource;
                int pos = this.mPos;
                while (pos >= 0 && list.mObservers.get(pos) == null) {
                    pos--;
                }
                // Reaching -1 means only null entries, or none, remain; releasing here lets a walk
                // driven by hasNext alone still close the list.
                if (pos < 0) {
                    if (!this.mIsClosed) {
                        this.mIsClosed = true;
                        ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
                    }
                    return false;
                }
                return true;
            }
            case 2: {
                ObserverList list = (ObserverList) this.mSource;
                int pos = this.mPos;
                while (pos >= 0 && list.mObservers.get(pos) == null) {
                    pos--;
                }
                if (pos < 0) {
                    if (!this.mIsClosed) {
                        this.mIsClosed = true;
                        ObserverList._access$400(list);
                    }
                    return false;
                }
                return true;
            }
            case 3: {
                com.yandex.alicekit.core.base.ObserverList list =
                        (com.yandex.alicekit.core.base.ObserverList) this.mSource;
                int pos = this.mPos;
                while (pos >= 0 && list.mObservers.get(pos) == null) {
                    pos--;
                }
                if (pos < 0) {
                    if (!this.mIsClosed) {
                        this.mIsClosed = true;
                        com.yandex.alicekit.core.base.ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
                    }
                    return false;
                }
                return true;
            }
            default: {
                org.chromium.base.ObserverList list = (org.chromium.base.ObserverList) this.mSource;
                int pos = this.mPos;
                while (pos >= 0 && list.mObservers.get(pos) == null) {
                    pos--;
                }
                if (pos < 0) {
                    if (!this.mIsClosed) {
                        this.mIsClosed = true;
                        org.chromium.base.ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
                    }
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Unlike hasNext, the observer branches store the skip in mPos, return the entry and step one
     * lower; for example, [A, null, B] from mPos 2 returns B (mPos 1), then skips the null and
     * returns A (mPos -1).
     */
    @Override
    public final Object next() {
        switch (this.mKind) {
            case 0: {
                int pos = this.mPos;
                DirtyStack stack = (DirtyStack) this.mSource;
                if (pos < stack.capacity) {
                    Object[] container = stack.container;
                    this.mPos = pos + 1;
                    return container[pos];
                }
                // At the end, control goes to bl0$$ExternalSyntheticLambda0.m$5, and null is
                // returned only if that call returns.
                bl0$$ExternalSyntheticLambda0.m$5();
                return null;
            }
            case 1: {
                ObserverList list = (ObserverList) this.mSource;
                ArrayList observers = list.mObservers;
                while (this.mPos >= 0 && observers.get(this.mPos) == null) {
                    this.mPos--;
                }
                int pos = this.mPos;
                if (pos >= 0) {
                    this.mPos = pos - 1;
                    return observers.get(pos);
                }
                // The release mirrors hasNext, so a caller that only calls next until the end also
                // lowers the depth once.
                if (!this.mIsClosed) {
                    this.mIsClosed = true;
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
                }
                bl0$$ExternalSyntheticLambda0.m$5();
                return null;
            }
            case 2: {
                ObserverList list = (ObserverList) this.mSource;
                ArrayList observers = list.mObservers;
                while (this.mPos >= 0 && observers.get(this.mPos) == null) {
                    this.mPos--;
                }
                int pos = this.mPos;
                if (pos >= 0) {
                    this.mPos = pos - 1;
                    return observers.get(pos);
                }
                if (!this.mIsClosed) {
                    this.mIsClosed = true;
                    ObserverList._access$400(list);
                }
                bl0$$ExternalSyntheticLambda0.m$5();
                return null;
            }
            case 3: {
                com.yandex.alicekit.core.base.ObserverList list =
                        (com.yandex.alicekit.core.base.ObserverList) this.mSource;
                ArrayList observers = list.mObservers;
                while (this.mPos >= 0 && observers.get(this.mPos) == null) {
                    this.mPos--;
                }
                int pos = this.mPos;
                if (pos >= 0) {
                    this.mPos = pos - 1;
                    return observers.get(pos);
                }
                if (!this.mIsClosed) {
                    this.mIsClosed = true;
                    com.yandex.alicekit.core.base.ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
                }
                bl0$$ExternalSyntheticLambda0.m$5();
                return null;
            }
            default: {
                org.chromium.base.ObserverList list = (org.chromium.base.ObserverList) this.mSource;
                ArrayList observers = list.mObservers;
                while (this.mPos >= 0 && observers.get(this.mPos) == null) {
                    this.mPos--;
                }
                int pos = this.mPos;
                if (pos >= 0) {
                    this.mPos = pos - 1;
                    return observers.get(pos);
                }
                if (!this.mIsClosed) {
                    this.mIsClosed = true;
                    org.chromium.base.ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
                }
                bl0$$ExternalSyntheticLambda0.m$5();
                return null;
            }
        }
    }

    @Override
    public final void remove() {
        // Only kind 0 removes, and it removes the element last returned by next, which sits at
        // mPos minus one.
        switch (this.mKind) {
            case 0: {
                DirtyStack stack = (DirtyStack) this.mSource;
                if (stack.size > 1) {
                    new PushException();
                }
                int pos = this.mPos;
                int removeIndex = pos - 1;
                if (removeIndex >= 0) {
                    int capacity = stack.capacity;
                    if (removeIndex < capacity) {
                        Object[] container = stack.container;
                        // Shifts the later slots down by one, copying capacity minus mPos entries.
                        // With capacity 4 and mPos 2, slot 1 is removed: slots 2 and 3 move to 1
                        // and 2, capacity becomes 3, slot 3 is cleared and mPos becomes 1, so next
                        // returns the element formerly at slot 2.
                        System.arraycopy(container, pos, container, removeIndex, capacity - removeIndex - 1);
                        int last = --stack.capacity;
                        // Clearing the vacated last slot drops the stack's reference to the moved
                        // element's old copy.
                        stack.container[last] = null;
                        // Stepping back keeps the following element next in sequence after the
                        // shift.
                        this.mPos--;
                        return;
                    }
                }
                // Reached before any next call (mPos 0 gives -1) or when the index is at or past
                // capacity; no element is removed, and the message with the index and capacity is
                // handed on.
                StringBuilder builder = TLocalIoTSource$$ExternalSyntheticOutline0.m(removeIndex,
                        "Trying to remove at ", ", length is ");
                mx$$ExternalSyntheticLambda0.m(stack.capacity, builder);
                return;
            }
            // Observer lists can only be walked; every observer kind throws here.
            case 1:
                throw new UnsupportedOperationException();
            case 2:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Restarts an observer walk from the current last index: it releases the held depth if not
     * already released, then takes a new one, so the iterator holds exactly one depth afterwards.
     * Precondition: kinds 1 to 4 only, because kind 0 has no case and reaches the default branch,
     * which casts the source to the chromium list type.
     */
    public void rewind() {
        switch (this.mKind) {
            case 1: {
                ObserverList list = (ObserverList) this.mSource;
                if (!this.mIsClosed) {
                    this.mIsClosed = true;
                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
                }
                list.mIterationDepth++;
                this.mIsClosed = false;
                // The size is read fresh, so entries added since the previous walk are included.
                this.mPos = list.mObservers.size() - 1;
                return;
            }
            case 2: {
                ObserverList list = (ObserverList) this.mSource;
                if (!this.mIsClosed) {
                    this.mIsClosed = true;
                    ObserverList._access$400(list);
                }
                list.mIterationDepth++;
                this.mIsClosed = false;
                this.mPos = list.mObservers.size() - 1;
                return;
            }
            case 3: {
                com.yandex.alicekit.core.base.ObserverList list =
                        (com.yandex.alicekit.core.base.ObserverList) this.mSource;
                if (!this.mIsClosed) {
                    this.mIsClosed = true;
                    com.yandex.alicekit.core.base.ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
                }
                list.mIterationDepth++;
                this.mIsClosed = false;
                this.mPos = list.mObservers.size() - 1;
                return;
            }
            default: {
                org.chromium.base.ObserverList list = (org.chromium.base.ObserverList) this.mSource;
                if (!this.mIsClosed) {
                    this.mIsClosed = true;
                    org.chromium.base.ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(list);
                }
                list.mIterationDepth++;
                this.mIsClosed = false;
                this.mPos = list.mObservers.size() - 1;
                return;
            }
        }
    }
}
