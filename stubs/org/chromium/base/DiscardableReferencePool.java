// Stand-in for the browser engine's DiscardableReferencePool (its native library is not available).
package org.chromium.base;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Holds references whose payloads may be dropped when memory runs low. */
public class DiscardableReferencePool {
    /** The pool's live references (weakly held). */
    public final Set<DiscardableReference> a = Collections.newSetFromMap(new WeakHashMap<>());

    /** A reference to a payload that the pool may drop (set to null). */
    public static class DiscardableReference {
        public Object mPayload;
    }
}
