// Stand-in for the browser engine's SharedSpaceServiceImpl..ExternalSyntheticLambda4 (its native library is not available).
package org.chromium.yandex.shared_space;

public class SharedSpaceServiceImpl$$ExternalSyntheticLambda4 implements java.lang.Runnable {
    public SharedSpaceServiceImpl$$ExternalSyntheticLambda4() {
    }

    public SharedSpaceServiceImpl$$ExternalSyntheticLambda4(org.chromium.yandex.shared_space.SharedSpaceServiceImpl p0, java.util.UUID p1, String p2, long p3, String p4, String p5, int p6, String[] p7, int p8, int p9) {
    }

    public void run() {
    }
}
