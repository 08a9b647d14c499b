// Stand-in for the browser engine's SharedSpaceServiceImpl..ExternalSyntheticLambda2 (its native library is not available).
package org.chromium.yandex.shared_space;

public class SharedSpaceServiceImpl$$ExternalSyntheticLambda2 implements java.lang.Runnable {
    public SharedSpaceServiceImpl$$ExternalSyntheticLambda2() {
    }

    public SharedSpaceServiceImpl$$ExternalSyntheticLambda2(org.chromium.yandex.shared_space.SharedSpaceServiceImpl p0, java.util.UUID p1, String p2, long p3, String p4, int p5, int p6, int p7) {
    }

    public void run() {
    }
}
