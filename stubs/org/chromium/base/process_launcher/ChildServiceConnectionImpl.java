// Stand-in for the browser engine's ChildServiceConnectionImpl (its native library is not available).
package org.chromium.base.process_launcher;

public class ChildServiceConnectionImpl {
    public ChildServiceConnectionImpl() {
    }

    public ChildServiceConnectionImpl(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
    }
}
