package com.yandex.quark.utils;

import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.GroupSourceInformation;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import yads.mx$$ExternalSyntheticLambda0;

public abstract class Listenable$Base {
    /**
     * Weak references let listeners be collected; cleared entries stay in the list and are
     * skipped.
     */
    public final ArrayList<WeakReference<Object>> listeners = new ArrayList();

    // Every variant starts with an empty listener list.
    public Listenable$Base(int kind) {
    }

    /**
     * The same listener added twice is held twice and notified twice.
     */
    public synchronized void addListener(Object listener) {
        listeners.add(new WeakReference(listener));
    }

    /**
     * Depth-first search for the anchor; a group with no child list counts as a match.
     */
    public boolean findInGroupSourceInformation(GroupSourceInformation parent, Object anchor) {
        ArrayList<Object> groups = parent.groups;
        if (groups == null) {
            return true;
        }
        int childCount = groups.size();
        for (int i = 0; i < childCount; i++) {
            Object child = groups.get(i);
            if (child instanceof Anchor) {
                if (child.equals(anchor)) {
                    return true;
                }
            } else if (child instanceof GroupSourceInformation) {
                if (findInGroupSourceInformation(
                        (GroupSourceInformation) child, anchor
                )) {
                    return true;
                }
            } else {
                // An unknown child type stops the whole search with false after the helper call.
                mx$$ExternalSyntheticLambda0.m$2(
                        Key$$ExternalSyntheticOutline0.m(child, "Unexpected child source info ")
                );
                return false;
            }
        }
        return false;
    }

    public void processEdge(GroupSourceInformation asGroupSourceInfo, Object anchor) {
    }

    public synchronized void notifyListeners(Function1 listener) {
        ArrayList<WeakReference<Object>> references = listeners;
        // The size is cached, so a listener added during notification on this thread is not
        // notified this round.
        int size = references.size();
        for (int i = 0; i < size; i++) {
            Object target = references.get(i).get();
            if (target != null) {
                listener.invoke(target);
            }
        }
    }

}
