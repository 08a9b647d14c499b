// Stand-in for the browser engine's SharedSpaceServiceImpl..ExternalSyntheticLambda3 (its native library is not available).
package org.chromium.yandex.shared_space;

public class SharedSpaceServiceImpl$$ExternalSyntheticLambda3 implements java.lang.Runnable {
    public SharedSpaceServiceImpl$$ExternalSyntheticLambda3() {
    }

    public SharedSpaceServiceImpl$$ExternalSyntheticLambda3(org.chromium.yandex.shared_space.SharedSpaceServiceImpl p0, java.util.UUID p1, long p2, byte[] p3, int p4) {
    }

    public void run() {
    }
}
